/*
 * Connects ChangePinActivity's fields to its layout and routes three click targets: tvChange to
 * changeClick, iv_btn_back to back and iv_btn_home to home. unbind nulls the six view fields and
 * removes the three listeners, and it may run only once per binding.
 */
package com.zalvotor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class ChangePinActivity_ViewBinding implements Unbinder {
  private ChangePinActivity target;

  /**
   * These three fields keep the clicked views so unbind can detach their listeners. The back and
   * home buttons have no field in the activity and are reachable only through these.
   */
  private View view2131231095;

  private View view2131230885;

  private View view2131230886;

  @UiThread
  public ChangePinActivity_ViewBinding(ChangePinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePinActivity_ViewBinding(final ChangePinActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent from source or has another type, so every listed
    // id must be present in the layout.
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.etOldPinNo = Utils.findRequiredViewAsType(source, R.id.etOldPinNo, "field 'etOldPinNo'", EditText.class);
    target.etNewPinNo = Utils.findRequiredViewAsType(source, R.id.etNewPinNo, "field 'etNewPinNo'", EditText.class);
    target.etRepeatPinNo = Utils.findRequiredViewAsType(source, R.id.etRepeatPinNo, "field 'etRepeatPinNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'changeClick'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    view2131231095 = view;
    // The debouncing listener drops taps that arrive before a posted runnable re-enables clicks,
    // so a double tap in the same frame cannot start two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeClick();
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    // Looked up as plain Views, because only the click method is bound here and not a field.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "method 'home'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePinActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_title = null;
    target.etOldPinNo = null;
    target.etNewPinNo = null;
    target.etRepeatPinNo = null;
    target.tvChange = null;
    target.pbLoading = null;

    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
