/*
 * Connects a MileStonePart's view fields and its two header buttons to the views of an inflated
 * layout, using ButterKnife's lookup helpers. The constructor resolves every required id from the
 * source view and fails through ButterKnife if one is missing or has the wrong type. It also
 * routes back and home clicks to the target's back() and home(). unbind() reverses all of this and
 * may run only once per binding.
 */
package com.zalvotor.fragment.budget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class MileStonePart_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so that method can clear the fields; it is set to null there, which is how
   * a second unbind() is detected.
   */
  private MileStonePart target;

  /**
   * Kept apart from target.iv_btn_back so unbind() can still detach the listener after the
   * target's field has been nulled.
   */
  private View ivBtnBackView;

  private View ivBtnHomeView;

  public MileStonePart_ViewBinding(final MileStonePart target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.rv_milestonePart = Utils.findRequiredViewAsType(source, R.id.rv_milestonePart, "field 'rv_milestonePart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "field 'iv_btn_back' and method 'back'");
    target.iv_btn_back = Utils.castView(view, R.id.iv_btn_back, "field 'iv_btn_back'", ImageView.class);
    ivBtnBackView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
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
  }

  @Override
  public void unbind() {
    MileStonePart target = this.target;
    // Reading the field into a local and nulling it first means a repeated unbind() throws here
    // rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvBudget = null;
    target.rv_milestonePart = null;
    target.iv_btn_back = null;
    target.app_bar_title = null;
    target.iv_btn_home = null;
    target.pbLoader = null;

    // The anonymous listeners capture the target, so removing them stops these views from holding
    // on to the fragment after unbinding.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
  }
}
