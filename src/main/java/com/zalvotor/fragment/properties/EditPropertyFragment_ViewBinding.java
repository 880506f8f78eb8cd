/*
 * Connects EditPropertyFragment to its inflated layout, and is created when the fragment calls
 * ButterKnife.bind in onCreateView. The constructor looks up each required view by id and assigns
 * it to the fragment's package-private fields. It also wires four clickable views to addProperty,
 * back, cancelEdit and home through debouncing listeners. unbind reverses this: it clears those
 * fields, detaches the listeners, and nulls target so that a second call throws.
 */
package com.zalvotor.fragment.properties;

import android.support.annotation.CallSuper;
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

public class EditPropertyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private EditPropertyFragment target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View tvSaveView;

  private View ivBtnBackView;

  private View tvCancelView;

  private View ivBtnHomeView;

  @UiThread
  public EditPropertyFragment_ViewBinding(final EditPropertyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // string names the field in that failure.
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
    target.tv_add_property = Utils.findRequiredViewAsType(source, R.id.tv_add_property, "field 'tv_add_property'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'addProperty'");
    tvSaveView = view;
    // A DebouncingOnClickListener filters rapid repeat clicks across bound views, so one Save tap
    // does not start two requests.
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
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancelEdit'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelEdit();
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
  @CallSuper
  public void unbind() {
    EditPropertyFragment target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tv_add_property = null;

    // With the listeners removed, the views no longer call into the fragment after unbinding.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
  }
}
