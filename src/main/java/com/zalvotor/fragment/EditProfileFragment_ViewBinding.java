/*
 * Connects EditProfileFragment to its inflated layout for ButterKnife. The constructor finds each
 * required view, assigns it to the fragment's package-visible field, and sends clicks on the
 * photo, cancel and save views to imageSetClick, cancleClick and saveProfileClick. unbind undoes
 * this by clearing the fields and detaching the listeners.
 */
package com.zalvotor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private EditProfileFragment target;

  /**
   * Views with click listeners are kept here so unbind can detach them.
   */
  private View ivClickImageView;
  private View tvCancelView;
  private View tvSaveView;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // from the layout or the view has a different type.
    target.ivProfileBack = Utils.findRequiredViewAsType(source, R.id.ivProfileBack, "field 'ivProfileBack'", ImageView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClickImage, "field 'ivClickImage' and method 'imageSetClick'");
    target.ivClickImage = Utils.castView(view, R.id.ivClickImage, "field 'ivClickImage'", ImageView.class);
    ivClickImageView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks until the current one has been
    // handled, then calls the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageSetClick(v);
      }
    });
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'cancleClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'saveProfileClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveProfileClick(v);
      }
    });
    // The loader is bound last; saveProfileClick, onSuccess and onFailure depend on it.
    target.pvLoader = Utils.findRequiredViewAsType(source, R.id.pvLoader, "field 'pvLoader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind fails fast instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileBack = null;
    target.ivProfilePic = null;
    target.etFullName = null;
    target.etAddress = null;
    target.ivClickImage = null;
    target.etPhoneNo = null;
    target.etEmail = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.pvLoader = null;

    // Detaching listeners removes the views' references to the fragment through the anonymous
    // listeners.
    ivClickImageView.setOnClickListener(null);
    ivClickImageView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
