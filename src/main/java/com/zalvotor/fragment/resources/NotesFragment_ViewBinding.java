/*
 * Connects NotesFragment's annotated fields and click handlers to the views of its inflated
 * layout, and undoes this on unbind. The constructor finds each required view in source and
 * assigns it to the matching fragment field. For the three clickable views it also keeps a
 * reference and installs a listener that forwards to onClickNewNotes, back or home. unbind clears
 * those fields and listeners, so the views no longer lead back to the fragment.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvAddNewNotesView;

  private View ivBtnBackView;

  private View ivBtnHomeView;

  @UiThread
  public NotesFragment_ViewBinding(final NotesFragment target, View source) {
    this.target = target;

    View view;
    // The find helpers throw IllegalStateException naming the field or method when the id is
    // missing from the layout, so a layout lacking any of these ids fails at bind time.
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.rvNotesList = Utils.findRequiredViewAsType(source, R.id.rvNotesList, "field 'rvNotesList'", RecyclerView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tvAddNewNotes, "field 'tvAddNewNotes' and method 'onClickNewNotes'");
    target.tvAddNewNotes = Utils.castView(view, R.id.tvAddNewNotes, "field 'tvAddNewNotes'", TextView.class);
    tvAddNewNotesView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewNotes(p0);
      }
    });
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    target.tvNoNotes = Utils.findRequiredViewAsType(source, R.id.tvNoNotes, "field 'tvNoNotes'", TextView.class);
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
  public void unbind() {
    NotesFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_title = null;
    target.rvNotesList = null;
    target.tvBudget = null;
    target.tvAddNewNotes = null;
    target.pbLoader = null;
    target.tvNoNotes = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    tvAddNewNotesView.setOnClickListener(null);
    tvAddNewNotesView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
  }
}
