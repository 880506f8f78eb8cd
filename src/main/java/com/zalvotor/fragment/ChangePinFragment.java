/*
 * Changes a four-digit PIN. The view binding routes taps on the change button to changeClick. That
 * method hides the keyboard and validates the three fields. When the device is online, it blocks
 * touches, shows the spinner and runs a GeneratePinAsysnTask, whose GeneratePinService reports
 * back through onSuccess or onFailure. Both callbacks lift the touch block. Success also saves the
 * new PIN, resets the activity toolbar according to the FRAGMENT_TRANSACTION argument and pops the
 * back stack. onActivityCreated has to run before a success callback, because it looks up the
 * toolbar views that onSuccess changes.
 */
package com.zalvotor.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

public class ChangePinFragment extends Fragment implements GeneratePinService.GeneratePinCallBack {
    EditText etOldPinNo;
    EditText etNewPinNo;
    EditText etRepeatPinNo;
    TextView tvChange;
    ProgressBar pbLoading;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private ChangePinCallBack changePinCallBack;
    private ImageView ivRight, ivLeft;
    private TextView tvHeader;
    private String transactionValue;
    private Context context;
    private LinearLayout toolbarBottom;

    public interface ChangePinCallBack {

        void sideMenuPin(String message);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_pin_fragment, container, false);
        ButterKnife.bind(this,view);
        // Requires an arguments bundle; the FRAGMENT_TRANSACTION value stored here later decides
        // how onSuccess restores the toolbar.
        transactionValue = getArguments().getString("FRAGMENT_TRANSACTION");
        return view;
    }

    public void changeClick() {
        CommonUtils.hideSoftKeyboard(getActivity());
        if (isValidate()) {

            if (CommonUtils.isOnline(context)) {
                pbLoading.setVisibility(View.VISIBLE);
                // Touches stay blocked until onSuccess or onFailure clears the flag, so the form
                // cannot be resubmitted while the request is in flight.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The user id comes from saved preferences. The repeat field is sent as the new
                // PIN, and validation has just made it equal to etNewPinNo.
                GeneratePinRequest request = new GeneratePinRequest(CommonUtils.getPreferencesString(context, "User_id"), "changePin", etRepeatPinNo.getText().toString(), etOldPinNo.getText().toString());
                new GeneratePinAsysnTask(request).execute();
            } else {
                CommonUtils.showSnackbar(etNewPinNo, getString(R.string.check_internet));
            }
        }

    }

    /**
     * Checks run in order, and the first failure shows its snackbar and returns false. The old PIN
     * must be present and four characters long. The new PIN must be present, four characters long
     * and different from the old one. The repeat must be present and match the new PIN. For
     * example, old 1234 with new 1234 stops at the same-PIN check, and new 5678 with repeat 5679
     * stops at the last check.
     */
    private boolean isValidate() {

        if (TextUtils.isEmpty(etOldPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etOldPinNo, "Please enter 4 digit old Password");
            return false;
        }

        if (etOldPinNo.getText().toString().length() != 4) {
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.enter_di));
            return false;
        }

        if (TextUtils.isEmpty(etNewPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etNewPinNo, "Please enter 4 digit new pin number.");
            return false;
        }

        if (etNewPinNo.getText().toString().length() != 4) {
            CommonUtils.showSnackbar(etNewPinNo, getString(R.string.enter_di));
            return false;
        }
        if (etNewPinNo.getText().toString().equalsIgnoreCase(etOldPinNo.getText().toString())){
            CommonUtils.showSnackbar(etRepeatPinNo, "Old pin number and new pin number should not be same");
            return false;
        }


        if (TextUtils.isEmpty(etRepeatPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.re_enter_pipn));
            return false;
        }
        if (!etNewPinNo.getText().toString().equalsIgnoreCase(etRepeatPinNo.getText().toString())) {
            CommonUtils.showSnackbar(etRepeatPinNo, getString(R.string.same_pin));
            return false;
        }


        return true;
    }

    @Override
    public void onSuccess(CreatePinResponse response) {
        // Back still works during the request: once this screen has left, only the touch block
        // is lifted.
        if (!isAdded()) {
            ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoading.setVisibility(View.GONE);
        Snackbar.make(etRepeatPinNo, "Pin created successfully.", Snackbar.LENGTH_LONG).show();
        // The new PIN is read and saved before the fields are cleared below; in the other order an
        // empty string would be stored.
        CommonUtils.savePreferencesString(context, "USER_PIN_NO", etNewPinNo.getText().toString());
        etNewPinNo.setText("");
        etOldPinNo.setText("");
        etRepeatPinNo.setText("");
        // When the argument is ProfileFragment, the header goes back to Profile and the right icon
        // is hidden. Any other value keeps the settings icon that onActivityCreated set up.
        if(transactionValue.equalsIgnoreCase("ProfileFragment")){
            ivRight.setVisibility(View.INVISIBLE);
            tvHeader.setText("Profile");
        }else {
            ivRight.setVisibility(View.VISIBLE);
        }

        // Leaves this screen and returns to whatever the back stack held beneath it.
        getFragmentManager().popBackStack();

    }

    @Override
    public void onFailure(String message) {
        // Back still works during the request: once this screen has left, only the touch block
        // is lifted.
        if (!isAdded()) {
            ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoading.setVisibility(View.GONE);
        // Unlike success, failure stays on this screen and clears all three fields, so the user
        // retypes every PIN.
        Snackbar.make(etOldPinNo, message, Snackbar.LENGTH_LONG).show();
        etNewPinNo.setText("");
        etOldPinNo.setText("");
        etRepeatPinNo.setText("");

    }

    /**
     * Runs the PIN request off the main thread. The User result is only logged; the UI reacts
     * through the onSuccess and onFailure callbacks instead.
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
            // The service receives this fragment as its GeneratePinCallBack.
            return new GeneratePinService(ChangePinFragment.this).generatePinApi(request);
        }

        @Override
        protected void onPostExecute(User result) {
            super.onPostExecute(result);
            Log.d(ContentValues.TAG, "UserResponse" + result);

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar turns view_gray again after another screen
        // has changed it.
        CommonUtils.setStatusColor(((HomeActivity) context), R.color.view_gray);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These are toolbar views of the activity, not of this fragment's layout, so they are
        // looked up through the activity once it exists.
        tvHeader = (TextView) getActivity().findViewById(R.id.tvHeader);

        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivRight.setImageResource(R.mipmap.settings);
        ivRight.setVisibility(View.VISIBLE);
        tvHeader.setText(R.string.change_pin);

    }
}
