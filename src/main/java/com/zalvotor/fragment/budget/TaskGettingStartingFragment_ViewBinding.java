/*
 * Binds the views of a TaskGettingStartingFragment layout to the fragment's fields, and sends
 * clicks on four of them to the fragment's handler methods. The constructor looks up each view in
 * the given root and stores it on the target. For each clickable view it also keeps the view in a
 * private field, so unbind can later detach that view's listener. unbind clears the target's view
 * fields and every stored listener, and a second call throws instead of running again.
 */
package com.zalvotor.fragment.budget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class TaskGettingStartingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private TaskGettingStartingFragment target;

  /**
   * Kept only so unbind can remove the click listener from the llContacts view.
   */
  private View view7f0900c8;

  private View view7f0900c5;

  private View view7f0900b2;

  private View view7f0900b7;

  public TaskGettingStartingFragment_ViewBinding(final TaskGettingStartingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws rather than returning null when the id is absent or the view
    // has another type, so each bound field is non-null once the constructor finishes.
    target.tvMileStoneDone = Utils.findRequiredViewAsType(source, R.id.tvMileStoneDone, "field 'tvMileStoneDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llContacts, "field 'llContacts' and method 'onClickContacts'");
    target.llContacts = Utils.castView(view, R.id.llContacts, "field 'llContacts'", LinearLayout.class);
    view7f0900c8 = view;
    // A DebouncingOnClickListener ignores further clicks until its own re-enable step has run, so
    // rapid repeated taps do not each reach onClickContacts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContacts(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotes, "field 'llNotes' and method 'onClickNotes'");
    target.llNotes = Utils.castView(view, R.id.llNotes, "field 'llNotes'", LinearLayout.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNotes(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalendar, "field 'tvCalendar' and method 'onClickCalendar'");
    target.tvCalendar = Utils.castView(view, R.id.tvCalendar, "field 'tvCalendar'", LinearLayout.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCalendar(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalculator, "field 'tvCalculator' and method 'onClickCalculator'");
    target.tvCalculator = Utils.castView(view, R.id.tvCalculator, "field 'tvCalculator'", LinearLayout.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCalculator(clicked);
      }
    });
    target.tvStartingDone = Utils.findRequiredViewAsType(source, R.id.tvStartingDone, "field 'tvStartingDone'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the rest of the method can
    // still reach the fragment.
    TaskGettingStartingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMileStoneDone = null;
    target.llContacts = null;
    target.llNotes = null;
    target.tvCalendar = null;
    target.tvCalculator = null;
    target.tvStartingDone = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable through the views.
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
