/*
 * A settings screen that runs as an activity. It shows the stored user name and phone number,
 * opens the profile and pin screens, resets milestones through ResetService, and logs out.
 * SettingFragment_ViewBinding, attached by ButterKnife.bind in onCreate, fills the view fields and
 * sends taps to the public action methods. onResume refreshes the pin label and generateStatus,
 * which changePin reads, and reset blocks touch input until ResetService answers through onSuccess
 * or onFailure.
 */
package com.zalvotor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.request.ResetRequest;
import com.example.model.response.ResetResponse;
import com.zalvotor.R;
import com.zalvotor.activity.ChangePinActivity;
import com.zalvotor.activity.GeneratePinActivity;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.activity.LoginActivity;
import com.zalvotor.activity.ProfileActivity;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.service.userAuthServices.ResetService;

public class SettingFragment extends AppCompatActivity implements HomeFragment.MenuButtonCallback, ResetService.Reset {


    /**
     * Set to this activity in onCreate and used wherever preferences, dialogs or toasts need a
     * Context.
     */
    private Context context;
    Toolbar toolbar;
    TextView app_bar_title, tvName, tvPhoneNo, tvChangepin;

    LinearLayout parent;

    ImageView iv_btn_back;
    ImageView iv_btn_home;
    ProgressBar pbLoader;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_fragment);
        // Binding must happen before setToolbar and getProfileData, which both use bound views.
        ButterKnife.bind(this);
        context = this;
        setToolbar();
        getProfileData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pin state is read again on every resume, so coming back from the generate or change
        // pin screen updates the label.
        setData();
        CommonUtils.setStatusColor(SettingFragment.this, R.color.view_gray);
    }

    private void getProfileData() {
        tvName.setText(CommonUtils.getPreferencesString(context, "USER_NAME"));
        // A null or empty stored number blanks the phone field instead of being formatted by
        // toPhone.
        if (CommonUtils.getPreferencesString(context, "USER_PHONE_NO") != null && !CommonUtils.getPreferencesString(context, "USER_PHONE_NO").equalsIgnoreCase("")) {
            tvPhoneNo.setText(CommonUtils.toPhone(CommonUtils.getPreferencesString(context, "USER_PHONE_NO")));
        } else tvPhoneNo.setText("");
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        app_bar_title.setText("Settings");
    }

    public void back(){
        onBackPressed();

    }


    public void home(){
        // CLEAR_TASK with NEW_TASK removes every activity in the task, this one included, and
        // starts a fresh HomeActivity as its root.
        Intent intent = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void reset() {
        CommonUtils.showDialog(this, "Are you sure you want to reset milestones?", new DialogCallback() {
            @Override
            public void onYes(String str) {
                // When offline, only a snackbar is shown and no request is sent.
                if (CommonUtils.isOnline(context)) {
                    pbLoader.setVisibility(View.VISIBLE);
                    // Block touches while the reset request runs
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    ResetRequest resetRequest = new ResetRequest();
                    resetRequest.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                    resetRequest.setMethod_name("reset");
                    // This activity is passed as the Reset callback, so the outcome arrives in
                    // onSuccess or onFailure below.
                    new ResetService(SettingFragment.this).reset(resetRequest);
                } else
                    CommonUtils.showSnackbar(tvName, getString(R.string.check_internet));
            }
        });
    }

    public void myProfile() {
        Intent intent = new Intent(this, ProfileActivity.class);
        startActivity(intent);
    }



    /**
     * Assigned only in setData, so it is null until the first onResume; changePin relies on that
     * having run.
     */
    String generateStatus;

    public void changePin() {
    // Matches the marker that setData writes when no pin is stored, ignoring case; any other
    // value, such as "Change Pin", opens the change screen.
    if (generateStatus.equalsIgnoreCase("Generate Password")) {
            Intent intent = new Intent(this, GeneratePinActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ChangePinActivity.class);
            startActivity(intent);
        }
    }

    public void logout() {
        CommonUtils.showDialog(this, "Are you sure you wants to exit your profile?", new DialogCallback() {
            @Override
            public void onYes(String str) {
                // Preferences are cleared before LoginActivity starts in a cleared task, so Back
                // reopens neither this screen nor Home.
                CommonUtils.clearPreferences(context);
                Intent intent = new Intent(SettingFragment.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // finish closes this screen immediately, without waiting for the cleared task to
                // drop it.
                finish();
            }
        });
    }

    private void setData() {
        // A non-empty stored pin means one already exists, so the label offers to change it;
        // otherwise it offers to generate one. For example, an empty string stored under
        // USER_PIN_NO gives "Generate Pin".
        if (CommonUtils.getPreferencesString(SettingFragment.this, "USER_PIN_NO") != null && !CommonUtils.getPreferencesString(SettingFragment.this, "USER_PIN_NO").equalsIgnoreCase("")){
            tvChangepin.setText("Change Pin Number");
            generateStatus ="Change Pin";
        }else{
            tvChangepin.setText("Generate Pin");
            generateStatus ="Generate Password";
        }
    }
    @Override
    public void onSuccess(ResetResponse resetResponse) {
        // Restores the touch input that reset blocked, then hides the loader; the response body
        // itself is not read.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(tvName, "Reset Successfully");

    }

    @Override
    public void onFailure(String errorMessage) {
        // Undoes the same blocking as onSuccess, then shows the service's message unchanged.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(tvName, errorMessage);
    }

    /**
     * Required by HomeFragment.MenuButtonCallback; this screen ignores the event.
     */
    @Override
    public void clickEvent(String se) {

    }
}
