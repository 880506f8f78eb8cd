/*
 * Assigns ImageActivity's image and toolbar fields by id from a view tree, and clears them again
 * on unbind.
 */
package com.zalvotor.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

/**
 * Fills ImageActivity's image and toolbar fields; unbind clears them again.
 */
public class ImageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which makes a second unbind throw.
   */
  private ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    // A required lookup: if ivImage is missing or is not an ImageView, construction fails with an
    // error that names the field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.toolbar = null;
  }
}
