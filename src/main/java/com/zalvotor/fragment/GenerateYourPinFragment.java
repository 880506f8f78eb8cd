/*
 * Lets the user type a four-digit PIN twice and sends it to the server. A tap on the generate
 * button, which the binding class wires, runs validation first. When the device is online, it then
 * shows the spinner, blocks touches on the whole window and starts a background task that calls
 * GeneratePinService with this fragment as its callback. The service's onSuccess or onFailure
 * lifts the touch block, hides the spinner and clears both fields. Success also stores the PIN in
 * preferences and restarts HomeActivity as a fresh task.
 */
package com.zalvotor.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.request.GeneratePinRequest;
import com.example.model.response.CreatePinResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.entities.User;
import com.lorberel.logic.service.userAuthServices.GeneratePinService;

import retrofit2.Call;

public class GenerateYourPinFragment extends Fragment implements GeneratePinService.GeneratePinCallBack {
    EditText etPinNo;
    EditText etRepeatPinNo;
    TextView tvGenerate;
    ImageView ivLeft;
    ImageView ivRight;
    ProgressBar pbLoading;

    private LinearLayout toolbarBottom;
    private TextView tvHeader;
    /**
     * Kept from onAttach so the callbacks can still reach the host window through the isAdded
     * branches after the fragment has left the screen.
     */
    private Context context;
    String generatePin;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.generate_pin, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }


    public void getGenerateClick(View view) {
        CommonUtils.hideSoftKeyboard(getActivity());
        if (isValidate()) {
            if (CommonUtils.isOnline(context)) {
                pbLoading.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE makes the window ignore every touch, so a second tap cannot
                // start another request; in this class only onSuccess and onFailure clear it.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // After validation the repeated text equals etPinNo, so either field gives the
                // same PIN; the user id comes from preferences and the action name is the fixed
                // "changePin".
                GeneratePinRequest pinRequest = new GeneratePinRequest(CommonUtils.getPreferencesString(context, "User_id"), "changePin", etRepeatPinNo.getText().toString(), generatePin);
                new GeneratePinAsysnTask(pinRequest).execute();
            } else {
                CommonUtils.showSnackbar(etPinNo, getString(R.string.check_internet));
            }
        }
    }

    /**
     * Runs the service call off the main thread; the screen reacts through the GeneratePinCallBack
     * methods, and onPostExecute only logs the returned User.
     */
    class GeneratePinAsysnTask extends AsyncTask<Call, Void, User> {
        GeneratePinRequest pinRequest;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public GeneratePinAsysnTask(GeneratePinRequest pinRequest) {
            this.pinRequest = pinRequest;
        }

        @Override
        protected User doInBackground(Call... params) {
            return new GeneratePinService(GenerateYourPinFragment.this).generatePinApi(pinRequest);
        }

        @Override
        protected void onPostExecute(User user) {
            super.onPostExecute(user);
            Log.d(ContentValues.TAG, "UserResponse" + user);
        }
    }

    public void toolRightClick(View view) {
        startActivity(new Intent(context, SettingFragment.class));
    }

    public void toolLeftClick(View view) {
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own snackbar: empty
     * PIN, length other than 4, empty repeat, mismatch. For example, "123" fails the length check,
     * "1234" with an empty repeat fails the third check, and "1234" against "1243" fails the last.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(etPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etPinNo, getString(R.string.enter_digit));
            return false;
        } else if (etPinNo.getText().toString().length() != 4) {
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.enter_di));
            return false;
        } else if (TextUtils.isEmpty(etRepeatPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.re_enter_pipn));
            return false;
        } else if (!etPinNo.getText().toString().equalsIgnoreCase(etRepeatPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etPinNo, getString(R.string.same_pin));
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(CreatePinResponse response) {
        // Back still works during the request: once this screen has left, only the touch block
        // is lifted.
        if (!isAdded()) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoading.setVisibility(View.GONE);
        Snackbar.make(etPinNo, "Pin created successfully.", Snackbar.LENGTH_LONG).show();
        // Must run before the fields are cleared below, or an empty string would be saved as the
        // PIN.
        CommonUtils.savePreferencesString(context, "USER_PIN_NO", etPinNo.getText().toString());
        etPinNo.setText("");
        etRepeatPinNo.setText("");
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, including
        // the one hosting this fragment, so Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    @Override
    public void onFailure(String msg) {
        // Back still works during the request: once this screen has left, only the touch block
        // is lifted.
        if (!isAdded()) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoading.setVisibility(View.GONE);
        Snackbar.make(etPinNo, msg, Snackbar.LENGTH_LONG).show();
        etPinNo.setText("");
        etRepeatPinNo.setText("");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These views belong to the activity's shared toolbar; ivLeft and ivRight here replace the
        // ivLeftFr and ivRightFr views that the binding assigned from the fragment layout.
        toolbarBottom = (LinearLayout) getActivity().findViewById(R.id.toolbarBottom);
        tvHeader = (TextView) getActivity().findViewById(R.id.tvHeader);
        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivRight.setImageResource(R.mipmap.settings);
        ivRight.setVisibility(View.VISIBLE);
        tvHeader.setText("Generate your Pin No.");
    }

    @Override
    public void onResume() {
        super.onResume();
        // toolbarBottom is assigned in onActivityCreated, which runs before onResume, so it is set
        // by now; the cast below needs the host to be a HomeActivity.
        toolbarBottom.setVisibility(View.VISIBLE);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
    }
}
