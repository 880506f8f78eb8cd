/*
 * Binds PdfFragment's three view fields to its layout and routes debounced clicks on tvAddNewPdf
 * to addPdf. unbind clears the fields and the listener again.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class PdfFragment_ViewBinding implements Unbinder {
  private PdfFragment target;

  private View tvAddNewPdfView;

  @UiThread
  public PdfFragment_ViewBinding(final PdfFragment target, View source) {
    this.target = target;

    View view;
    target.rvImageDocList = Utils.findRequiredViewAsType(source, R.id.rvImageDocList, "field 'rvImageDocList'", RecyclerView.class);
    // One lookup serves both the tvAddNewPdf field and the addPdf click handler. If the id is
    // missing, an IllegalStateException is thrown that names both.
    view = Utils.findRequiredView(source, R.id.tvAddNewPdf, "field 'tvAddNewPdf' and method 'addPdf'");
    target.tvAddNewPdf = Utils.castView(view, R.id.tvAddNewPdf, "field 'tvAddNewPdf'", TextView.class);
    tvAddNewPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPdf();
      }
    });
    target.tvNoPdf = Utils.findRequiredViewAsType(source, R.id.tvNoPdf, "field 'tvNoPdf'", TextView.class);
  }

  @Override
  public void unbind() {
    PdfFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImageDocList = null;
    target.tvAddNewPdf = null;
    target.tvNoPdf = null;

    // Detaching the listener drops the last reference from this view back to the fragment.
    tvAddNewPdfView.setOnClickListener(null);
    tvAddNewPdfView = null;
  }
}
