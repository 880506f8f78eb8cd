/*
 * Collects a four-digit PIN twice, checks it, and sends it through GeneratePinService on a
 * background AsyncTask while a progress bar shows and the window ignores touches. The activity
 * passes itself to the service as its GeneratePinCallBack, so onSuccess and onFailure handle the
 * result and unlock the window. ButterKnife.bind in onCreate fills the view fields. Success saves
 * the PIN in preferences and makes HomeActivity the start of a fresh task.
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

import butterknife.ButterKnife;

import com.example.model.request.GeneratePinRequest;
import com.example.model.response.CreatePinResponse;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.entities.User;
import com.lorberel.logic.service.userAuthServices.GeneratePinService;

import retrofit2.Call;

public class GeneratePinActivity extends AppCompatActivity implements GeneratePinService.GeneratePinCallBack {

    TextView app_bar_title;
    EditText etPinNo;

    EditText etRepeatPinNo;

    TextView tvGenerate;

    ProgressBar pbLoading;

    String generatePin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_pin);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Click handler for the generate view. Nothing is sent unless validation passes and the device
     * is online; when offline, only a snackbar is shown.
     */
    public void getGenerateClick(View view){
        CommonUtils.hideSoftKeyboard(this);
        if (isValidate()) {
            if (CommonUtils.isOnline(this)) {
                pbLoading.setVisibility(View.VISIBLE);
                // Blocks touches across the whole window so the user cannot submit again while the
                // request runs. Both onSuccess and onFailure clear this flag, so any new outcome
                // path must clear it too.
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The request holds the stored user id, the fixed action "changePin", the repeated
                // PIN text and generatePin.
                GeneratePinRequest request = new GeneratePinRequest(CommonUtils.getPreferencesString(
                        GeneratePinActivity.this,"User_id"),
                        "changePin",etRepeatPinNo.getText().toString(),generatePin);
                new GeneratePinAsysnTask(request).execute();

            } else {
                CommonUtils.showSnackbar(etPinNo, getString(R.string.check_internet));
            }

        }


    }

    /**
     * Checks run in order and stop at the first failure, which shows its message: empty first PIN,
     * first PIN not exactly four characters, empty repeat, then a mismatch. For example, "123"
     * fails the length check before the repeat is read, while "1234" with "1243" passes three
     * checks and fails the match.
     */
    private boolean isValidate(){
        if (TextUtils.isEmpty(etPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etPinNo, getString(R.string.enter_digit));
            return false;
        }else if (etPinNo.getText().toString().length()!=4){
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.enter_di));
            return false;
        }
        else if (TextUtils.isEmpty(etRepeatPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.re_enter_pipn));
            return false;
        }
        else if (!etPinNo.getText().toString().equalsIgnoreCase(etRepeatPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etPinNo, getString(R.string.same_pin));
            return false;
        }

        return true;
    }

    @Override
    public void onSuccess(CreatePinResponse response) {
        // Re-enable touch interaction
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoading.setVisibility(View.GONE);
        Snackbar.make(etPinNo, "Pin created successfully.", Snackbar.LENGTH_LONG).show();
        // Saved before the next line clears the field; swapping the order would store an empty
        // string.
        CommonUtils.savePreferencesString(GeneratePinActivity.this, "USER_PIN_NO", etPinNo.getText().toString());
        etPinNo.setText("");
        etRepeatPinNo.setText("");
        // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so pressing back
        // from home cannot return here.
        startActivity(new Intent(GeneratePinActivity.this,HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }

    @Override
    public void onFailure(String message) {
        // Re-enable touch interaction
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoading.setVisibility(View.GONE);
        Snackbar.make(etPinNo, message, Snackbar.LENGTH_LONG).show();
        etPinNo.setText("");
        etRepeatPinNo.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title and status colour are set again each time the screen
        // comes back to the foreground.
        app_bar_title.setText("Generate your Pin No.");
        CommonUtils.setStatusColor(this, R.color.view_gray);
    }

    public void back() {
        onBackPressed();
    }

    public void home() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * The params array is never read; the request comes from the constructor.
     */
    class GeneratePinAsysnTask extends AsyncTask<Call, Void, User> {

        GeneratePinRequest request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public GeneratePinAsysnTask(GeneratePinRequest request) {
            this.request = request;
        }

        @Override
        protected User doInBackground(Call... params) {
            // The service receives the activity, which is its GeneratePinCallBack, along with the
            // request.
            return new GeneratePinService(GeneratePinActivity.this).generatePinApi(request);
        }

        @Override
        protected void onPostExecute(User userResponse) {
            super.onPostExecute(userResponse);
            // The returned User is only logged; the UI changes happen in the callback methods.
            Log.d(ContentValues.TAG, "UserResponse" + userResponse);
        }


    }
}
