/*
 * Binds ContactListFragment's four view fields from the inflated layout and attaches debounced
 * click listeners for back, home and onClickAddContact, keeping those three views so unbind can
 * detach them; unbind clears fields and listeners once and throws on a repeat call.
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

/**
 * Binds ContactListFragment's views on m_contacts_fragment and wires back, home and
 * onClickAddContact; unbind undoes both.
 */
public class ContactListFragment_ViewBinding implements Unbinder {
  private ContactListFragment target;

  private View ivBtnBackView;

  private View ivBtnHomeView;

  private View tvAddNewContactView;

  @UiThread
  public ContactListFragment_ViewBinding(final ContactListFragment target, View source) {
    this.target = target;

    View view;
    // The layout id is rvContact while the field is rvContactList; the error string names the
    // field.
    target.rvContactList = Utils.findRequiredViewAsType(source, R.id.rvContact, "field 'rvContactList'", RecyclerView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
    target.tvNoContacts = Utils.findRequiredViewAsType(source, R.id.tvNoContacts, "field 'tvNoContacts'", TextView.class);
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
    // Unlike back and home, this handler receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tvAddNewContact, "method 'onClickAddContact'");
    tvAddNewContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddContact(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactListFragment target = this.target;
    // Null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContactList = null;
    target.tvBudget = null;
    target.app_bar_title = null;
    target.tvNoContacts = null;

    // Detaching listeners drops the anonymous classes' references to the fragment.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnHomeView.setOnClickListener(null);
    ivBtnHomeView = null;
    tvAddNewContactView.setOnClickListener(null);
    tvAddNewContactView = null;
  }
}
