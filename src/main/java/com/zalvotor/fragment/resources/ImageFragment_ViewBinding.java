/*
 * Binds ImageFragment's grid, add button and no-images text from the layout, and makes a click on
 * the add button call addImage. unbind clears those fields and the listener, and can run only
 * once.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  /**
   * The add button view, kept so unbind can remove its click listener.
   */
  private View view2131231082;

  @UiThread
  public ImageFragment_ViewBinding(final ImageFragment target, View source) {
    this.target = target;

    View view;
    target.rvImageDocList = Utils.findRequiredViewAsType(source, R.id.rvImageDocList, "field 'rvImageDocList'", RecyclerView.class);
    // One lookup supplies both the field and the click target; castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvAddNewImages, "field 'tvAddNewImages' and method 'addImage'");
    target.tvAddNewImages = Utils.castView(view, R.id.tvAddNewImages, "field 'tvAddNewImages'", TextView.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    target.tvNoImages = Utils.findRequiredViewAsType(source, R.id.tvNoImages, "field 'tvNoImages'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImageDocList = null;
    target.tvAddNewImages = null;
    target.tvNoImages = null;

    view2131231082.setOnClickListener(null);
    view2131231082 = null;
  }
}
