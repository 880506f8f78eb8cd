/*
 * Connects ContactDetailsFragment to its inflated layout: the constructor looks up each required
 * view by id, stores it in the fragment's fields and hooks click listeners to the fragment's
 * action methods. Views with a click handler are also kept in fields of this class, so unbind can
 * detach their listeners. unbind clears the fragment's view fields and those listeners, and it can
 * run only once.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class ContactDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ContactDetailsFragment target;

  /**
   * Each of these fields keeps one clickable view until unbind removes its listener.
   */
  private View view2131230891;

  private View view2131231109;

  private View view2131231110;

  private View view2131230877;

  private View view2131230864;

  private View view2131230885;

  private View view2131230886;

  @UiThread
  public ContactDetailsFragment_ViewBinding(final ContactDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    // tvEditProfile is both stored and clickable, so it is found as a plain View, then cast and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvEditProfile, "field 'tvEditProfile' and method 'editProfile'");
    target.tvEditProfile = Utils.castView(view, R.id.tvEditProfile, "field 'tvEditProfile'", TextView.class);
    view2131231109 = view;
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so a double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tvContactNo, "field 'tvContactNo'", TextView.class);
    target.tvContactList = Utils.findRequiredViewAsType(source, R.id.tvContactList, "field 'tvContactList'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'sendEmial'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmial();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMssg, "field 'ivMssg' and method 'mssgClick'");
    target.ivMssg = Utils.castView(view, R.id.ivMssg, "field 'ivMssg'", ImageView.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // mssgClick is the only handler that receives the clicked view.
        target.mssgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'callClick'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callClick();
      }
    });
    target.ll_picname = Utils.findRequiredViewAsType(source, R.id.ll_picname, "field 'll_picname'", LinearLayout.class);
    target.tv_picname = Utils.findRequiredViewAsType(source, R.id.tv_picname, "field 'tv_picname'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    // The iv_delete, back and home views have no field in the fragment, so only this class keeps
    // them.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'iv_delete'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete();
      }
    });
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
    ContactDetailsFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so they no longer point into the old layout.
    target.app_bar_title = null;
    target.ivProfilePic = null;
    target.tvEditProfile = null;
    target.tvContactNo = null;
    target.tvContactList = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.ivMssg = null;
    target.ivCall = null;
    target.ll_picname = null;
    target.tv_picname = null;
    target.tvBudget = null;
    target.pbLoader = null;

    // Listeners are removed so the views no longer reach the fragment after unbind.
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
