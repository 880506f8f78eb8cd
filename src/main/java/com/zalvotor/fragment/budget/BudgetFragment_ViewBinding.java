/*
 * Binds BudgetFragment: the constructor finds each required view, casts it into the fragment's
 * field and, for eight views, installs a click listener that forwards to the matching fragment
 * handler. The clickable views are kept here so unbind can detach their listeners. llHowBorrow and
 * llGettingStarted get no listener. unbind nulls the fragment fields and listeners, and a second
 * call throws.
 */
package com.zalvotor.fragment.budget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class BudgetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings were already cleared.
   */
  private BudgetFragment target;

  /**
   * Kept separately because unbind nulls the fragment's fields, yet still needs these views to
   * remove their listeners.
   */
  private View tvGettingStartedView;
  private View llStartingTipsView;
  private View llStartingTaskView;
  private View tvStartingDoneView;
  private View tvBorrowView;
  private View llBorrowTipsView;
  private View llBorrowTasksView;
  private View tvBorrowDoneView;

  @UiThread
  public BudgetFragment_ViewBinding(final BudgetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tvGettingStarted, "field 'tvGettingStarted' and method 'clickGetingStarted'");
    // castView throws if the found view is not a TextView.
    target.tvGettingStarted = Utils.castView(view, R.id.tvGettingStarted, "field 'tvGettingStarted'", TextView.class);
    tvGettingStartedView = view;
    // A DebouncingOnClickListener ignores clicks that arrive before the reset posted after the
    // previous click has run. A quick double tap therefore cannot open two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetingStarted(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartingTips, "field 'llStartingTips' and method 'onClickStartingTips'");
    target.llStartingTips = Utils.castView(view, R.id.llStartingTips, "field 'llStartingTips'", LinearLayout.class);
    llStartingTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartingTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartingTask, "field 'llStartingTask' and method 'onClickStartingTask'");
    target.llStartingTask = Utils.castView(view, R.id.llStartingTask, "field 'llStartingTask'", LinearLayout.class);
    llStartingTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartingTask(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartingDone, "field 'tvStartingDone' and method 'onClickStartringDone'");
    target.tvStartingDone = Utils.castView(view, R.id.tvStartingDone, "field 'tvStartingDone'", TextView.class);
    tvStartingDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartringDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBorrow, "field 'tvBorrow' and method 'clickBorrow'");
    target.tvBorrow = Utils.castView(view, R.id.tvBorrow, "field 'tvBorrow'", TextView.class);
    tvBorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBorrow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBorrowTips, "field 'llBorrowTips' and method 'onClickBorrowTips'");
    target.llBorrowTips = Utils.castView(view, R.id.llBorrowTips, "field 'llBorrowTips'", LinearLayout.class);
    llBorrowTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBorrowTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBorrowTasks, "field 'llBorrowTasks' and method 'onClickBorrowTasks'");
    target.llBorrowTasks = Utils.castView(view, R.id.llBorrowTasks, "field 'llBorrowTasks'", LinearLayout.class);
    llBorrowTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBorrowTasks(p0);
      }
    });
    // These two sections are only shown and hidden by the header handlers, so no listener is
    // attached.
    target.llHowBorrow = Utils.findRequiredViewAsType(source, R.id.llHowBorrow, "field 'llHowBorrow'", LinearLayout.class);
    target.llGettingStarted = Utils.findRequiredViewAsType(source, R.id.llGettingStarted, "field 'llGettingStarted'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBorrowDone, "field 'tvBorrowDone' and method 'onClickBorrowDone'");
    target.tvBorrowDone = Utils.castView(view, R.id.tvBorrowDone, "field 'tvBorrowDone'", TextView.class);
    tvBorrowDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBorrowDone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BudgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.tvGettingStarted = null;
    target.llStartingTips = null;
    target.llStartingTask = null;
    target.tvStartingDone = null;
    target.tvBorrow = null;
    target.llBorrowTips = null;
    target.llBorrowTasks = null;
    target.llHowBorrow = null;
    target.llGettingStarted = null;
    target.tvBorrowDone = null;

    // Each listener captures the fragment, so detaching it stops the views from keeping the
    // fragment reachable.
    tvGettingStartedView.setOnClickListener(null);
    tvGettingStartedView = null;
    llStartingTipsView.setOnClickListener(null);
    llStartingTipsView = null;
    llStartingTaskView.setOnClickListener(null);
    llStartingTaskView = null;
    tvStartingDoneView.setOnClickListener(null);
    tvStartingDoneView = null;
    tvBorrowView.setOnClickListener(null);
    tvBorrowView = null;
    llBorrowTipsView.setOnClickListener(null);
    llBorrowTipsView = null;
    llBorrowTasksView.setOnClickListener(null);
    llBorrowTasksView = null;
    tvBorrowDoneView.setOnClickListener(null);
    tvBorrowDoneView = null;
  }
}
