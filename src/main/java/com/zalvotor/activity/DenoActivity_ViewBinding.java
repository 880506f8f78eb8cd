/*
 * Binds DenoActivity's two rounded layouts by id, from the activity's decor view or a given source
 * view. The bind fails if either view is missing or is not a DenoActivity.RoundedCornerImageView.
 * unbind nulls both fields and throws if called again.
 */
package com.zalvotor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class DenoActivity_ViewBinding implements Unbinder {
  private DenoActivity target;

  @UiThread
  public DenoActivity_ViewBinding(DenoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DenoActivity_ViewBinding(DenoActivity target, View source) {
    this.target = target;

    target.tvllOne = Utils.findRequiredViewAsType(source, R.id.tvllOne, "field 'tvllOne'", DenoActivity.RoundedCornerImageView.class);
    target.tvllTwo = Utils.findRequiredViewAsType(source, R.id.tvllTwo, "field 'tvllTwo'", DenoActivity.RoundedCornerImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DenoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvllOne = null;
    target.tvllTwo = null;
  }
}
