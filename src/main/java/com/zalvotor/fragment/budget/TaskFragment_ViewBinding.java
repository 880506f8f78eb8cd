/*
 * Binds TaskFragment's task list, header, loader and parent layout to an inflated view and
 * forwards taps on the back and home buttons to back() and home(). Every id is required, and
 * ButterKnife's helpers throw if one is missing or has the wrong type. unbind() clears all eight
 * fields and both listeners, and it throws if the binding was already cleared.
 */
package com.zalvotor.fragment.budget;

import android.support.v7.widget.RecyclerView;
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

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value marks the binding as cleared.
   */
  private TaskFragment target;

  /**
   * Held here so the listener can be removed even though the fragment's own field is nulled first.
   */
  private View ivBtnBackView;

  private View ivBtnHomeView;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rvTask, "field 'rvTask'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    // Looked up once as a plain View so the same reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "field 'iv_btn_back' and method 'back'");
    target.iv_btn_back = Utils.castView(view, R.id.iv_btn_back, "field 'iv_btn_back'", ImageView.class);
    ivBtnBackView = view;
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
    // Debounced, so closely repeated taps start home() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    // parent must be a LinearLayout in the layout, since the helper casts it to that type.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // Nulling target straight after this check makes a second unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTask = null;
    target.mToolbar = null;
    target.tvBudget = null;
    target.iv_btn_back = null;
    target.app_bar_title = null;
    target.iv_btn_home = null;
    target.pbLoader = null;
    target.parent = null;

    // The listeners capture the fragment, so they are detached to stop these views from
    // referencing it.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
  }
}
