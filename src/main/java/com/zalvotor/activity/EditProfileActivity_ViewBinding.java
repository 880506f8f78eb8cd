/*
 * Connects EditProfileActivity's view fields to views found by id under a root view, which by
 * default is the window's decor view. It also routes clicks on five views to the activity's
 * handlers through debounced listeners. unbind reverses all of this: it clears the fields,
 * detaches the listeners and drops the target, so a second call throws.
 */
package com.zalvotor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Each of these fields keeps one view that has a click listener, so that unbind can detach it.
   */
  private View view2131230865;

  private View view2131231093;

  private View view2131231152;

  private View view2131230885;

  private View view2131230886;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // The decor view is searched, so setContentView must run before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type, and the text
    // argument names the field in that error.
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.ivProfileBack = Utils.findRequiredViewAsType(source, R.id.ivProfileBack, "field 'ivProfileBack'", ImageView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivClickImage, "field 'ivClickImage' and method 'imageSetClick'");
    target.ivClickImage = Utils.castView(view, R.id.ivClickImage, "field 'ivClickImage'", ImageView.class);
    view2131230865 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // pickers or two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageSetClick(p0);
      }
    });
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'cancleClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'saveProfileClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfileClick(p0);
      }
    });
    target.pvLoader = Utils.findRequiredViewAsType(source, R.id.pvLoader, "field 'pvLoader'", ProgressBar.class);
    // The back and home buttons only route clicks and are not stored in the activity.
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
    EditProfileActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_title = null;
    target.ivProfileBack = null;
    target.ivProfilePic = null;
    target.etFullName = null;
    target.etAddress = null;
    target.ivClickImage = null;
    target.etPhoneNo = null;
    target.etEmail = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.pvLoader = null;

    // Detaching the listeners removes the views' references to the activity through the click
    // handlers.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
