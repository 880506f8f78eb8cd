/*
 * Connects PropertyDetailFragment to its inflated layout. The constructor finds each required
 * view, stores it in the fragment's fields, and attaches click listeners that call the fragment's
 * handler methods. unbind reverses this: it clears the fields and removes the listeners. The
 * constructor is marked for the UI thread, and unbind may run only once per binding.
 */
package com.zalvotor.fragment.properties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class PropertyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private PropertyDetailFragment target;

  /**
   * Each of the seven view fields keeps one view that received a click listener, so unbind can
   * remove that listener later.
   */
  private View view2131231168;

  private View view2131230895;

  private View view2131230894;

  private View view2131231174;

  private View view2131231172;

  private View view2131230885;

  private View view2131230886;

  @UiThread
  public PropertyDetailFragment_ViewBinding(final PropertyDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view has another type.
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.pagerProperty = Utils.findRequiredViewAsType(source, R.id.pagerProperty, "field 'pagerProperty'", ViewPager.class);
    target.tvPropertyRate = Utils.findRequiredViewAsType(source, R.id.tvPropertyRate, "field 'tvPropertyRate'", TextView.class);
    target.tvPropertyAddress = Utils.findRequiredViewAsType(source, R.id.tvPropertyAddress, "field 'tvPropertyAddress'", TextView.class);
    target.rv_info_property = Utils.findRequiredViewAsType(source, R.id.rv_info_property, "field 'rv_info_property'", RecyclerView.class);
    target.tv_home_detail = Utils.findRequiredViewAsType(source, R.id.tv_home_detail, "field 'tv_home_detail'", TextView.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    // tv_agent_phone is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_agent_phone, "field 'tv_agent_phone' and method 'callClick'");
    target.tv_agent_phone = Utils.castView(view, R.id.tv_agent_phone, "field 'tv_agent_phone'", TextView.class);
    view2131231168 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs callClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_house_pics_forward, "field 'iv_house_pics_forward' and method 'farwardPager'");
    target.iv_house_pics_forward = Utils.castView(view, R.id.iv_house_pics_forward, "field 'iv_house_pics_forward'", ImageView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.farwardPager();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_house_pics_backward, "field 'iv_house_pics_backward' and method 'backwardPager'");
    target.iv_house_pics_backward = Utils.castView(view, R.id.iv_house_pics_backward, "field 'iv_house_pics_backward'", ImageView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backwardPager();
      }
    });
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    // tv_edit, tv_delete, iv_btn_back and iv_btn_home only route clicks and fill no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'editProperty'");
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProperty();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'del'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    view2131230885 = view;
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
    PropertyDetailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call is caught even if the rest of
    // this method fails.
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old views after its view is gone.
    target.app_bar_title = null;
    target.pagerProperty = null;
    target.tvPropertyRate = null;
    target.tvPropertyAddress = null;
    target.rv_info_property = null;
    target.tv_home_detail = null;
    target.tv_agent_name = null;
    target.tv_agent_phone = null;
    target.iv_house_pics_forward = null;
    target.iv_house_pics_backward = null;
    target.pbLoader = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the fragment.
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
