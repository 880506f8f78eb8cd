/*
 * Connects an info row's holder to its layout by finding the tv_info text view and storing it.
 * unbind clears that field and fails if called twice.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class PInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PInfoAdapter.ViewHolder target;

  public PInfoAdapter$ViewHolder_ViewBinding(PInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    PInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
  }
}
