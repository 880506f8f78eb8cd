/*
 * Copies a PdfAdapter row's delete icon and name text into the holder's fields by looking up their
 * ids, and nulls both fields on unbind. The constructor binds, and unbind may follow only once.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class PdfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PdfAdapter.ViewHolder target;

  public PdfAdapter$ViewHolder_ViewBinding(PdfAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_del_doc = Utils.findRequiredViewAsType(source, R.id.iv_del_doc, "field 'iv_del_doc'", ImageView.class);
    target.tv_name_doc = Utils.findRequiredViewAsType(source, R.id.tv_name_doc, "field 'tv_name_doc'", TextView.class);
  }

  @Override
  public void unbind() {
    PdfAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_del_doc = null;
    target.tv_name_doc = null;
  }
}
