/*
 * Connects EditEventDialogBoxActivity's view fields to the views in its layout, and routes taps on
 * the cancel and save views to OnclickCancel and OnclickSave. The constructor must run after the
 * layout is set, because each lookup is required and fails if the id is absent. unbind reverses
 * the binding by nulling the fields and removing both click listeners.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;
import com.zalvotor.util.HintSpinner;

public class EditEventDialogBoxActivity_ViewBinding implements Unbinder {
  private EditEventDialogBoxActivity target;

  private View cancelClickView;

  private View saveClickView;

  @UiThread
  public EditEventDialogBoxActivity_ViewBinding(EditEventDialogBoxActivity target) {
    // For an activity the search root is the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEventDialogBoxActivity_ViewBinding(final EditEventDialogBoxActivity target,
      View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tvEventDate, "field 'tvEventDate'", TextView.class);
    target.etEventSub = Utils.findRequiredViewAsType(source, R.id.etEventSub, "field 'etEventSub'", EditText.class);
    target.etEventDescription = Utils.findRequiredViewAsType(source, R.id.etEventDescription, "field 'etEventDescription'", EditText.class);
    target.ettime = Utils.findRequiredViewAsType(source, R.id.ettime, "field 'ettime'", TextView.class);
    // One lookup serves both the tvCancel field and the click handler; the view is kept in
    // cancelClickView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'OnclickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelClickView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'OnclickSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickSave(p0);
      }
    });
    target.sp_reminder = Utils.findRequiredViewAsType(source, R.id.sp_reminder, "field 'sp_reminder'", HintSpinner.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEventDialogBoxActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvEventDate = null;
    target.etEventSub = null;
    target.etEventDescription = null;
    target.ettime = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.sp_reminder = null;
    target.pbLoader = null;

    // Removing the listeners drops their reference to the activity, together with the view fields
    // cleared above.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
