/*
 * Looks up a property row's image view and five text views by id and stores them in the
 * PropertyAdapter holder's fields. On unbind it sets all six fields back to null.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class PropertyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropertyAdapter.ViewHolder target;

  public PropertyAdapter$ViewHolder_ViewBinding(PropertyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the row layout lacks that id or the view
    // there is of another type.
    target.ivPropertyImage = Utils.findRequiredViewAsType(source, R.id.ivPropertyImage, "field 'ivPropertyImage'", ImageView.class);
    target.tvPropertyRate = Utils.findRequiredViewAsType(source, R.id.tvPropertyRate, "field 'tvPropertyRate'", TextView.class);
    target.tvPropertyAddress = Utils.findRequiredViewAsType(source, R.id.tvPropertyAddress, "field 'tvPropertyAddress'", TextView.class);
    target.tvBedroom = Utils.findRequiredViewAsType(source, R.id.tvBedroom, "field 'tvBedroom'", TextView.class);
    target.tvWashroom = Utils.findRequiredViewAsType(source, R.id.tvWashroom, "field 'tvWashroom'", TextView.class);
    target.tvGarage = Utils.findRequiredViewAsType(source, R.id.tvGarage, "field 'tvGarage'", TextView.class);
  }

  @Override
  public void unbind() {
    PropertyAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPropertyImage = null;
    target.tvPropertyRate = null;
    target.tvPropertyAddress = null;
    target.tvBedroom = null;
    target.tvWashroom = null;
    target.tvGarage = null;
  }
}
