/*
 * Gives PropertiesFragment its list, loader and empty-text views by id and connects the click on
 * tvAddProperty to onClickAddProperty. Unbind nulls the fields, removes the listener and drops the
 * saved view. The constructor runs when ButterKnife.bind is called in onCreateView.
 */
package com.zalvotor.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

/**
 * Binds PropertiesFragment's views and wires tvAddProperty to onClickAddProperty; unbind undoes
 * both.
 */
public class PropertiesFragment_ViewBinding implements Unbinder {
  private PropertiesFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View tvAddPropertyView;

  @UiThread
  public PropertiesFragment_ViewBinding(final PropertiesFragment target, View source) {
    this.target = target;

    View view;
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rvProperty, "field 'rvProperty'", RecyclerView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    target.tvNoProperty = Utils.findRequiredViewAsType(source, R.id.tvNoProperty, "field 'tvNoProperty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddProperty, "method 'onClickAddProperty'");
    tvAddPropertyView = view;
    // ButterKnife's debouncing listener ignores repeat clicks delivered in the same main-thread
    // pass, so a quick double tap opens one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddProperty(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertiesFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.pbLoader = null;
    target.tvNoProperty = null;

    // Removing the listener stops the view from calling back into a fragment whose fields are now
    // null.
    tvAddPropertyView.setOnClickListener(null);
    tvAddPropertyView = null;
  }
}
