/*
 * Connects EditNotesFragment's fields to views inside the fragment's inflated layout and routes
 * taps: tvRemove goes to onClickRemove, tvDone to onClickDone, and the back and home icons to back
 * and home. Each lookup is required and fails if the id is absent. unbind clears the fields and
 * detaches all four listeners.
 */
package com.zalvotor.fragment.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class EditNotesFragment_ViewBinding implements Unbinder {
  private EditNotesFragment target;

  private View removeClickView;

  private View doneClickView;

  /**
   * The back and home views are bound only for clicks and have no field in the fragment, so these
   * references are the only way unbind can reach them.
   */
  private View backClickView;

  private View homeClickView;

  @UiThread
  public EditNotesFragment_ViewBinding(final EditNotesFragment target, View source) {
    this.target = target;

    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.etNoteSub = Utils.findRequiredViewAsType(source, R.id.etNoteSub, "field 'etNoteSub'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tvRemove, "field 'tvRemove' and method 'onClickRemove'");
    target.tvRemove = Utils.castView(view, R.id.tvRemove, "field 'tvRemove'", TextView.class);
    removeClickView = view;
    // The debouncing listener drops clicks that follow too closely on a previous one, so a fast
    // double tap on Remove or Done acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemove(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onClickDone'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    // Bound only to the back method; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_home, "method 'home'");
    homeClickView = view;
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
    EditNotesFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar_title = null;
    target.etNoteSub = null;
    target.etDescription = null;
    target.tvRemove = null;
    target.tvDone = null;
    target.tvBudget = null;

    removeClickView.setOnClickListener(null);
    removeClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;
  }
}
