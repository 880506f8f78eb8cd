/*
 * Shows one contact from the arguments bundle and offers call, text, email, edit and delete
 * actions on it. onCreateView reads the contact from "data" and, when a MileStonesDesignDetail
 * arrives under "data2", also the "name" and "icon" shown in tvBudget. The visibility of tvBudget
 * then decides which container editProfile replaces and which HomeActivity list records the new
 * fragment. callClick asks for CALL_PHONE through checkCallPermission, and
 * onRequestPermissionsResult calls callClick again once it is granted. iv_delete confirms with a
 * dialog, blocks touches while a Retrofit delete request runs, then lifts the block and goes back
 * on success.
 */
package com.zalvotor.fragment.resources;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.DeleteResourceRequest;
import com.example.model.response.CalenderResponse;
import com.example.model.response.ContactResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactDetailsFragment extends Fragment {

    /**
     * Set only when a MileStonesDesignDetail came under "data2"; its presence makes tvBudget
     * visible, and it is passed on to EditContactFragment.
     */
    MileStonesDesignDetail designDetail;

    TextView app_bar_title;

    ImageView ivProfilePic;

    TextView tvEditProfile;

    TextView tvContactNo;

    TextView tvContactList;

    TextView tvAddress;

    TextView tvEmail;

    ImageView ivMssg;

    ImageView ivCall;

    LinearLayout ll_picname;

    TextView tv_picname;

    TextView tvBudget;

    /**
     * The contact read from the "data" argument in onCreateView; callClick, mssgClick and
     * sendEmial do nothing while it is null.
     */
    ContactResponse.Contacts contactVO;

    /**
     * The activity's toolbar, looked up in onActivityCreated and hidden there and again in
     * onResume.
     */
    Toolbar toolbar;

    /**
     * Set in onAttach; the code casts it to HomeActivity in several places, so this fragment
     * expects to be attached to that activity.
     */
    private Context context;
    /**
     * Tags the CALL_PHONE request so onRequestPermissionsResult can tell its result apart from
     * other requests.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Label for tvBudget, read only when designDetail is present and forwarded to
     * EditContactFragment in that case.
     */
    String name;
    ProgressBar pbLoader;
    /**
     * Drawable resource id for tvBudget, set and forwarded under the same condition as name.
     */
    int icon;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public ContactDetailsFragment() {
        // Required empty public constructor
    }

    @SuppressLint("InlinedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.contact_details_fragment, container, false);
        // Fills the view fields and click handlers through ContactDetailsFragment_ViewBinding, so
        // they stay null until this call.
        ButterKnife.bind(this, view);
        app_bar_title.setText("Contact Detail");

        // Assumes an arguments bundle was set; the contact comes from "data" and the optional
        // MileStonesDesignDetail from "data2".
        contactVO = (ContactResponse.Contacts) getArguments().get("data");
        designDetail = (MileStonesDesignDetail) getArguments().get("data2");

        if (designDetail != null) {
            name = (String) getArguments().get("name");
            // A "name" and an "icon" entry are expected whenever "data2" is set: casting a missing
            // icon to int throws when it unboxes null.
            icon = (int) getArguments().get("icon");
            tvBudget.setVisibility(View.VISIBLE);
            tvBudget.setText(name);
            // The icon goes on the left of the text; the zeros leave the other three sides without
            // a drawable.
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            tvBudget.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
        } else
            tvBudget.setVisibility(View.GONE);

        // With no contact, the views keep the values they were inflated with.
        if (contactVO != null)
            setValue();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Locks the drawer closed each time this screen comes to the front.
        DrawerLayout drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        toolbar.setVisibility(View.GONE);
        // Colours the status bar blue and records that colour in HomeActivity.resourcestatus.
        CommonUtils.setStatusColor(((HomeActivity) context), R.color.blue);
        HomeActivity.resourcestatus = R.color.blue;
    }

    public void callClick() {
        if (contactVO != null) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL places the call directly instead of opening the dialler, which is why
            // CALL_PHONE must be granted first.
            callIntent.setData(Uri.parse("tel:" + contactVO.getPhone_number()));

            // Without the permission no call is placed now; checkCallPermission requests it, and
            // the result handler calls back into callClick once granted.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                checkCallPermission();
            } else {
                startActivity(callIntent);
            }
        }
    }


    public void mssgClick(View view) {
        if (contactVO != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("sms:"));
            // The number is passed in the "address" extra, while the URI itself carries only the
            // sms scheme.
            intent.putExtra("address", contactVO.getPhone_number());
            startActivity(intent);
        }
    }


    public void editProfile() {

        EditContactFragment fragment = new EditContactFragment();

        Bundle bundle = new Bundle();

        // Both objects go to the edit screen; designDetail may be null.
        bundle.putSerializable("data", contactVO);
        bundle.putSerializable("data2", designDetail);

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // tvBudget is visible exactly when onCreateView found designDetail, so this picks the
        // container and the HomeActivity list for that mode.
        if (tvBudget.getVisibility() == View.VISIBLE) {
            fragmentTransaction.replace(R.id.flContainer, fragment, "editContactFragment");
            HomeActivity.milestones.add(fragment);
            // name and icon are added only in this branch, matching the keys onCreateView reads
            // when "data2" is set.
            bundle.putString("name", name);
            bundle.putInt("icon", icon);
        } else {
            fragmentTransaction.replace(R.id.flContainer2, fragment, "editContactFragment");
            HomeActivity.resources.add(fragment);
        }

        // The bundle is attached before commit, so the new fragment still sees name and icon even
        // though they were put after replace.
        fragment.setArguments(bundle);

        // The back stack entry lets back return to this detail screen.
        fragmentTransaction.addToBackStack("editContactFragment");
        fragmentTransaction.commit();
    }

    public void sendEmial() {

        // A null or empty email does nothing.
        if (contactVO != null && contactVO.getEmail() != null && !contactVO.getEmail().equals("")) {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps; subject and body
            // start empty.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", contactVO.getEmail(), null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(intent, "Complete Action Using"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up from the activity and hidden; onResume hides it again whenever this screen
        // returns to the front.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Copies the contact into the views, showing the photo when an image URL is set and the name's
     * initials otherwise.
     */
    private void setValue() {

        tvEditProfile.setText(contactVO.getName());
        tvAddress.setText(contactVO.getAddress());
        tvEmail.setText(contactVO.getEmail());
        // The stored number is formatted by CommonUtils.toPhone for display only; calls and texts
        // use the raw number.
        tvContactNo.setText(CommonUtils.toPhone(contactVO.getPhone_number()));

        if (contactVO.getImage() != null && !contactVO.getImage().equals("")) {
            ll_picname.setVisibility(View.GONE);
            // The photo is loaded at 250 by 250 pixels, and the initials block is hidden.
            Picasso.with(context).load(contactVO.getImage())
                    .resize(250, 250)
                    .into(ivProfilePic);
        } else {
            ll_picname.setVisibility(View.VISIBLE);
            // Words are split on runs of spaces, so extra spaces make no empty word; an empty
            // name shows no initial.
            String values[] = contactVO.getName().trim().split(" +");

            // Two or more words give the first letters of the first two, e.g. "Ann Lee Ray" gives
            // "AL"; a single word such as "Ann" gives "A".
            if (values.length > 1)
                tv_picname.setText(values[0].charAt(0) + "" + values[1].charAt(0));
            else
                tv_picname.setText(values[0].isEmpty() ? "" : values[0].charAt(0) + "");
        }

        // This code never hides tvContactList, so when getInPhone is false it keeps the visibility
        // it was inflated with.
        if (contactVO.getInPhone())
            tvContactList.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the contact on the server only after the user confirms in the dialog.
     */
    public void iv_delete() {

        CommonUtils.showDialog(context, "Do you really want to delete this contact?", new DialogCallback() {
            @Override
            public void onYes(String msg) {
                pbLoader.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE blocks touches on the whole window until a callback clears
                // it, which is why every path in both callbacks clears it.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                DeleteResourceRequest request = new DeleteResourceRequest();
                request.setId(contactVO.getId());
                request.setMethod_name("delete_data");
                request.setTablename("user_task_contact");
                request.setImage_url("");

                Log.e("<<<<REQUEST>>>>", new Gson().toJson(request));

                // Each delete builds a fresh service through ServiceGenerator with the given
                // credentials and key.
                MyService service = ServiceGenerator.createService(MyService.class, "YOUR_API_USER", "YOUR_API_PASSWORD");
                Call<CalenderResponse> call = service.deleteResource("YOUR_API_KEY", request);

                // Retrofit runs the call off the main thread and delivers both callbacks on the
                // main thread, so they may touch views.
                call.enqueue(new Callback<CalenderResponse>() {
                    @Override
                    public void onResponse(Call<CalenderResponse> call, Response<CalenderResponse> response) {
                        // Back is not blocked during the request: once this screen has left,
                        // only the touch block is lifted.
                        if (!isAdded()) {
                            ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            return;
                        }
                        // A null body means no parsed success response, e.g. for an HTTP error
                        // code; the screen is then only unlocked, with no message.
                        if (response.body() != null) {
                            Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            pbLoader.setVisibility(View.GONE);

                            // Status 1 is success: a snackbar confirms and the activity goes back;
                            // any other status shows the server's msg.
                            if (response.body().getStatus() == 1) {
                                CommonUtils.showSnackbar(tvBudget, "Contact deleted successfully");
                                ((HomeActivity) context).onBackPressed();

                            } else
                                CommonUtils.showSnackbar(tvBudget, response.body().getMsg());
                        } else {
                            // unlock the screen even when the server sent no body
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            pbLoader.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CalenderResponse> call, Throwable t) {
                        // Back is not blocked during the request: once this screen has left,
                        // only the touch block is lifted.
                        if (!isAdded()) {
                            ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            return;
                        }
                        // A network or parsing failure unlocks the screen and shows a generic
                        // message.
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        pbLoader.setVisibility(View.GONE);
                        Log.e("<<<ERROR>>>", t.getMessage());
                        CommonUtils.showSnackbar(tvBudget, "Something went wrong!");
                    }
                });
            }
        });
    }

    /**
     * Same as pressing back in HomeActivity.
     */
    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    public void home() {
        Intent mStartActivity = new Intent(context, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK finishes the current task and starts a fresh HomeActivity,
        // dropping the whole back stack.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }

    ///check permissions
    private void checkCallPermission() {

        // Collects the permissions still missing; with only CALL_PHONE checked, the list holds
        // zero or one entry.
        int call = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (call != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.CALL_PHONE);


        if (!listPermissionsNeeded.isEmpty()) {
            // The fragment's own requestPermissions routes the answer to
            // onRequestPermissionsResult below.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    PERMISSION_REQUEST_CODE);
        } else {
            // If the permission was granted in the meantime, the call goes ahead directly.
            callClick();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case PERMISSION_REQUEST_CODE: {

                Map<String, Integer> perms = new HashMap<>();
                // CALL_PHONE starts as granted in the map and is then overwritten from the
                // returned results.
                perms.put(android.Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);

                // An empty grantResults, as when the request is interrupted, leaves everything as
                // it was.
                if (grantResults.length > 0) {

                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    if (perms.get(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        callClick();
                    } else {

                        // The rationale check is true after a plain denial and false once the user
                        // has chosen not to be asked again, so that case points to settings
                        // instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale((HomeActivity) context, android.Manifest.permission.CALL_PHONE)) {

                            showDialogOK(getString(R.string.premission_not_allowed_alert_mgs),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {

                                                case DialogInterface.BUTTON_POSITIVE:
                                                    // OK asks again through checkCallPermission, which
                                                    // leads back into this handler.
                                                    checkCallPermission();
                                                    break;

                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    dialog.dismiss();
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(context, "Go to settings and enable permissions", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }

                break;
            }

            default: {
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    /**
     * Both buttons share one listener, which tells them apart by its which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        // The builder is themed with AlertDialogCustom through a ContextThemeWrapper.
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));

        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener).create().show();

    }
}
