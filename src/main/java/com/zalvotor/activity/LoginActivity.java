/*
 * Validates the email and password fields, then sends a log-in request through LogInService with
 * this activity as its callback. While the request is running, the progress bar shows and the
 * window ignores touches. On success the user's details are stored in preferences and HomeActivity
 * starts in a fresh task. On failure the error text appears in a snackbar. Validation stops at the
 * first failing check and shows only that message.
 */
package com.zalvotor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.example.model.request.LogInRequest;
import com.zalvotor.ForgotPasswordDialogBox;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.entities.User;
import com.lorberel.logic.service.userAuthServices.LogInService;

/**
 * Log-in screen. onSuccess and onFailure both undo the busy state that logInClick sets.
 */
public class LoginActivity extends AppCompatActivity implements LogInService.LoginCallBack {

    /**
     * Assigned by LoginActivity_ViewBinding, which also connects the three click handlers below to
     * their views.
     */
    EditText etEmail;
    EditText etPassword;
    ProgressBar pvProgress;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The activity itself, used for preferences, services and intents.
        context = LoginActivity.this;
        ButterKnife.bind(this);
    }

    public void logInClick(View view) {
        // Hides the keyboard first so that a validation snackbar is not covered by it.
        CommonUtils.hideSoftKeyboard(this);
        if (isValidate()) {
            if (CommonUtils.isOnline(context)) {
                pvProgress.setVisibility(View.VISIBLE);
                // Blocks every touch, a second log-in tap included, until onSuccess or onFailure
                // clears the flag.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Sends the trimmed-free field text with the action "login"; the service reports
                // back to this activity.
                new LogInService(this).userLogin(new LogInRequest(etEmail.getText().toString(), etPassword.getText().toString(), "login"));
            } else {
                // When offline, no request is made and the busy state is never set, so nothing
                // needs undoing.
                CommonUtils.showSnackbar(etEmail, getString(R.string.check_internet));
            }
        }
    }

    public void signUpClick(View view) {
        startActivity(new Intent(context, SignUpActivity.class));
    }

    public void forgotPasswordClick(View view) {
        // Shows the forgot-password dialog over this screen.
        new ForgotPasswordDialogBox(context, "pass").show();
    }

    /**
     * The checks run in order: empty email, email format, empty password, password rule. For
     * example, a valid email with an empty password shows enter_password and returns false. Every
     * message anchors on etEmail.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.enter_email));
            return false;
        } else if (!CommonUtils.isValidEmail(etEmail.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.valid_email));
            return false;
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.enter_password));
            return false;
        } else if (!CommonUtils.isValidPassword(etPassword.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.min_password));
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(User response) {
        pvProgress.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The same keys SignUpActivity saves; SplashActivity routes on them at the next launch.
        CommonUtils.savePreferencesString(context, "navigation_status", "HomeScreen");
        CommonUtils.savePreferencesString(context, "email", response.getEmail());
        CommonUtils.savePreferencesString(context, "User_id", response.getId());
        CommonUtils.savePreferencesString(context, "USER_NAME", response.getUserName());
        CommonUtils.savePreferencesString(context, "USER_PIN_NO", response.getUserPin());
        CommonUtils.savePreferencesString(context, "USER_PHONE_NO", response.getPhoneNo());
        CommonUtils.savePreferencesString(context, "USER_ADDRESS", response.getAddress());
        CommonUtils.savePreferencesString(context, "USER_IMAGE_URL", response.getImage());
        // NEW_TASK with CLEAR_TASK drops this screen from the back stack, so Back from
        // HomeActivity does not return to log-in.
        startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onFailure(String error) {
        pvProgress.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // error is whatever text LogInService passes, shown for a long duration.
        Snackbar.make(etPassword, error, Snackbar.LENGTH_LONG).show();
    }
}
