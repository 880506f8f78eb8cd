/*
 * Binds AddNoteDialogBoxActivity's subject and description fields, cancel view and loader, and
 * routes cancel and save clicks to OnclickCancel and OnclickSave. Lookups search the window's
 * decor view or a given root and throw if an id is missing or has the wrong type. unbind nulls the
 * fields, detaches both listeners and may run only once.
 */
package com.zalvotor.fragment.resources;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class AddNoteDialogBoxActivity_ViewBinding implements Unbinder {
  private AddNoteDialogBoxActivity target;

  private View tvCancelView;

  /**
   * This is the only reference to the save view, since the activity has no field for it, and
   * unbind needs it to detach the listener.
   */
  private View tvSaveView;

  public AddNoteDialogBoxActivity_ViewBinding(AddNoteDialogBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNoteDialogBoxActivity_ViewBinding(final AddNoteDialogBoxActivity target,
      View source) {
    this.target = target;

    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.etNoteSub = Utils.findRequiredViewAsType(source, R.id.etNoteSub, "field 'etNoteSub'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'OnclickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickCancel(p0);
      }
    });
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    // The save view is looked up only to attach its click listener; it is not cast or stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'OnclickSave'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickSave(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNoteDialogBoxActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDescription = null;
    target.etNoteSub = null;
    target.tvCancel = null;
    target.pbLoader = null;

    // Both listeners are removed so the views stop referencing the activity through the anonymous
    // classes.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
