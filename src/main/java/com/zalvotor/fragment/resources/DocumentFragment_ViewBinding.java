/*
 * Binds the views of a DocumentFragment layout into the fragment's fields and routes clicks on
 * four views to its methods, then undoes all of it in unbind. The constructor looks up each view
 * by id in the source view and casts it wherever a typed field needs it. It keeps every clickable
 * view in its own field so unbind can detach the listeners later. unbind may run only once: it
 * clears target first, so a second call throws.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class DocumentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. A null value marks the bindings as cleared, which unbind
   * checks.
   */
  private DocumentFragment target;

  /**
   * Held only so unbind can remove the click listener. The back and home views have no fragment
   * field, so these fields are the only references to them.
   */
  private View tvImagesView;

  private View tvPdfView;

  private View ivBtnBackView;

  private View ivBtnHomeView;

  @UiThread
  public DocumentFragment_ViewBinding(final DocumentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in its message, if the id is
    // missing or the view has another type, so binding stops at the first absent view.
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    // The view is looked up once and serves both the field and the click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_images, "field 'tv_images' and method 'images'");
    target.tv_images = Utils.castView(view, R.id.tv_images, "field 'tv_images'", TextView.class);
    tvImagesView = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of clicks runs images()
    // once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.images();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pdf, "field 'tv_pdf' and method 'pdf'");
    target.tv_pdf = Utils.castView(view, R.id.tv_pdf, "field 'tv_pdf'", TextView.class);
    tvPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pdf();
      }
    });
    target.docPager = Utils.findRequiredViewAsType(source, R.id.doc_pager, "field 'docPager'", ViewPager.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    ivBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "method 'home'");
    ivBtnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentFragment target = this.target;
    // Copying to a local and nulling the field first makes a second unbind fail loudly instead of
    // silently nulling the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_title = null;
    target.tvBudget = null;
    target.tv_images = null;
    target.tv_pdf = null;
    target.docPager = null;
    target.pbLoader = null;

    // Each anonymous listener holds the final target parameter, so detaching the listeners drops
    // those references to the fragment.
    tvImagesView.setOnClickListener(null);
    tvImagesView = null;
    tvPdfView.setOnClickListener(null);
    tvPdfView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
  }
}
