/*
 * Assigns WebViewActivity's WebView and toolbar fields by id from a view tree, and nulls them on
 * unbind.
 */
package com.zalvotor.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

/**
 * Fills WebViewActivity's WebView and toolbar fields; unbind clears them again.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, after which a second unbind throws.
   */
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view covers the whole window, so this constructor needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // A required lookup: a missing wvGoogle, or a view that is not a WebView, fails construction.
    target.wvGoogle = Utils.findRequiredViewAsType(source, R.id.wvGoogle, "field 'wvGoogle'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvGoogle = null;
    target.toolbar = null;
  }
}
