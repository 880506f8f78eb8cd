/*
 * Wires SettingFragment's views and clicks. It fills nine view fields by id and sends taps on six
 * views to changePin, back, home, reset, myProfile and logout. The one-argument constructor binds
 * against the window's decor view, and the two-argument one does the actual work. unbind clears
 * the fields, removes the six listeners, and may run only once.
 */
package com.zalvotor.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View tvChangepinView;
  private View ivBtnBackView;
  private View ivBtnHomeView;
  private View tvResetView;
  private View tvMyProfileView;
  private View tvLogoutView;

  public SettingFragment_ViewBinding(SettingFragment target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another class, so setContentView must run before binding.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo, "field 'tvPhoneNo'", TextView.class);
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    // A view that both fills a field and takes a click is fetched once and then cast, so the type
    // check and the listener apply to the same instance.
    view = Utils.findRequiredView(source, R.id.tvChangepin, "field 'tvChangepin' and method 'changePin'");
    target.tvChangepin = Utils.castView(view, R.id.tvChangepin, "field 'tvChangepin'", TextView.class);
    tvChangepinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // changePin takes no View, so the clicked view p0 is not passed on.
        target.changePin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "field 'iv_btn_back' and method 'back'");
    target.iv_btn_back = Utils.castView(view, R.id.iv_btn_back, "field 'iv_btn_back'", ImageView.class);
    ivBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "field 'iv_btn_home' and method 'home'");
    target.iv_btn_home = Utils.castView(view, R.id.iv_btn_home, "field 'iv_btn_home'", ImageView.class);
    ivBtnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    // tvReset, tvMyProfile and tvLogout have no fields; only their view references are kept, so
    // unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'reset'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyProfile, "method 'myProfile'");
    tvMyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'logout'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvPhoneNo = null;
    target.app_bar_title = null;
    target.tvChangepin = null;
    target.iv_btn_back = null;
    target.iv_btn_home = null;
    target.pbLoader = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    tvChangepinView.setOnClickListener(null);
    tvChangepinView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvMyProfileView.setOnClickListener(null);
    tvMyProfileView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
