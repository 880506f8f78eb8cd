/*
 * Connects SignUpActivity's view fields to the inflated layout and routes taps on tvSignUp and
 * tvSignIn to signUpTextClick and setSignIn. The constructor looks up every view under a root view
 * and fails at once if one is missing or has the wrong type; unbind reverses all of it and may run
 * only once.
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

public class SignUpActivity_ViewBinding implements Unbinder {
    private SignUpActivity target;

    private View view2131231155;

    private View view2131231156;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set with setContentView.
     */
    public SignUpActivity_ViewBinding(SignUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException naming the quoted field if the id is
        // absent, so a renamed or removed view fails at bind time rather than later.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'signUpTextClick'");
        target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
        // The view is kept so that unbind can detach its listener.
        view2131231156 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the current one has
        // been handled, so a quick double tap does not start two sign-up requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.signUpTextClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSignIn, "field 'tvSignIn' and method 'setSignIn'");
        target.tvSignIn = Utils.castView(view, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
        view2131231155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setSignIn(clicked);
            }
        });
        target.pvProgress = Utils.findRequiredViewAsType(source, R.id.pvProgress, "field 'pvProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etEmail = null;
        target.etPassword = null;
        target.tvPolicy = null;
        target.tvSignUp = null;
        target.tvSignIn = null;
        target.pvProgress = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        view2131231156.setOnClickListener(null);
        view2131231156 = null;
        view2131231155.setOnClickListener(null);
        view2131231155 = null;
    }
}
