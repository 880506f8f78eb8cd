/*
 * Butter Knife binding for a calendar event row: the constructor writes the views into the holder
 * at once, and the binder keeps the holder only so unbind can null those fields later.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

/**
 * Fills the five CalenderEvent.ViewHolder fields from row_notes by id; unbind clears them again.
 */
public class CalenderEvent$ViewHolder_ViewBinding implements Unbinder {
  private CalenderEvent.ViewHolder target;

  public CalenderEvent$ViewHolder_ViewBinding(CalenderEvent.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the row has no view with that id or the view has another
    // type, and the quoted field name goes into that error.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivEditNote = Utils.findRequiredViewAsType(source, R.id.ivEditNote, "field 'ivEditNote'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    CalenderEvent.ViewHolder target = this.target;
    // A second unbind fails here, since the holder reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.tvDate = null;
    target.tvDescription = null;
    target.ivEditNote = null;
    target.iv_delete = null;
  }
}
