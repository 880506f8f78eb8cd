/*
 * Binds the image and delete views of a gallery row into GalleryAdapter.ViewHolder, and unbind
 * nulls both again.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ViewHolder target;

  public GalleryAdapter$ViewHolder_ViewBinding(GalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // iv_del is looked up as a TextView, so a view of any other class with that id makes the
    // binding throw.
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.iv_del = null;
  }
}
