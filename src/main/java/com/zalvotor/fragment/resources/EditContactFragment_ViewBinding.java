/*
 * Connects EditContactFragment to its layout: each bound field is looked up by id and assigned,
 * and clicks on five views are routed to the fragment's handlers. Every view that gets a listener
 * is also kept in a field here, so unbind can remove listeners even from back and home, which have
 * no field on the fragment. unbind nulls each assigned field and listener, and throws if it is
 * called a second time.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class EditContactFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private EditContactFragment target;

  private View tvCancerView;

  private View tvSaveView;

  private View ivProfilePicView;

  private View ivBtnBackView;

  private View ivBtnHomeView;

  @UiThread
  public EditContactFragment_ViewBinding(final EditContactFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or has another type, so the
    // layout must contain every id bound here.
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // One lookup serves both the tvCancer field and its click handler; the TextView cast happens
    // only for the field.
    view = Utils.findRequiredView(source, R.id.tvCancer, "field 'tvCancer' and method 'cancerOnClick'");
    target.tvCancer = Utils.castView(view, R.id.tvCancer, "field 'tvCancer'", TextView.class);
    tvCancerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // cancerOnClick and saveOnClick receive the clicked view, while setPic, back and home are
        // called without arguments.
        target.cancerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'saveOnClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOnClick(p0);
      }
    });
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.ll_picname = Utils.findRequiredViewAsType(source, R.id.ll_picname, "field 'll_picname'", LinearLayout.class);
    target.tv_picname = Utils.findRequiredViewAsType(source, R.id.tv_picname, "field 'tv_picname'", TextView.class);
    // A tap on the profile image starts the photo flow through setPic.
    view = Utils.findRequiredView(source, R.id.ivProfilePic, "field 'ivProfilePic' and method 'setPic'");
    target.ivProfilePic = Utils.castView(view, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    ivProfilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPic();
      }
    });
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    // Back and home are looked up without a cast because only their clicks are bound, not fields.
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
  @CallSuper
  public void unbind() {
    EditContactFragment target = this.target;
    // A second call throws instead of clearing a fragment that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_title = null;
    target.etName = null;
    target.etPhoneNumber = null;
    target.etAddress = null;
    target.etEmail = null;
    target.tvCancer = null;
    target.tvSave = null;
    target.tvBudget = null;
    target.ll_picname = null;
    target.tv_picname = null;
    target.ivProfilePic = null;
    target.tvContactName = null;
    target.tvPhoneNumber = null;

    // The listeners capture the final target parameter, so detaching them releases the fragment
    // from these views.
    tvCancerView.setOnClickListener(null);
    tvCancerView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivProfilePicView.setOnClickListener(null);
    ivProfilePicView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
  }
}
