/*
 * Collects name, email and password, checks them locally, and sends a sign-up request off the main
 * thread through SignUpService, with this activity registered as the service's callback.
 * ButterKnife.bind in onCreate fills the view fields and wires the sign-up and sign-in taps
 * through SignUpActivity_ViewBinding. While a request runs, a progress bar shows and the window
 * ignores touches; onSuccess and onFailure each undo both. On success the returned user is stored
 * in shared preferences, including the navigation_status and USER_PIN_NO keys that SplashActivity
 * reads to route later launches.
 */
package com.zalvotor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.request.SignUpRequest;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.entities.User;
import com.lorberel.logic.service.userAuthServices.SignUpService;

import retrofit2.Call;

public class SignUpActivity extends AppCompatActivity implements SignUpService.signUpCallBack{


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call
     * and again after the binding's unbind.
     */
    EditText etName;
    EditText etEmail;
    EditText etPassword;
    TextView tvPolicy;
    TextView tvSignUp;
    TextView tvSignIn;
    Spannable wordToSpan;
    private Context context;
    private static final String TAG = LoginActivity.class.getSimpleName();
    ProgressBar pvProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        context = SignUpActivity.this;
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view, and setSpannablePrivacyPolicy on the next line needs tvPolicy already set.
        ButterKnife.bind(this);
        setSpannablePrivacyPolicy();
    }

    /**
     * Builds the policy text with two fixed character ranges made clickable and bold. The offsets
     * are hard positions in the string resource, so editing or translating that text moves the
     * highlighted words, and a string shorter than 73 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private void setSpannablePrivacyPolicy() {
        //Clickable span drawn without underline in the dark text colour.

        wordToSpan = new SpannableString(getString(R.string.by_creating_an_account_you_agree_to_our_nuser_agreement_and_privacy_policy));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {                 // override updateDrawState
                // Calling super first applies the default link colour and underline, which the
                // next two lines then override.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);                             // set to false to remove underline
                ds.setColor(ContextCompat.getColor(context, R.color.textBlack_dark));
            }
        };

        //Second clickable span, styled the same way.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {                 // override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false);// set to false to remove underline
                ds.setColor(ContextCompat.getColor(context, R.color.textBlack_dark));
            }
        };

        //Setting a span to a particular position. setSpan(object,start,end,flag)
        wordToSpan.setSpan(clickableSpan, 42, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // End offsets are exclusive, so 42 to 54 covers 12 characters and 59 to 73 covers 14;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        wordToSpan.setSpan(clickableSpan1, 59, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Showing the same ranges in bold
        wordToSpan.setSpan(new StyleSpan(Typeface.BOLD), 42, 54, 0);
        // A separate StyleSpan is needed for bold because the ClickableSpans above only change
        // colour and underline.
        wordToSpan.setSpan(new StyleSpan(Typeface.BOLD), 59, 73, 0);

        //Setting the new spannable text to the textview.
        tvPolicy.setText(wordToSpan);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan
        // onClick methods.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Runs from the tvSignUp tap wired in SignUpActivity_ViewBinding. Nothing is sent unless every
     * check in isValidate passes and CommonUtils.isOnline reports a connection; when offline only
     * a snackbar is shown.
     */
    public void signUpTextClick(View view) {
        CommonUtils.hideSoftKeyboard(this);
        if (isValidate()) {
            if (CommonUtils.isOnline(context)) {
                pvProgress.setVisibility(View.VISIBLE);
                // Blocks all touches on the window so the form cannot be resubmitted; the flag
                // stays set until onSuccess or onFailure clears it.
                SignUpActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                
                // The three field values are passed exactly as typed, without trimming, and the
                // fourth argument is the fixed string "signUp".
                SignUpRequest signUpObject = new SignUpRequest(etName.getText().toString(), etEmail.getText().toString(), etPassword.getText().toString(), "signUp");
                // The outcome reaches the screen through the onSuccess or onFailure callbacks, not
                // through the task's return value.
                new SignUpAsysnTask(signUpObject).execute();
            } else {
                CommonUtils.showSnackbar(etEmail, getString(R.string.check_internet));

            }

        }
    }

    public void setSignIn(View view) {
        // Starts LoginActivity without finishing this one, so Back returns to the sign-up form.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so at most one snackbar
     * appears per tap. Example: an empty name together with a malformed email shows only the name
     * message.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.enter_name));
            return false;
        }
        else if (!CommonUtils.isAlpha(etName.getText().toString()))
        {
            CommonUtils.showSnackbar(etName, "Characters Expected!");
            return false;
        }
        else if (TextUtils.isEmpty(etEmail.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.enter_email));
            return false;
        }
        else if (CommonUtils.isValidEmail(etEmail.getText().toString())==false)
        {
            CommonUtils.showSnackbar(etEmail, getString(R.string.valid_email));
            return false;
        }
        else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.enter_password));
            return false;
        }
        else if (CommonUtils.isValidPassword(etPassword.getText().toString())==false)
        {
            CommonUtils.showSnackbar(etEmail,  getString(R.string.min_password));
            return false;
        }
        return true;
    }
    /**
     * Called by SignUpService on success. It undoes the busy state set in signUpTextClick, shows
     * the server's message, picks the next screen, then stores the user's details.
     */
    @Override
    public void onSuccess(User response) {
        pvProgress.setVisibility(View.GONE);
        SignUpActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pvProgress.setVisibility(View.GONE);
        Snackbar.make(etEmail,response.getResponseMessage(),Snackbar.LENGTH_LONG).show();
        CommonUtils.savePreferencesString(context, "navigation_status","HomeScreen");
        CommonUtils.savePreferencesString(context, "FIRST_TIME_LOIN","Yes");
        // FIRST_TIME_LOIN was saved as "Yes" on the line above, so this check reads that value
        // back and AppTourActivity is started.
        if (CommonUtils.getPreferencesString(context,"FIRST_TIME_LOIN").equalsIgnoreCase("Yes")){
            startActivity(new Intent(this, AppTourActivity.class));
        }else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // These keys hold the signed-up user; SplashActivity later sends a user whose USER_PIN_NO
        // is non-empty to PinActivity.
        CommonUtils.savePreferencesString(context, "email",response.getEmail());
        CommonUtils.savePreferencesString(context, "User_id",response.getId());
        CommonUtils.savePreferencesString(context, "USER_NAME",response.getUserName());
        CommonUtils.savePreferencesString(context, "USER_PIN_NO",response.getUserPin());
        CommonUtils.savePreferencesString(context, "USER_PHONE_NO",response.getPhoneNo());
        CommonUtils.savePreferencesString(context, "USER_ADDRESS",response.getAddress());
        CommonUtils.savePreferencesString(context, "USER_IMAGE_URL",response.getImage());



    }

    /**
     * Undoes the busy state and shows the error, then clears all three fields, so the user must
     * retype the name and email as well as the password.
     */
    @Override
    public void onFailure(String error) {
        pvProgress.setVisibility(View.GONE);
        SignUpActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pvProgress.setVisibility(View.GONE);
        Snackbar.make(etPassword,error,Snackbar.LENGTH_LONG).show();
        etName.setText("");
        etEmail.setText("");
        etPassword.setText("");
    }


    /**
     * Input comes through the constructor rather than execute parameters, which is why
     * signUpTextClick calls execute() with no arguments and doInBackground ignores params.
     */
    class SignUpAsysnTask extends AsyncTask<Call,Void,User>
    {
        SignUpRequest signUpObject;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        public SignUpAsysnTask(SignUpRequest signUpObject) {
            this.signUpObject = signUpObject;
        }

        @Override
        protected User doInBackground(Call... params) {
            // Runs on a worker thread; each request creates a new SignUpService with this activity
            // as its callback target.
            return new SignUpService(SignUpActivity.this).userSignUp(signUpObject);
        }

        @Override
        protected void onPostExecute(User result) {
            super.onPostExecute(result);
            // The returned User is only logged here; screen changes and stored preferences are
            // handled in onSuccess and onFailure.
            Log.d(TAG,"UserResponse"+result);
        }
    }
}
