/*
 * Looks up the WebView and Toolbar in the inflated layout and stores them in the TermsFragment's
 * fields, then clears those fields on unbind. Each binding can be unbound once.
 */
package com.zalvotor.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class TermsFragment_ViewBinding implements Unbinder {
  private TermsFragment target;

  @UiThread
  public TermsFragment_ViewBinding(TermsFragment target, View source) {
    this.target = target;

    target.wvGoogle = Utils.findRequiredViewAsType(source, R.id.wvGoogle, "field 'wvGoogle'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TermsFragment target = this.target;
    // target doubles as the bound marker: it is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvGoogle = null;
    target.toolbar = null;
  }
}
