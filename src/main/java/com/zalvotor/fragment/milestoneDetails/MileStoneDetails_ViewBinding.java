/*
 * Binds the tvBudget and rv_milestonesDetail fields of MileStoneDetails from its layout and clears
 * them again in unbind. It sets no click listeners, so unbind only nulls the two fields, and it
 * throws if called a second time.
 */
package com.zalvotor.fragment.milestoneDetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class MileStoneDetails_ViewBinding implements Unbinder {
  private MileStoneDetails target;

  public MileStoneDetails_ViewBinding(MileStoneDetails target, View source) {
    this.target = target;

    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.rv_milestonesDetail = Utils.findRequiredViewAsType(source, R.id.rv_milestonesDetail, "field 'rv_milestonesDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MileStoneDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBudget = null;
    target.rv_milestonesDetail = null;
  }
}
