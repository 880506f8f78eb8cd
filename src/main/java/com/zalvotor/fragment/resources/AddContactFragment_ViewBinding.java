/*
 * Connects AddContactFragment's annotated fields and click handlers to the inflated layout, and
 * later disconnects them. The constructor looks up each view by id, filling the fragment's fields
 * and attaching click listeners that call cancerOnClick, saveOnClick, back and home. unbind
 * reverses all of that and may run only once per instance.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class AddContactFragment_ViewBinding implements Unbinder {
  private AddContactFragment target;

  /**
   * These four view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131231094;

  private View view2131231152;

  private View view2131230885;

  private View view2131230886;

  @UiThread
  public AddContactFragment_ViewBinding(final AddContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type, so a mismatched layout fails at bind time.
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // tvCancer is both a field and a click source, so the view is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tvCancer, "field 'tvCancer' and method 'cancerOnClick'");
    target.tvCancer = Utils.castView(view, R.id.tvCancer, "field 'tvCancer'", TextView.class);
    view2131231094 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'saveOnClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOnClick(p0);
      }
    });
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    // The back and home buttons only carry click handlers, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "method 'home'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after they are gone.
    target.app_bar_title = null;
    target.etName = null;
    target.etPhoneNumber = null;
    target.etAddress = null;
    target.etEmail = null;
    target.tvCancer = null;
    target.tvSave = null;
    target.tvBudget = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listener classes.
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
