/*
 * Connects MContactsFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the matching fragment field, and attaches debounced click listeners that
 * call back, home and onClickAddContact. unbind reverses this by nulling the fields and detaching
 * the listeners. It can run only once: a second call throws IllegalStateException.
 */
package com.zalvotor.fragment.budget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class MContactsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private MContactsFragment target;

    /**
     * Views that carry click listeners, kept so that unbind can detach them.
     */
    private View view7f0800a5;
    private View view7f0800a6;
    private View view7f080169;

    @UiThread
    public MContactsFragment_ViewBinding(final MContactsFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has another type; the quoted
        // text names the field in that error.
        target.rvContactList = Utils.findRequiredViewAsType(source, R.id.rvContact, "field 'rvContactList'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_back, "field 'iv_btn_back' and method 'back'");
        target.iv_btn_back = Utils.castView(view, R.id.iv_btn_back, "field 'iv_btn_back'", ImageView.class);
        view7f0800a5 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has
        // finished dispatching, so a fast double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_home, "field 'iv_btn_home' and method 'home'");
        target.iv_btn_home = Utils.castView(view, R.id.iv_btn_home, "field 'iv_btn_home'", ImageView.class);
        view7f0800a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.home();
            }
        });
        target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
        target.tvNoContacts = Utils.findRequiredViewAsType(source, R.id.tvNoContacts, "field 'tvNoContacts'", TextView.class);
        // Only a click target with no field assigned, so the view is kept in view7f080169 just for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.tvAddNewContact, "method 'onClickAddContact'");
        view7f080169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddContact(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MContactsFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContactList = null;
        target.mToolbar = null;
        target.tvBudget = null;
        target.iv_btn_back = null;
        target.app_bar_title = null;
        target.iv_btn_home = null;
        target.pbLoader = null;
        target.tvNoContacts = null;

        // Detaches each listener so the views no longer call into the fragment.
        view7f0800a5.setOnClickListener(null);
        view7f0800a5 = null;
        view7f0800a6.setOnClickListener(null);
        view7f0800a6 = null;
        view7f080169.setOnClickListener(null);
        view7f080169 = null;
    }
}
