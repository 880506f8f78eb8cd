/*
 * Changes the user's PIN. changeClick hides the keyboard, runs isValidate and checks connectivity,
 * then shows a progress bar, blocks touches on the window and starts GeneratePinAsysnTask. That
 * task calls GeneratePinService.generatePinApi off the main thread, with a request built from the
 * stored User_id, the action "changePin", the new PIN and the old PIN. The activity passes itself
 * to the service and implements its callback. onSuccess and onFailure both hide the progress bar
 * and lift the touch block, and only onSuccess stores the new PIN and leaves the screen.
 */
package com.zalvotor.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.request.GeneratePinRequest;
import com.example.model.response.CreatePinResponse;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.entities.User;
import com.lorberel.logic.service.userAuthServices.GeneratePinService;

import retrofit2.Call;

/**
 * To change a pin number.
 */

public class ChangePinActivity extends AppCompatActivity implements GeneratePinService.GeneratePinCallBack {

    @BindView(R.id.etOldPinNo)
    EditText etOldPinNo;
    @BindView(R.id.etNewPinNo)
    EditText etNewPinNo;
    @BindView(R.id.etRepeatPinNo)
    EditText etRepeatPinNo;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.app_bar_title)
    TextView app_bar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvChange)
    public void changeClick() {
        CommonUtils.hideSoftKeyboard(this);
        if (isValidate()) {
            if (CommonUtils.isOnline(this)) {
                pbLoading.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE stops further taps, including a second change request, until
                // onSuccess or onFailure clears it.
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The repeat field is sent as the new PIN, because validation has already required
                // it to match the new field.
                GeneratePinRequest generatePinRequest = new GeneratePinRequest(
                        CommonUtils.getPreferencesString(ChangePinActivity.this, "User_id"), "changePin", etRepeatPinNo.getText().toString(),
                        etOldPinNo.getText().toString()
                );
                GeneratePinAsysnTask generatePinAsysnTask = new GeneratePinAsysnTask(generatePinRequest);
                generatePinAsysnTask.execute();
            } else {
                CommonUtils.showSnackbar(etNewPinNo, getString(R.string.check_internet));
            }
        }
    }

    /**
     * Checks run in order, and the first one that fails shows its snackbar and returns false.
     * Example: old "1234" and new "1234" pass both length checks and stop at the same-PIN check.
     * Old "1234", new "5678" and repeat "5679" stop at the final mismatch check. The length checks
     * count characters, so only an entry of exactly four characters passes them.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(etOldPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etOldPinNo, "Please enter 4 digit old Password");
            return false;
        } else if (etOldPinNo.getText().toString().length() != 4) {
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.enter_di));
            return false;
        } else if (TextUtils.isEmpty(etNewPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etNewPinNo, "Please enter 4 digit new pin number.");
            return false;
        } else if (etNewPinNo.getText().toString().length() != 4) {
            CommonUtils.showSnackbar(etNewPinNo, getString(R.string.enter_di));
            return false;
        } else if (etNewPinNo.getText().toString().equalsIgnoreCase(etOldPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etRepeatPinNo, "Old pin number and new pin number should not be same");
            return false;
        } else if (TextUtils.isEmpty(etRepeatPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.re_enter_pipn));
            return false;
        } else if (!etNewPinNo.getText().toString().equalsIgnoreCase(etRepeatPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.same_pin));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onSuccess(CreatePinResponse createPinResponse) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoading.setVisibility(View.GONE);
        Snackbar.make(etRepeatPinNo, "Pin created successfully.", Snackbar.LENGTH_LONG).show();
        // Read before the fields are cleared below; otherwise an empty string would be stored as
        // USER_PIN_NO.
        CommonUtils.savePreferencesString(ChangePinActivity.this, "USER_PIN_NO", etNewPinNo.getText().toString());
        etNewPinNo.setText("");
        etOldPinNo.setText("");
        etRepeatPinNo.setText("");
        onBackPressed();
    }

    @Override
    public void onFailure(String message) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoading.setVisibility(View.GONE);
        Snackbar.make(etOldPinNo, message, Snackbar.LENGTH_LONG).show();
        // All three fields are emptied after a failure, so the user has to retype the old PIN as
        // well.
        etNewPinNo.setText("");
        etOldPinNo.setText("");
        etRepeatPinNo.setText("");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and status colour are set again on every resume, not only at creation.
        app_bar_title.setText("Change your Pin No.");
        CommonUtils.setStatusColor(ChangePinActivity.this, R.color.view_gray);
    }

    public interface ChangePinCallBack {
        void sideMenuPin(String pin);
    }

    /**
     * An inner task bound to this activity. execute is called with no arguments, so calls is empty
     * and the request comes from the field set in the constructor.
     */
    class GeneratePinAsysnTask extends AsyncTask<Call, Void, User> {
        GeneratePinRequest generatePinRequest;

        public GeneratePinAsysnTask(GeneratePinRequest generatePinRequest) {
            this.generatePinRequest = generatePinRequest;
        }

        @Override
        protected User doInBackground(Call... calls) {
            // A new service is created for each run and given this activity, which implements the
            // service's callback interface.
            return new GeneratePinService(ChangePinActivity.this).generatePinApi(generatePinRequest);
        }

        @Override
        protected void onPostExecute(User userResponse) {
            super.onPostExecute(userResponse);
            // The returned User is only logged here. The screen's outcome is handled in onSuccess
            // and onFailure.
            Log.d(ContentValues.TAG, "UserResponse" + userResponse);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @OnClick(R.id.iv_btn_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.iv_btn_home)
    public void home() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so
        // HomeActivity starts as its only activity and back from it does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
