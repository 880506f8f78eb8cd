/*
 * Connects ChangePinFragment to its inflated layout. The constructor finds the three PIN fields,
 * the change button and the progress bar, stores them in the fragment's fields, and routes button
 * clicks to changeClick. unbind reverses this by nulling each field and detaching the listener,
 * and only the first call is allowed.
 */
package com.zalvotor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class ChangePinFragment_ViewBinding implements Unbinder {
  private ChangePinFragment target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View viewTvChange;

  public ChangePinFragment_ViewBinding(final ChangePinFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    target.etOldPinNo = Utils.findRequiredViewAsType(source, R.id.etOldPinNo, "field 'etOldPinNo'", EditText.class);
    target.etNewPinNo = Utils.findRequiredViewAsType(source, R.id.etNewPinNo, "field 'etNewPinNo'", EditText.class);
    target.etRepeatPinNo = Utils.findRequiredViewAsType(source, R.id.etRepeatPinNo, "field 'etRepeatPinNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'changeClick'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    // The debouncing listener filters rapid repeated taps before calling changeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick();
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangePinFragment target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPinNo = null;
    target.etNewPinNo = null;
    target.etRepeatPinNo = null;
    target.tvChange = null;
    target.pbLoading = null;

    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
  }
}
