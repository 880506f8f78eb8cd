/*
 * Binds the four views of a property picture row into EditPropertyImagesAdapter.ViewHolder when
 * the holder is built, and nulls them on unbind so the holder no longer points at the row's views.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class EditPropertyImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditPropertyImagesAdapter.ViewHolder target;

  public EditPropertyImagesAdapter$ViewHolder_ViewBinding(EditPropertyImagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_property_pic = Utils.findRequiredViewAsType(source, R.id.iv_property_pic, "field 'iv_property_pic'", ImageView.class);
    target.iv_property_click = Utils.findRequiredViewAsType(source, R.id.iv_property_click, "field 'iv_property_click'", ImageView.class);
    target.iv_del_pic = Utils.findRequiredViewAsType(source, R.id.iv_del_pic, "field 'iv_del_pic'", ImageView.class);
    // The container is bound as a FrameLayout, so a view of another class under llPic makes this
    // lookup throw.
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditPropertyImagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above.
    this.target = null;

    target.iv_property_pic = null;
    target.iv_property_click = null;
    target.iv_del_pic = null;
    target.llPic = null;
  }
}
