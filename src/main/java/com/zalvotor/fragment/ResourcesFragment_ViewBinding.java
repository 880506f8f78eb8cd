/*
 * Connects ResourcesFragment to its inflated layout: the constructor looks up five views by id,
 * stores four of them in the fragment's fields, and sends each view's clicks to the matching
 * onClick method. unbind undoes all of this and may run only once. The private view references
 * exist only so that unbind can detach the listeners.
 */
package com.zalvotor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class ResourcesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private ResourcesFragment target;

  private View tvContractsView;
  private View tvCalenderView;
  private View tvGalleryView;
  private View tvNotesView;
  private View tvDocsView;

  public ResourcesFragment_ViewBinding(final ResourcesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the given description if the id is absent
    // from source, so a layout missing any of these ids fails at bind time rather than at the
    // first tap.
    view = Utils.findRequiredView(source, R.id.tvContracts, "field 'tvContracts' and method 'onClickContracts'");
    target.tvContracts = Utils.castView(view, R.id.tvContracts, "field 'tvContracts'", TextView.class);
    tvContractsView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has posted again, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContracts(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalender, "field 'tvCalender' and method 'onClickCalender'");
    target.tvCalender = Utils.castView(view, R.id.tvCalender, "field 'tvCalender'", TextView.class);
    tvCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalender(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGallery, "field 'tvGallery' and method 'onClickGallery'");
    target.tvGallery = Utils.castView(view, R.id.tvGallery, "field 'tvGallery'", TextView.class);
    tvGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGallery(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotes, "field 'tvNotes' and method 'onClickNotes'");
    target.tvNotes = Utils.castView(view, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    tvNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotes(p0);
      }
    });
    // tvDocs has no matching field in the fragment, so it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.tvDocs, "method 'onClickDocs'");
    tvDocsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDocs(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResourcesFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContracts = null;
    target.tvCalender = null;
    target.tvGallery = null;
    target.tvNotes = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // fragment.
    tvContractsView.setOnClickListener(null);
    tvContractsView = null;
    tvCalenderView.setOnClickListener(null);
    tvCalenderView = null;
    tvGalleryView.setOnClickListener(null);
    tvGalleryView = null;
    tvNotesView.setOnClickListener(null);
    tvNotesView = null;
    tvDocsView.setOnClickListener(null);
    tvDocsView = null;
  }
}
