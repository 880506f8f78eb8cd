/*
 * Connects GalleryFragment's four view fields and its back and home buttons to the inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id, failing when one is
 * missing or has the wrong type, and keeps both clicked views so unbind can remove their
 * listeners.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  /**
   * The back button view, kept so unbind can clear its listener; the next field does the same for
   * the home button.
   */
  private View view2131230885;

  private View view2131230886;

  @UiThread
  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rvGallery, "field 'rvGallery'", RecyclerView.class);
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    target.tvNoImages = Utils.findRequiredViewAsType(source, R.id.tvNoImages, "field 'tvNoImages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    view2131230885 = view;
    // Repeated taps arriving at once are debounced into one call to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "method 'home'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGallery = null;
    target.app_bar_title = null;
    target.pbLoader = null;
    target.tvNoImages = null;

    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
