/*
 * Binds SuggestionFragment's header views, list and loader to an inflated layout and wires its
 * back and home buttons to back() and home(). ButterKnife's helpers throw if a required id is
 * missing or has the wrong type, so the layout must contain all seven views. unbind() nulls those
 * fields and detaches both listeners, and it throws if called a second time.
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

public class SuggestionFragment_ViewBinding implements Unbinder {
  private SuggestionFragment target;

  /**
   * Kept apart from the target's field so the listener can still be removed in unbind() after that
   * field is nulled.
   */
  private View ivBtnBackView;

  private View ivBtnHomeView;

  public SuggestionFragment_ViewBinding(final SuggestionFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "field 'iv_btn_back' and method 'back'");
    target.iv_btn_back = Utils.castView(view, R.id.iv_btn_back, "field 'iv_btn_back'", ImageView.class);
    ivBtnBackView = view;
    // Debounced, so a second tap that follows too closely does not trigger another back().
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
    // The list and loader are looked up by id like the header views; a missing rvSuggestion in the
    // layout fails the whole binding.
    target.rvSuggestion = Utils.findRequiredViewAsType(source, R.id.rvSuggestion, "field 'rvSuggestion'", RecyclerView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SuggestionFragment target = this.target;
    // target is nulled right after this check, which is what makes a second unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvBudget = null;
    target.iv_btn_back = null;
    target.app_bar_title = null;
    target.iv_btn_home = null;
    target.rvSuggestion = null;
    target.pbLoader = null;

    // The listeners hold a captured reference to the fragment, so removing them releases it from
    // these views.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
  }
}
