/*
 * Wires AppTourActivity's annotated fields to views in its layout, routes clicks on the skip row
 * to skipIntro, and undoes all of this in unbind. Each lookup is by resource id inside the source
 * view. The single-argument constructor uses the activity window's decor view as that source.
 */
package com.zalvotor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class AppTourActivity_ViewBinding implements Unbinder {
  private AppTourActivity target;

  /**
   * Holds the skip row view so unbind can remove the click listener set on it.
   */
  private View view2131230932;

  @UiThread
  public AppTourActivity_ViewBinding(AppTourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppTourActivity_ViewBinding(final AppTourActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has a different
    // type. The quoted text names the field in that error.
    target.ivIndicatorFirst = Utils.findRequiredViewAsType(source, R.id.ivIndicatorFirst, "field 'ivIndicatorFirst'", ImageView.class);
    target.ivIndicatorSecond = Utils.findRequiredViewAsType(source, R.id.ivIndicatorSecond, "field 'ivIndicatorSecond'", ImageView.class);
    target.ivIndicatorThird = Utils.findRequiredViewAsType(source, R.id.ivIndicatorThird, "field 'ivIndicatorThird'", ImageView.class);
    target.ivIndicatorFourth = Utils.findRequiredViewAsType(source, R.id.ivIndicatorFourth, "field 'ivIndicatorFourth'", ImageView.class);
    target.tvSkipIntro = Utils.findRequiredViewAsType(source, R.id.tvSkipIntro, "field 'tvSkipIntro'", TextView.class);
    target.tvDemoText = Utils.findRequiredViewAsType(source, R.id.tvDemoText, "field 'tvDemoText'", TextView.class);
    target.tv_demo_bottom = Utils.findRequiredViewAsType(source, R.id.tv_demo_bottom, "field 'tv_demo_bottom'", TextView.class);
    // The skip row is looked up once as a plain View, so the same object serves both the cast
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.llSkipIntro, "field 'llSkipIntro' and method 'skipIntro'");
    target.llSkipIntro = Utils.castView(view, R.id.llSkipIntro, "field 'llSkipIntro'", LinearLayout.class);
    view2131230932 = view;
    // The debouncing listener drops further clicks until a posted runnable re-enables them, so two
    // taps in the same frame call skipIntro once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipIntro(v);
      }
    });
    target.vpIntroduction = Utils.findRequiredViewAsType(source, R.id.vpIntroduction, "field 'vpIntroduction'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppTourActivity target = this.target;
    // A second unbind call fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndicatorFirst = null;
    target.ivIndicatorSecond = null;
    target.ivIndicatorThird = null;
    target.ivIndicatorFourth = null;
    target.tvSkipIntro = null;
    target.tvDemoText = null;
    target.tv_demo_bottom = null;
    target.llSkipIntro = null;
    target.vpIntroduction = null;

    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
