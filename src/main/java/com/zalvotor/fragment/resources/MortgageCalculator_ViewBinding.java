/*
 * Looks up MortgageCalculator's title, total text, calculate button and five input fields in the
 * inflated layout. It routes clicks on the calculate, back and home views to onClickCalculate,
 * back and home. Each lookup fails if the id is missing or the view has another type. The clicked
 * views are kept in fields so that unbind, after nulling the fragment's view fields, can remove
 * their listeners.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class MortgageCalculator_ViewBinding implements Unbinder {
  private MortgageCalculator target;

  /**
   * The calculate button view, kept for unbind.
   */
  private View view2131231091;

  /**
   * The back button view, kept for unbind.
   */
  private View view2131230885;

  /**
   * The home button view, kept for unbind.
   */
  private View view2131230886;

  @UiThread
  public MortgageCalculator_ViewBinding(final MortgageCalculator target, View source) {
    this.target = target;

    View view;
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    // One lookup supplies both the tvCalculate field and the click target; castView then checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvCalculate, "field 'tvCalculate' and method 'onClickCalculate'");
    target.tvCalculate = Utils.castView(view, R.id.tvCalculate, "field 'tvCalculate'", TextView.class);
    view2131231091 = view;
    // Repeated taps arriving at once are debounced into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is passed on as onClickCalculate's argument.
        target.onClickCalculate(p0);
      }
    });
    target.etMarketPrice = Utils.findRequiredViewAsType(source, R.id.etMarketPrice, "field 'etMarketPrice'", EditText.class);
    target.etDownPayment = Utils.findRequiredViewAsType(source, R.id.etDownPayment, "field 'etDownPayment'", EditText.class);
    target.etLoanAmount = Utils.findRequiredViewAsType(source, R.id.etLoanAmount, "field 'etLoanAmount'", EditText.class);
    target.etMortgageTerm = Utils.findRequiredViewAsType(source, R.id.etMortgageTerm, "field 'etMortgageTerm'", EditText.class);
    target.etInterestRatePer = Utils.findRequiredViewAsType(source, R.id.etInterestRatePer, "field 'etInterestRatePer'", EditText.class);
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
    MortgageCalculator target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_title = null;
    target.tvTotalAmount = null;
    target.tvCalculate = null;
    target.etMarketPrice = null;
    target.etDownPayment = null;
    target.etLoanAmount = null;
    target.etMortgageTerm = null;
    target.etInterestRatePer = null;

    // Removing each listener drops the last reference to the fragment that the anonymous listeners
    // held.
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
