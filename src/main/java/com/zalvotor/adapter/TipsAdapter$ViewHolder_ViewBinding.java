/*
 * Connects a TipsAdapter row holder to its layout: the constructor stores the row's tvTips
 * TextView in the holder, and unbind clears it.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class TipsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipsAdapter.ViewHolder target;

  public TipsAdapter$ViewHolder_ViewBinding(TipsAdapter.ViewHolder target, View view) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(view, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    TipsAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
