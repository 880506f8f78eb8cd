/*
 * Assigns LoginActivity's two text fields and its progress bar from a view tree. It attaches
 * debounced click listeners to the log-in, sign-up and forgot-password views, and each one calls
 * the matching public method. Those clickable views have no field on the activity, so the binding
 * keeps them itself for unbind. The debouncing listener filters rapid repeat clicks.
 */
package com.zalvotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvotor.R;

/**
 * Binds LoginActivity's views and click handlers; unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only so unbind can detach its listener.
     */
    private View tvLogInView;

    private View tvSignUpView;

    private View tvForgotPasswordView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        // Required even though there is no field: a missing tvLogIn makes construction fail with a
        // message naming the method.
        view = Utils.findRequiredView(source, R.id.tvLogIn, "method 'logInClick'");
        tvLogInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.logInClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSignUp, "method 'signUpClick'");
        tvSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.signUpClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'forgotPasswordClick'");
        tvForgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.forgotPasswordClick(clicked);
            }
        });
        // Looked up last; the order of the lookups doesn't matter, since every one must succeed.
        target.pvProgress = Utils.findRequiredViewAsType(source, R.id.pvProgress, "field 'pvProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.etPassword = null;
        target.pvProgress = null;

        // Detaching the listeners stops later taps from calling methods on an activity whose
        // fields are already null.
        tvLogInView.setOnClickListener(null);
        tvLogInView = null;
        tvSignUpView.setOnClickListener(null);
        tvSignUpView = null;
        tvForgotPasswordView.setOnClickListener(null);
        tvForgotPasswordView = null;
    }
}
