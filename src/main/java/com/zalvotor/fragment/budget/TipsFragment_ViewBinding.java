/*
 * Wires TipsFragment's views from its inflated layout into the fragment's fields, and sends taps
 * on the back and home images to back() and home(). The two clickable views are kept in private
 * fields so unbind can clear their listeners. After unbind the target reference is null, and a
 * second call throws IllegalStateException.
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

public class TipsFragment_ViewBinding implements Unbinder {
  private TipsFragment target;

  private View view7f0900a2;

  private View view7f0900ae;

  public TipsFragment_ViewBinding(final TipsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or belongs to a view of
    // another type. Once binding succeeds, TipsFragment can use these fields without null checks.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.rvTips, "field 'rvTips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "field 'iv_btn_back' and method 'back'");
    target.iv_btn_back = Utils.castView(view, R.id.iv_btn_back, "field 'iv_btn_back'", ImageView.class);
    view7f0900a2 = view;
    // Debouncing stops a quick double tap from calling back(), and so onBackPressed, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "field 'iv_btn_home' and method 'home'");
    target.iv_btn_home = Utils.castView(view, R.id.iv_btn_home, "field 'iv_btn_home'", ImageView.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.home();
      }
    });
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later call to unbind fail at once.
    this.target = null;

    target.mToolbar = null;
    target.tvBudget = null;
    target.rvTips = null;
    target.iv_btn_back = null;
    target.app_bar_title = null;
    target.iv_btn_home = null;
    target.pbLoader = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment.
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
