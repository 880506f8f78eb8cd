/*
 * Shows a dialog that collects an email address and sends a password or PIN recovery request,
 * chosen by the message string given at construction. A send click validates the email, checks
 * connectivity, disables the send button and starts an AsyncTask that builds a
 * ForgotPasswordService with this dialog as its callback and calls forgotPasswordApi. The
 * service's outcome reaches onSuccess or onFailure, which show the response text and dismiss the
 * dialog; the task's own result is only logged.
 */
package com.zalvotor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.request.ForgotPasswordRequest;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.entities.User;
import com.lorberel.logic.service.userAuthServices.ForgotPasswordService;

import retrofit2.Call;

import static android.content.ContentValues.TAG;

public class ForgotPasswordDialogBox extends Dialog implements ForgotPasswordService.ForgotPasswordCallBack {


    private Context context;

    /**
     * Must be non-null, since onCreate and SendTextClick call equalsIgnoreCase on it.
     */
    private String message;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvForgotpassword)
    TextView tvForgotpassword;
    @BindView(R.id.tvEnterAddress)
    TextView tvEnterAddress;

    public ForgotPasswordDialogBox(Context context, String message) {


        super(context);
        this.context = context;
        this.message = message;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.forgot_password_dialogbox);
        // Must follow setContentView, because the binding looks up the views in the window that
        // setContentView has just filled.
        ButterKnife.bind(this);

        // Only "fail" (any case) switches the labels to the PIN wording; "pass" or any other value
        // keeps the layout's default texts.
        if (message.equalsIgnoreCase("fail"))
        {
            tvForgotpassword.setText(R.string.enter_pin);
            tvEnterAddress.setText(R.string.enter_address);
            tvSend.setText(R.string.submit);
        }


    }


    @OnClick(R.id.tvSend)
    public void SendTextClick(View view) {
        if (isValidate()) {
            if (CommonUtils.isOnline(context)) {
                // Disabled before the request so a second tap cannot start a second task; both
                // callbacks dismiss the dialog rather than re-enabling it.
                tvSend.setEnabled(false);

                // "pass" sends method name forgetPassword; every other value, including "fail",
                // sends forgetPin, so a string other than these two gets PIN behaviour with the
                // default labels.
                if (message.equalsIgnoreCase("pass")) {

                    ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(etEmail.getText().toString(),"forgetPassword");
                    new ForgotPasswordAsysnTask(forgotPasswordRequest).execute();

                } else {

                    ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(etEmail.getText().toString(),"forgetPin");
                    new ForgotPasswordAsysnTask(forgotPasswordRequest).execute();
                }

            } else {
                // Offline taps leave the button enabled, so the user can retry once connected.
                CommonUtils.showSnackbar(parent, context.getString(R.string.check_internet));
            }
        }
    }



    /**
     * Returns false and shows one snackbar for the first failing check: empty input first, then an
     * invalid email format, so an empty field never reaches the format check.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            CommonUtils.showSnackbar(parent, context.getString(R.string.enter_email));
            return false;
        } else if (!CommonUtils.isValidEmail(etEmail.getText().toString())) {
            CommonUtils.showSnackbar(parent, context.getString(R.string.valid_email));
            return false;
        }
        return true;
    }

    /**
     * Shows the server's response message both as a snackbar and as a toast, then closes the
     * dialog.
     */
    @Override
    public void onSuccess(User user) {

        Snackbar.make(etEmail, user.getResponseMessage(), Snackbar.LENGTH_LONG).show();
        CommonUtils.showToast(context, user.getResponseMessage());
        dismiss();
    }

    /**
     * Shows the error text as a snackbar and a short toast, then closes the dialog, so a failed
     * request needs the dialog opened again to retry.
     */
    @Override
    public void onFailure(String error) {
        Snackbar.make(etEmail, error, Snackbar.LENGTH_LONG).show();
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

        dismiss();
    }

    /**
     * Inner (non-static) class, so it keeps a reference to the dialog, which doInBackground passes
     * to the service as its callback.
     */
    class ForgotPasswordAsysnTask extends AsyncTask<Call, Void, User> {

        ForgotPasswordRequest forgotPasswordRequest;

        public ForgotPasswordAsysnTask(ForgotPasswordRequest forgotPasswordRequest) {
            this.forgotPasswordRequest = forgotPasswordRequest;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected User doInBackground(Call... params) {

            // A new service is created per request, with this dialog registered to receive
            // onSuccess or onFailure.
            ForgotPasswordService forgotPasswordService = new ForgotPasswordService(ForgotPasswordDialogBox.this);
            return forgotPasswordService.forgotPasswordApi(forgotPasswordRequest);
        }

        @Override
        protected void onPostExecute(User user) {
            super.onPostExecute(user);
            // The returned User only reaches the log; user-facing feedback comes through the
            // callbacks.
            Log.d(TAG, "UserResponse" + user);

        }
    }
}
