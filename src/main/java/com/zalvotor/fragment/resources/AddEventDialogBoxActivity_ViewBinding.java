/*
 * Binds the views of an AddEventDialogBoxActivity layout to the activity's fields, connects the
 * cancel and save text views to its OnclickCancel and OnclickSave handlers, and undoes both in
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root view it is given. Each required lookup throws if the id is
 * missing or the view has another type, so the layout must contain every id used here. Both
 * clickable views are also kept in fields so unbind can detach their listeners after the
 * activity's fields are nulled.
 */
package com.zalvotor.fragment.resources;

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

public class AddEventDialogBoxActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private AddEventDialogBoxActivity target;

  /**
   * Kept apart from target.tvCancel because unbind nulls that field first and still needs this
   * reference to remove the listener.
   */
  private View tvCancelView;

  private View tvSaveView;

  public AddEventDialogBoxActivity_ViewBinding(AddEventDialogBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEventDialogBoxActivity_ViewBinding(final AddEventDialogBoxActivity target,
      View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tvEventDate, "field 'tvEventDate'", TextView.class);
    target.etEventSub = Utils.findRequiredViewAsType(source, R.id.etEventSub, "field 'etEventSub'", EditText.class);
    target.etEventDescription = Utils.findRequiredViewAsType(source, R.id.etEventDescription, "field 'etEventDescription'", EditText.class);
    target.ettime = Utils.findRequiredViewAsType(source, R.id.ettime, "field 'ettime'", TextView.class);
    // One local is reused for both clickable views; each is found untyped, cast for the field, and
    // kept as the listener holder.
    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'OnclickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap calls OnclickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'OnclickSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
  public void unbind() {
    AddEventDialogBoxActivity target = this.target;
    // unbind may run only once; a second call fails here before any field is touched.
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

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
