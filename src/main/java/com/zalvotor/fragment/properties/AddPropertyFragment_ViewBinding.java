/*
 * Binds AddPropertyFragment's views and click handlers. The constructor finds each view by id in
 * the inflated layout and stores it in the fragment's matching field. It then attaches debounced
 * click listeners that call addProperty, back and home. It keeps the three clickable views so that
 * unbind can detach their listeners. Between construction and unbind the fragment's fields are
 * live; unbind must run at most once.
 */
package com.zalvotor.fragment.properties;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

/**
 * Binds the views of AddPropertyFragment and wires tv_add_property, iv_btn_back and iv_btn_home
 * to addProperty, back and home.
 */
public class AddPropertyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the "already cleared" marker.
   */
  private AddPropertyFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View tvAddPropertyView;

  private View ivBtnBackView;

  private View ivBtnHomeView;

  @UiThread
  public AddPropertyFragment_ViewBinding(final AddPropertyFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into that view's own field.
    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // layout mismatch fails here at bind time; the string names the field in that error.
    target.rv_property_pics = Utils.findRequiredViewAsType(source, R.id.rv_property_pics, "field 'rv_property_pics'", RecyclerView.class);
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.etAgentName, "field 'etAgentName'", EditText.class);
    target.etAgentContact = Utils.findRequiredViewAsType(source, R.id.etAgentContact, "field 'etAgentContact'", EditText.class);
    target.sp_bedrooms = Utils.findRequiredViewAsType(source, R.id.sp_bedrooms, "field 'sp_bedrooms'", Spinner.class);
    target.sp_washrooms = Utils.findRequiredViewAsType(source, R.id.sp_washrooms, "field 'sp_washrooms'", Spinner.class);
    target.sp_garage = Utils.findRequiredViewAsType(source, R.id.sp_garage, "field 'sp_garage'", Spinner.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The description names the handler method, so a missing tv_add_property is reported against
    // addProperty.
    view = Utils.findRequiredView(source, R.id.tv_add_property, "method 'addProperty'");
    tvAddPropertyView = view;
    // DebouncingOnClickListener drops a repeat click that comes before its reset runs on the main
    // thread, so a quick double tap calls addProperty once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProperty();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    ivBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "method 'home'");
    ivBtnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override
  public void unbind() {
    AddPropertyFragment target = this.target;
    // A second unbind throws instead of silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure in the steps below still leaves this binding marked as unbound.
    this.target = null;

    target.rv_property_pics = null;
    target.app_bar_title = null;
    target.etPrice = null;
    target.etArea = null;
    target.etAddress = null;
    target.etDesc = null;
    target.etAgentName = null;
    target.etAgentContact = null;
    target.sp_bedrooms = null;
    target.sp_washrooms = null;
    target.sp_garage = null;
    target.pbLoader = null;
    target.llBottom = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    tvAddPropertyView.setOnClickListener(null);
    tvAddPropertyView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
  }
}
