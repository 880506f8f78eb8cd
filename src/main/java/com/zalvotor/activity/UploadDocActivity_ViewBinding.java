/*
 * Assigns UploadDocActivity's title, choose-file view and loader fields. It also attaches
 * debounced listeners that call chooseFile and back, and it keeps the clicked views so that unbind
 * can detach them.
 */
package com.zalvotor.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

/**
 * Binds UploadDocActivity's views and wires tvChooseFile and iv_btn_back; unbind undoes both.
 */
public class UploadDocActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, so a second unbind throws.
   */
  private UploadDocActivity target;

  private View tvChooseFileView;

  private View ivBtnBackView;

  public UploadDocActivity_ViewBinding(UploadDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadDocActivity_ViewBinding(final UploadDocActivity target, View source) {
    this.target = target;

    View view;
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    // tvChooseFile is both a field and a click target, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.tvChooseFile, "field 'tvChooseFile' and method 'chooseFile'");
    // castView checks that the found view really is a TextView, and fails naming the field
    // otherwise.
    target.tvChooseFile = Utils.castView(view, R.id.tvChooseFile, "field 'tvChooseFile'", TextView.class);
    tvChooseFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, since chooseFile takes no arguments.
        target.chooseFile();
      }
    });
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    // The back arrow has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    ivBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UploadDocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_title = null;
    target.tvChooseFile = null;
    target.pbLoader = null;

    // Detaching the listeners stops taps from reaching an activity whose fields are now null.
    tvChooseFileView.setOnClickListener(null);
    tvChooseFileView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
  }
}
