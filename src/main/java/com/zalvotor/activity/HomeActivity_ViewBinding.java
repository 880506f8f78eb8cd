/*
 * Looks up each of HomeActivity's view fields in a view tree by resource id and assigns it, and
 * unbind nulls the same fields again. The one-argument constructor uses the window's decor view as
 * that tree, so it has to run after the activity's content view is set. Every lookup is required:
 * a missing id or a view of another type makes construction fail, and the message names the field
 * concerned.
 */
package com.zalvotor.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;
import com.zalvotor.customFont.NonSwipeableViewPager;

/**
 * Binds HomeActivity's view fields from activity_home; unbind clears them again.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that shows whether the
   * bindings are still live.
   */
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Delegates with the decor view, so the whole window content is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the error message when a lookup fails.
    target.flPager = Utils.findRequiredViewAsType(source, R.id.flPager, "field 'flPager'", NonSwipeableViewPager.class);
    // The field name and the id differ here: dlHome is read from drawer_layout.
    target.dlHome = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'dlHome'", DrawerLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // ivHome comes from the id iv_home, not from an id named after the field.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.toolbarBottom = Utils.findRequiredViewAsType(source, R.id.toolbarBottom, "field 'toolbarBottom'", LinearLayout.class);
    target.tvMileStone = Utils.findRequiredViewAsType(source, R.id.tvMileStone, "field 'tvMileStone'", TextView.class);
    target.tvResources = Utils.findRequiredViewAsType(source, R.id.tvResources, "field 'tvResources'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'tvProperty'", TextView.class);
    // bottom_toolbar and toolbarBottom are separate ids bound to separate fields, both
    // LinearLayouts.
    target.bottom_toolbar = Utils.findRequiredViewAsType(source, R.id.bottom_toolbar, "field 'bottom_toolbar'", LinearLayout.class);
    target.llExitProfile = Utils.findRequiredViewAsType(source, R.id.llExitProfile, "field 'llExitProfile'", LinearLayout.class);
    target.llChangePin = Utils.findRequiredViewAsType(source, R.id.llChangePin, "field 'llChangePin'", LinearLayout.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.llCondition, "field 'llCondition'", LinearLayout.class);
    target.home_container = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'home_container'", LinearLayout.class);
    target.tvChangepin = Utils.findRequiredViewAsType(source, R.id.tvChangepin, "field 'tvChangepin'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // unbind may run only once; a second call throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a repeat call fails at the check
    // above.
    this.target = null;

    // After unbind the activity no longer references these views through its fields, and any later
    // use of a field throws NullPointerException.
    target.flPager = null;
    target.dlHome = null;
    target.llSetting = null;
    target.toolbar = null;
    target.tvHeader = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivHome = null;
    target.toolbarBottom = null;
    target.tvMileStone = null;
    target.tvResources = null;
    target.tvSearch = null;
    target.tvProperty = null;
    target.bottom_toolbar = null;
    target.llExitProfile = null;
    target.llChangePin = null;
    target.llCondition = null;
    target.home_container = null;
    target.tvChangepin = null;
  }
}
