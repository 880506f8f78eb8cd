/*
 * Connects a CalendarFragment to its inflated views. The constructor assigns six view fields and
 * wires the back and home buttons to back() and home() through debouncing click listeners.
 * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong type,
 * so the layout must contain all eight ids. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  /**
   * Kept so unbind can detach the listeners.
   */
  private View backView;

  private View homeView;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // The field name given here appears in the error message if the view is missing.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.rvEventList = Utils.findRequiredViewAsType(source, R.id.rvEventList, "field 'rvEventList'", RecyclerView.class);
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    target.tvNoEvents = Utils.findRequiredViewAsType(source, R.id.tvNoEvents, "field 'tvNoEvents'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    backView = view;
    // Debouncing ignores taps that arrive in quick succession, so a double tap does not run back()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "method 'home'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.rvEventList = null;
    target.app_bar_title = null;
    target.tvBudget = null;
    target.pbLoader = null;
    target.tvNoEvents = null;

    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
