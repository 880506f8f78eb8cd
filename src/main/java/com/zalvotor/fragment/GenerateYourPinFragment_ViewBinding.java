/*
 * Connects GenerateYourPinFragment to the views of its inflated layout. The constructor, run by
 * ButterKnife.bind, fills the fragment's view fields and attaches the click listeners, and unbind
 * undoes both.
 */
package com.zalvotor.fragment;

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

public class GenerateYourPinFragment_ViewBinding implements Unbinder {
  private GenerateYourPinFragment target;

  /**
   * The three clicked views are kept here so that unbind can detach their listeners.
   */
  private View view2131231120;

  private View view2131230876;

  private View view2131230883;

  @UiThread
  public GenerateYourPinFragment_ViewBinding(final GenerateYourPinFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws IllegalStateException naming the field when the id is absent from the
    // layout, so a layout lacking any of these ids fails at bind time.
    target.etPinNo = Utils.findRequiredViewAsType(source, R.id.etPinNo, "field 'etPinNo'", EditText.class);
    target.etRepeatPinNo = Utils.findRequiredViewAsType(source, R.id.etRepeatPinNo, "field 'etRepeatPinNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGenerate, "field 'tvGenerate' and method 'getGenerateClick'");
    target.tvGenerate = Utils.castView(view, R.id.tvGenerate, "field 'tvGenerate'", TextView.class);
    view2131231120 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame is posted, so a quick
    // double tap calls getGenerateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getGenerateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeftFr, "field 'ivLeft' and method 'toolLeftClick'");
    // The fragment's onActivityCreated later overwrites ivLeft and ivRight with toolbar views, but
    // these listeners stay on the ivLeftFr and ivRightFr views.
    target.ivLeft = Utils.castView(view, R.id.ivLeftFr, "field 'ivLeft'", ImageView.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toolLeftClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightFr, "field 'ivRight' and method 'toolRightClick'");
    target.ivRight = Utils.castView(view, R.id.ivRightFr, "field 'ivRight'", ImageView.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toolRightClick(clicked);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GenerateYourPinFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPinNo = null;
    target.etRepeatPinNo = null;
    target.tvGenerate = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.pbLoading = null;

    // Removing the listeners drops the views' references to the fragment.
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
  }
}
