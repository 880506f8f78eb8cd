/*
 * Connects ForgotPasswordDialogBox's annotated fields to views from its layout and routes clicks
 * on the send view to SendTextClick. The constructor looks up each required view, casts it and
 * stores it on the dialog; unbind clears those fields and the click listener so the dialog no
 * longer holds them.
 */
package com.zalvotor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordDialogBox_ViewBinding implements Unbinder {
  private ForgotPasswordDialogBox target;

  /**
   * Kept so unbind can detach the listener it attached to the send view.
   */
  private View view7f0801b2;

  @UiThread
  public ForgotPasswordDialogBox_ViewBinding(ForgotPasswordDialogBox target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordDialogBox_ViewBinding(final ForgotPasswordDialogBox target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or the
    // view is of another type, which ties these ids to the dialog's layout.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'SendTextClick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    view7f0801b2 = view;
    // The debouncing listener filters rapid repeat taps before calling SendTextClick, on top of
    // the button being disabled once a request starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.SendTextClick(clickedView);
      }
    });
    target.tvForgotpassword = Utils.findRequiredViewAsType(source, R.id.tvForgotpassword, "field 'tvForgotpassword'", TextView.class);
    target.tvEnterAddress = Utils.findRequiredViewAsType(source, R.id.tvEnterAddress, "field 'tvEnterAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordDialogBox target = this.target;
    // A second unbind throws instead of silently clearing twice, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.etEmail = null;
    target.tvSend = null;
    target.tvForgotpassword = null;
    target.tvEnterAddress = null;

    // Removing the listener drops the anonymous class that holds the dialog, so the view no longer
    // references it.
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
  }
}
