/*
 * Binds the parent LinearLayout and the WebView of SearchFragment's layout by id, throwing
 * IllegalStateException if either is missing or has another type. unbind nulls both fields and may
 * run only once.
 */
package com.zalvotor.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.wvGoogle = Utils.findRequiredViewAsType(source, R.id.wvGoogle, "field 'wvGoogle'", WebView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Once the target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.wvGoogle = null;
  }
}
