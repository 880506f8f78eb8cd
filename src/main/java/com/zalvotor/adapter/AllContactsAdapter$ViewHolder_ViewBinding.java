/*
 * Assigns the four ViewHolder fields from one row's view tree, and nulls them on unbind. It has
 * only the constructor that takes source, because a holder has no window to search.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

/**
 * Fills the four AllContactsAdapter.ViewHolder fields from row_all_contacts; unbind clears them.
 */
public class AllContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllContactsAdapter.ViewHolder target;

  /**
   * source is the row view the holder wraps, and each lookup searches only inside that row.
   */
  public AllContactsAdapter$ViewHolder_ViewBinding(AllContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups: a row layout missing any of these ids makes construction fail, and the
    // message names the field.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.tv_picname = Utils.findRequiredViewAsType(source, R.id.tv_picname, "field 'tv_picname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tvContactNo, "field 'tvContactNo'", TextView.class);
  }

  @Override
  public void unbind() {
    AllContactsAdapter.ViewHolder target = this.target;
    // unbind may run once per holder; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.tv_picname = null;
    target.tvName = null;
    target.tvContactNo = null;
  }
}
