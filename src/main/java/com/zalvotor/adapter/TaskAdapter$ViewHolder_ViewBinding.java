/*
 * Connects a TaskAdapter.ViewHolder to the views of one inflated row and later lets them go. The
 * constructor looks up each holder field by its resource id in the source view and assigns it, and
 * Utils.findRequiredViewAsType throws when an id is absent or of another type. unbind sets the
 * same fields back to null and, because it clears target first, can run only once per binding.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as already cleared.
   */
  private TaskAdapter.ViewHolder target;

  /**
   * source is the row view handed over by the holder; the quoted field names serve only as the
   * description in the error raised when a lookup fails, so renaming a holder field means changing
   * both the assignment and this text.
   */
  public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'tvTask'", TextView.class);
    target.tvDoneButton = Utils.findRequiredViewAsType(source, R.id.tvDoneButton, "field 'tvDoneButton'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.llContacts = Utils.findRequiredViewAsType(source, R.id.llContacts, "field 'llContacts'", LinearLayout.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.llNotes, "field 'llNotes'", LinearLayout.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.llCalendar, "field 'llCalendar'", LinearLayout.class);
    target.llDoc = Utils.findRequiredViewAsType(source, R.id.llDoc, "field 'llDoc'", LinearLayout.class);
    target.llCalculator = Utils.findRequiredViewAsType(source, R.id.llCalculator, "field 'llCalculator'", LinearLayout.class);
    target.llAmountField = Utils.findRequiredViewAsType(source, R.id.llAmountField, "field 'llAmountField'", LinearLayout.class);
    target.llStartingDone = Utils.findRequiredViewAsType(source, R.id.llStartingDone, "field 'llStartingDone'", LinearLayout.class);
    target.etCashDeposit = Utils.findRequiredViewAsType(source, R.id.etCashDeposit, "field 'etCashDeposit'", EditText.class);
    target.etBorrowAmount = Utils.findRequiredViewAsType(source, R.id.etBorrowAmount, "field 'etBorrowAmount'", EditText.class);
    target.etConcessionAmount = Utils.findRequiredViewAsType(source, R.id.etConcessionAmount, "field 'etConcessionAmount'", EditText.class);
    target.etPurchaseCost = Utils.findRequiredViewAsType(source, R.id.etPurchaseCost, "field 'etPurchaseCost'", EditText.class);
    target.tv_checklist = Utils.findRequiredViewAsType(source, R.id.tv_checklist, "field 'tv_checklist'", TextView.class);
    target.iv_delTask = Utils.findRequiredViewAsType(source, R.id.iv_delTask, "field 'iv_delTask'", ImageView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.ViewHolder target = this.target;
    // A second call to unbind stops here instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so adding a view to the holder
    // needs a matching line in both places.
    target.tvTask = null;
    target.tvDoneButton = null;
    target.tvTotalAmount = null;
    target.llContacts = null;
    target.llNotes = null;
    target.llCalendar = null;
    target.llDoc = null;
    target.llCalculator = null;
    target.llAmountField = null;
    target.llStartingDone = null;
    target.etCashDeposit = null;
    target.etBorrowAmount = null;
    target.etConcessionAmount = null;
    target.etPurchaseCost = null;
    target.tv_checklist = null;
    target.iv_delTask = null;
    target.pbLoader = null;
  }
}
