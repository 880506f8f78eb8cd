/*
 * Gives MileStoneFragment its list view by id when ButterKnife.bind runs in onCreateView, and
 * clears the field again on unbind.
 */
package com.zalvotor.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

/**
 * Fills MileStoneFragment's list field; unbind clears it again.
 */
public class MileStoneFragment_ViewBinding implements Unbinder {
  private MileStoneFragment target;

  @UiThread
  public MileStoneFragment_ViewBinding(MileStoneFragment target, View source) {
    this.target = target;

    // Throws if rvMileStones is missing from the layout or is not a RecyclerView.
    target.rvMileStones = Utils.findRequiredViewAsType(source, R.id.rvMileStones, "field 'rvMileStones'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MileStoneFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMileStones = null;
  }
}
