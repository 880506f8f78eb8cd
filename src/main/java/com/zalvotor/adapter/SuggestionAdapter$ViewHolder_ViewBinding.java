/*
 * Looks up a suggestion row's checkbox, clickable layout and text by id into the SuggestionAdapter
 * holder, and nulls those three fields on unbind. A second unbind throws because the first one
 * clears target.
 */
package com.zalvotor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class SuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionAdapter.ViewHolder target;

  public SuggestionAdapter$ViewHolder_ViewBinding(SuggestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view there has
    // another type.
    target.checkbox_sg = Utils.findRequiredViewAsType(source, R.id.checkbox_sg, "field 'checkbox_sg'", CheckBox.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_suggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tv_suggestion'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox_sg = null;
    target.ll_item = null;
    target.tv_suggestion = null;
  }
}
