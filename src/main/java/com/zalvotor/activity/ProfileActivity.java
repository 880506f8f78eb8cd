/*
 * Shows the signed-in user's profile from stored preferences and fetches activity counts from the
 * server. onResume repeats the whole refresh each time the screen comes back to the front. It
 * fills name, email, address, phone and pictures from preferences, then sets the pin label and
 * generateStatus according to whether a stored pin exists, and then requests the counts, which
 * arrive in onSuccess. changePinClick uses generateStatus to choose between generating and
 * changing the pin; its click wiring comes from ProfileActivity_ViewBinding through
 * ButterKnife.bind in onCreate.
 */
package com.zalvotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.request.ProfileDataRequest;
import com.example.model.response.ProfileDataResponse;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.service.userAuthServices.ProfileDataService;
import com.squareup.picasso.Picasso;

public class ProfileActivity extends AppCompatActivity implements ProfileDataService.ProfileDataCallback {

    private String generateStatus;
    private ImageView ivRight;
    private ImageView ivLeft;
    private TextView tvHeader;
    TextView app_bar_title;
    ImageView ivProfileBack;
    ImageView ivProfilePic;
    ImageView ivEditProfile;
    TextView tvUserName;
    TextView tvAddress;
    TextView tvEmail;
    TextView tvPhoneNo;
    TextView tvChangePinNo;
    TextView tvMilestoneCount;
    TextView tvContactCount;
    TextView tvPropertyCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

    }

    /**
     * generateStatus is set in onResume, before the screen can take clicks; it matches the exact
     * text that setData writes, so no stored pin opens GeneratePinActivity and an existing pin
     * opens ChangePinActivity.
     */
    public void changePinClick(View view) {
        if (generateStatus.equalsIgnoreCase("Generate Password")) {
            startActivity(new Intent(this, GeneratePinActivity.class));

        } else {
            startActivity(new Intent(this, ChangePinActivity.class));
        }
    }

    public void editProfileClick(View view) {
        startActivity(new Intent(this, EditProfileActivity.class));

    }

    private void getProfileData() {
        tvUserName.setText(CommonUtils.getPreferencesString(this, "USER_NAME"));
        tvEmail.setText(CommonUtils.getPreferencesString(this, "email"));
        // A missing or empty address or phone sets the field to an empty string, which also clears
        // text left over from an earlier resume.
        if (CommonUtils.getPreferencesString(this, "USER_ADDRESS") != null &&
                !CommonUtils.getPreferencesString(this, "USER_ADDRESS").equalsIgnoreCase("")) {
            tvAddress.setText(CommonUtils.getPreferencesString(this, "USER_ADDRESS"));
        } else {
            tvAddress.setText("");
        }
        if (CommonUtils.getPreferencesString(this, "USER_PHONE_NO") != null &&
                !CommonUtils.getPreferencesString(this, "USER_PHONE_NO").equalsIgnoreCase("")) {
            tvPhoneNo.setText(CommonUtils.toPhone(CommonUtils.getPreferencesString(this, "USER_PHONE_NO")));
        } else {
            tvPhoneNo.setText("");
        }
        // Both images load from the same URL; without a URL, only the foreground picture gets the
        // placeholder, and ivProfileBack keeps what it already shows.
        if (CommonUtils.getPreferencesString(this, "USER_IMAGE_URL") != null &&
                !CommonUtils.getPreferencesString(this, "USER_IMAGE_URL").equalsIgnoreCase("")) {
            Picasso.with(this).load(CommonUtils.getPreferencesString(this, "USER_IMAGE_URL")).into(ivProfilePic);
            Picasso.with(this).load(CommonUtils.getPreferencesString(this, "USER_IMAGE_URL")).into(ivProfileBack);
        } else {
            ivProfilePic.setImageResource(R.mipmap.edit_user_icon);
        }
    }

    private void setData() {
        // A non-empty stored pin means one already exists, so the option becomes changing it.
        if (CommonUtils.getPreferencesString(this, "USER_PIN_NO") != null && !CommonUtils.getPreferencesString(this, "USER_PIN_NO").equalsIgnoreCase("")) {
            tvChangePinNo.setText(R.string.change_pin);
            generateStatus = "Change Pin Number";

        } else {
            tvChangePinNo.setText(R.string.gerate_pin);
            generateStatus = "Generate Password";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        app_bar_title.setText("Profile");
        CommonUtils.setStatusColor(this, R.color.view_gray);
        getProfileData();
        // setData runs on every resume, so generateStatus follows a pin that was created or
        // changed on another screen.
        setData();
        callApi();


    }

    /**
     * When offline, only a snackbar is shown, and the counts keep their current text.
     */
    private void callApi() {
        if (CommonUtils.isOnline(this)) {
            ProfileDataRequest requestModel = new ProfileDataRequest();
            requestModel.setMethod_name("user_status_count");
            requestModel.setUser_id(CommonUtils.getPreferencesString(this, "User_id"));
            ProfileDataService profileDataService = new ProfileDataService(this);
            profileDataService.getProfileData(requestModel);
        } else {
            CommonUtils.showSnackbar(tvAddress, getString(R.string.check_internet));
        }
    }

    @Override
    public void onSuccess(ProfileDataResponse response) {
        ProfileDataResponse.ProfileData data = response.getData();
        // Milestones are shown against a fixed total of 7, so 3 becomes "3/7"; appending "" turns
        // each count into a String, so setText takes the text overload and does not read the value
        // as a resource id.
        tvMilestoneCount.setText(data.getTotal_milestone()+ "/7");
        tvContactCount.setText(data.getTotal_contact() + "");
        tvPropertyCount.setText(data.getTotal_property() + "");
    }

    /**
     * A failed count request shows nothing, and the previous counts stay on screen.
     */
    @Override
    public void onFailure(String message) {

    }

    public void back() {
        onBackPressed();

    }

    /**
     * Clears the current task so that HomeActivity starts as its only activity.
     */
    public void home() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
