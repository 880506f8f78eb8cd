/*
 * Connects GeneratePinActivity's view fields and click handlers to its layout. The constructor
 * looks up each view by id, stores it in the activity and attaches debouncing click listeners, and
 * unbind undoes all of this. The lookups are required, so a missing id fails at bind time instead
 * of leaving a null field to fail later.
 */
package com.zalvotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

public class GeneratePinActivity_ViewBinding implements Unbinder {
    private GeneratePinActivity target;
    private View tvGenerateView;
    private View ivBtnBackView;
    private View ivBtnHomeView;

    public GeneratePinActivity_ViewBinding(GeneratePinActivity target){
        // Uses the window's decor view as the root, so ids are searched across the whole content
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public GeneratePinActivity_ViewBinding(final GeneratePinActivity target, View source) {
        this.target = target;

        target.app_bar_title = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'app_bar_title'", TextView.class);
        target.etPinNo = Utils.findRequiredViewAsType(source, R.id.etPinNo, "field 'etPinNo'", EditText.class);
        target.etRepeatPinNo = Utils.findRequiredViewAsType(source, R.id.etRepeatPinNo, "field 'etRepeatPinNo'", EditText.class);

        // One lookup serves both the field and the click binding. The view is also kept here so
        // that unbind can remove its listener.
        View tvGenerateView = Utils.findRequiredView(source, R.id.tvGenerate, "field 'tvGenerate' and method 'getGenerateClick'");
        target.tvGenerate = Utils.castView(tvGenerateView, R.id.tvGenerate, "field 'tvGenerate'", TextView.class);
        this.tvGenerateView = tvGenerateView;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // which limits repeated submits.
        tvGenerateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getGenerateClick(view);
            }
        });

        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);

        // The back and home views have handlers but no fields in the activity, so they are kept
        // only so that unbind can detach them.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'back'");
        this.ivBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_btn_home, "method 'home'");
        this.ivBtnHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.home();
            }
        });
    }

    @Override
    public void unbind() {
        GeneratePinActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.app_bar_title = null;
        target.etPinNo=null;
        target.etRepeatPinNo=null;
        target.tvGenerate=null;
        target.pbLoading=null;

        tvGenerateView.setOnClickListener(null);
        tvGenerateView=null;
        ivBtnBackView.setOnClickListener(null);
        ivBtnBackView = null;
        ivBtnHomeView.setOnClickListener(null);
        ivBtnHomeView = null;
    }
}
