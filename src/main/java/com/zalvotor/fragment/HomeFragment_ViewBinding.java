/*
 * Binds HomeFragment to its inflated layout. It fills the chart, four text-view fields and
 * ivRight, and wires four menu containers to the fragment's milestone, resource, search and
 * property handlers; unbind clears the fields and the listeners.
 */
package com.zalvotor.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

import lecho.lib.hellocharts.view.PieChartView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The four menu containers are not stored on the fragment; these fields exist so that unbind can
   * remove their listeners.
   */
  private View view2131230940;

  private View view2131230942;

  private View view2131230943;

  private View view2131230941;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChartView.class);
    target.tvMileStone = Utils.findRequiredViewAsType(source, R.id.tvMileStone, "field 'tvMileStone'", TextView.class);
    target.tvResources = Utils.findRequiredViewAsType(source, R.id.tvResources, "field 'tvResources'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvProperties = Utils.findRequiredViewAsType(source, R.id.tvProperties, "field 'tvProperties'", TextView.class);
    // Bound to ivRightFr in the fragment layout; HomeFragment.onActivityCreated later replaces it
    // with the activity toolbar's ivRight.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRightFr, "field 'ivRight'", ImageView.class);
    // findRequiredView throws IllegalStateException when the id is absent, so the layout must
    // define all four container ids.
    view = Utils.findRequiredView(source, R.id.llmilestone, "method 'milestoneClick'");
    view2131230940 = view;
    // Debouncing drops a repeat click that comes before the next frame, so a fast double tap
    // switches the pager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.milestoneClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llresource, "method 'resourceClick'");
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resourceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llsearch, "method 'searchClick'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llproperty, "method 'propertyClick'");
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.propertyClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.tvMileStone = null;
    target.tvResources = null;
    target.tvSearch = null;
    target.tvProperties = null;
    target.ivRight = null;

    // Detaching the listeners drops the views' references to the fragment.
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
  }
}
