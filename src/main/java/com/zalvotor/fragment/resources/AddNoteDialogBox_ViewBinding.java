/*
 * Binds AddNoteDialogBox's subject, date and description fields and its cancel and save views, and
 * routes their clicks to OnclickCancel and OnclickSave. The one-argument constructor searches the
 * dialog window's decor view, so it works only after the layout has been set, as the dialog's
 * onCreate does before binding. Every lookup is required and throws on a missing id or wrong type.
 * unbind clears the fields and listeners and may run only once.
 */
package com.zalvotor.fragment.resources;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class AddNoteDialogBox_ViewBinding implements Unbinder {
  private AddNoteDialogBox target;

  private View tvCancelView;

  private View tvSaveView;

  public AddNoteDialogBox_ViewBinding(AddNoteDialogBox target) {
    // The decor view holds the dialog's content only after setContentView, so binding earlier
    // would fail the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddNoteDialogBox_ViewBinding(final AddNoteDialogBox target, View source) {
    this.target = target;

    target.etNoteSub = Utils.findRequiredViewAsType(source, R.id.etNoteSub, "field 'etNoteSub'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    View view;
    // Views that are both fields and click targets are found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'OnclickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'OnclickSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Debouncing drops extra clicks until the main thread re-enables it, so the dialog is not
    // dismissed twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickSave(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNoteDialogBox target = this.target;
    // Clearing twice is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNoteSub = null;
    target.etDate = null;
    target.etDescription = null;
    target.tvCancel = null;
    target.tvSave = null;

    // Listeners are detached before their views are dropped, so the views no longer reference the
    // dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
