/*
 * Shows and edits the signed-in user's profile. Fields are filled from stored preferences and
 * checked on save. The request is sent through EditProfileService on a background AsyncTask, and
 * the service's onSuccess or onFailure callback restores the screen and writes returned values
 * back to preferences. A photo can come from the camera or the gallery once camera and storage
 * permissions are granted; it is scaled off the main thread and its content Uri kept in uri, which
 * both marks the profile as changed and supplies the file path sent. The host must be a
 * HomeActivity, since context is cast to it for navigation, status colour and toolbar actions.
 */
package com.zalvotor.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.model.request.EditProfileRequest;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.entities.User;
import com.lorberel.logic.service.userAuthServices.EditProfileService;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class EditProfileFragment extends Fragment implements EditProfileService.EditProfileCallBack {
    private static final String TAG = EditProfileFragment.class.getSimpleName();

    /**
     * Set in onAttach and cast to HomeActivity throughout, so hosting this fragment in any other
     * activity throws ClassCastException at the first such cast.
     */
    private Context context;
    /**
     * Uri of the scaled copy made by grabImage; once non-null, isChanged treats the profile as
     * changed and saveProfileClick resolves it to a real file path for the request.
     */
    private Uri uri;
    /**
     * Unscaled source image: the Uri the gallery returns, or the FileProvider Uri the camera was
     * told to write to.
     */
    private Uri uriTemp;
    /**
     * File the camera writes into, exposed through uriTemp.
     */
    private File photo;
    /**
     * Request codes tell results apart: 1 and 2 in onActivityResult, 101 in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_GALL = 1;
    private static final int REQUEST_CAM = 2;
    private static final int PERMISSION_REQUEST_CODE = 101;
    private Toolbar toolbar;
    private TextView tvHeader;
    private ImageView ivLeft, ivRight;
    /**
     * These fields are not private because EditProfileFragment_ViewBinding assigns them directly
     * during ButterKnife.bind and clears them on unbind.
     */
    ProgressBar pvLoader;
    TextView tvSave;
    TextView tvCancel;
    ImageView ivClickImage;
    ImageView ivProfileBack;
    EditText etPhoneNo;
    EditText etEmail;
    EditText etAddress;
    EditText etFullName;
    ImageView ivProfilePic;

    /**
     * callback to update pic.
     */
    public interface OnPicChangeCallBack {
        void doneButtionClick(String stringImagePath);
    }

    /**
     * calls on attachment of fragment with parent activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for preference access, dialogs and the HomeActivity casts.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_profile_fragment, container, false);
        // Binding must come before getProfileData, because the EditText and ImageView fields are
        // null until bound.
        ButterKnife.bind(this, view);
        getProfileData();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the status bar colour is restored after returning from
        // the camera, gallery or another screen.
        CommonUtils.setStatusColor(((HomeActivity) context), R.color.view_gray);
    }

    //set profile values
    private void getProfileData() {
        // Name and email are copied from preferences as stored. Address and phone fall back to an
        // empty field when missing or empty, and the photo falls back to a placeholder icon.
        etFullName.setText(CommonUtils.getPreferencesString(context, "USER_NAME"));
        etEmail.setText(CommonUtils.getPreferencesString(context, "email"));

        // Example: a stored address of "" and no stored address both give an empty field, matching
        // the normalisation in isChanged.
        if (CommonUtils.getPreferencesString(context, "USER_ADDRESS") != null && !CommonUtils.getPreferencesString(context, "USER_ADDRESS").equalsIgnoreCase(""))
            etAddress.setText(CommonUtils.getPreferencesString(context, "USER_ADDRESS"));
        else
            etAddress.setText("");

        if (CommonUtils.getPreferencesString(context, "USER_PHONE_NO") != null && !CommonUtils.getPreferencesString(context, "USER_PHONE_NO").equalsIgnoreCase(""))
            etPhoneNo.setText(CommonUtils.getPreferencesString(context, "USER_PHONE_NO"));
        else
            etPhoneNo.setText("");

        // Picasso fetches the saved image URL asynchronously and fills the view when loaded.
        if (CommonUtils.getPreferencesString(context, "USER_IMAGE_URL") != null && !CommonUtils.getPreferencesString(context, "USER_IMAGE_URL").equalsIgnoreCase(""))
            Picasso.with(context).load(CommonUtils.getPreferencesString(context, "USER_IMAGE_URL")).into(ivProfilePic);
        else
            ivProfilePic.setImageResource(R.mipmap.edit_user_icon);
    }

    //validate
    private boolean isValidate() {

        // Checks run in a fixed order and stop at the first failure, showing one snackbar and
        // returning false. For example, a name "Ann2" fails isAlpha before the address is looked
        // at. The last check rejects a save with nothing changed.
        if (TextUtils.isEmpty(this.etFullName.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.enter_name));
            return false;
        } else if (!CommonUtils.isAlpha(this.etFullName.getText().toString())) {
            CommonUtils.showSnackbar(etFullName, "Characters Expected!");
            return false;
        } else if (TextUtils.isEmpty(this.etAddress.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.address));
            return false;
        } else if (TextUtils.isEmpty(this.etEmail.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.enter_email));
            return false;
        } else if (!CommonUtils.isValidEmail(this.etEmail.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.valid_email));
            return false;
        } else if (TextUtils.isEmpty(this.etPhoneNo.getText().toString())) {
            CommonUtils.showSnackbar(etPhoneNo, getString(R.string.enter_phone_no));
            return false;
        } else if (!CommonUtils.isValidMobile(this.etPhoneNo.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.min_password));
            return false;
        } else if (!isChanged()) {
            CommonUtils.showSnackbar(etEmail, "No Changes to apply");
            return false;
        }
        return true;
    }

    //values match for changes
    private boolean isChanged() {
        // Current field text is compared with stored values. Address and phone are normalised to
        // "" when missing, so an empty field against no stored phone counts as unchanged. Name and
        // email are compared as stored, so a missing stored name counts as a change.
        String userName = CommonUtils.getPreferencesString(context, "USER_NAME");
        String email = CommonUtils.getPreferencesString(context, "email");
        String address = CommonUtils.getPreferencesString(context, "USER_ADDRESS") != null && !CommonUtils.getPreferencesString(context, "USER_ADDRESS").equalsIgnoreCase("") ? CommonUtils.getPreferencesString(context, "USER_ADDRESS") : "";
        String mobile = CommonUtils.getPreferencesString(context, "USER_PHONE_NO") != null && !CommonUtils.getPreferencesString(context, "USER_PHONE_NO").equalsIgnoreCase("") ? CommonUtils.getPreferencesString(context, "USER_PHONE_NO") : "";

        if (!this.etFullName.getText().toString().equals(userName)) {
            return true;
        } else if (!this.etAddress.getText().toString().equals(address)) {
            return true;
        } else if (!this.etEmail.getText().toString().equals(email)) {
            return true;
        } else if (!this.etPhoneNo.getText().toString().equals(mobile)) {
            return true;
        } else if (uri != null) {
            return true;
        }
        return false;
    }

    //upload profile picture
    public void imageSetClick(View view) {
        // From API 23 permissions are granted at run time and must be checked first; on older
        // versions they are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermission();
        } else
            optionUpload();
    }

    //back to previous screen
    public void cancleClick(View view) {
        ((HomeActivity) context).onBackPressed();
    }

    //save profile detail
    public void saveProfileClick(View view) {

        // Nothing is sent unless validation passes and CommonUtils.isOnline reports a connection;
        // offline, only a snackbar is shown.
        if (isValidate()) {
            if (CommonUtils.isOnline(context)) {
                // FLAG_NOT_TOUCHABLE blocks every touch on the window while the request runs. Only
                // onSuccess and onFailure clear it, so if neither is called the screen stays
                // locked.
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                pvLoader.setVisibility(View.VISIBLE);

                // With a new photo the request carries the file path resolved from uri; without
                // one it carries an empty string in that position.
                if (uri != null) {
                    // The user id is read from the "User_id" preference, which onSuccess rewrites
                    // from the server's reply.
                    EditProfileRequest request = new EditProfileRequest(CommonUtils.getPreferencesString(context, "User_id"),
                            this.etFullName.getText().toString(),
                            this.etAddress.getText().toString(),
                            this.etEmail.getText().toString(),
                            this.etPhoneNo.getText().toString(),
                            CommonUtils.getRealPathFromURI(context, uri),
                            "updateProfile");

                    // doInBackground takes no arguments; the request travels in the constructor.
                    new EditProfileAsysnTask(request).execute();
                } else {
                    EditProfileRequest request = new EditProfileRequest(CommonUtils.getPreferencesString(context, "User_id"),
                            this.etFullName.getText().toString(),
                            this.etAddress.getText().toString(),
                            this.etEmail.getText().toString(),
                            this.etPhoneNo.getText().toString(),
                            "",
                            "updateProfile");
                    new EditProfileAsysnTask(request).execute();
                }
            } else {
                CommonUtils.showSnackbar(etEmail, getString(R.string.check_internet));
            }
        }
    }


    //call for details update
    class EditProfileAsysnTask extends AsyncTask<Call, Void, User> {
        /**
         * Built on the main thread from the field values at click time, so edits made while the
         * request runs are not sent.
         */
        EditProfileRequest request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
             }

        public EditProfileAsysnTask(EditProfileRequest request) {
            this.request = request;
        }

        @Override
        protected User doInBackground(Call... calls) {
            // The service call runs off the main thread. Passing the fragment as the callback is
            // how the result reaches onSuccess or onFailure.
            return new EditProfileService(EditProfileFragment.this).editProfileApi(request);
        }

        @Override
        protected void onPostExecute(User userResponse) {
            super.onPostExecute(userResponse);
            // The returned User is only logged; screen updates happen in the callbacks.
            Log.d(TAG, "UserResponse" + userResponse);
        }
    }


    //on success of profile update
    @Override
    public void onSuccess(User user) {
        // Unlocks the window and hides the loader, then shows the server's message.
        CommonUtils.hide_keyboard(((HomeActivity) context));
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pvLoader.setVisibility(View.GONE);
        Snackbar.make(etEmail, user.getResponseMessage(), Snackbar.LENGTH_LONG).show();
        // Every stored profile key is overwritten with the server's values, so a later
        // getProfileData and isChanged compare against the saved profile.
        CommonUtils.savePreferencesString(context, "email", user.getEmail());
        CommonUtils.savePreferencesString(context, "User_id", user.getId());
        CommonUtils.savePreferencesString(context, "USER_NAME", user.getUserName());
        CommonUtils.savePreferencesString(context, "USER_PIN_NO", user.getUserPin());
        CommonUtils.savePreferencesString(context, "USER_PHONE_NO", user.getPhoneNo());
        CommonUtils.savePreferencesString(context, "USER_ADDRESS", user.getAddress());
        CommonUtils.savePreferencesString(context, "USER_IMAGE_URL", user.getImage());
        ((HomeActivity) context).onBackPressed();
    }

    //on failure of profile update
    @Override
    public void onFailure(String msgResponse) {
        // Unlocks the screen and shows the message. The entered values and any picked photo are
        // kept, so saving can be retried.
        CommonUtils.hide_keyboard(((HomeActivity) context));
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pvLoader.setVisibility(View.GONE);
        Snackbar.make(etPhoneNo, msgResponse, Snackbar.LENGTH_LONG).show();
    }

    //check camera and storage permission
    private void checkStoragePermission() {
        // Only permissions not yet granted are requested. For example, with camera granted and
        // storage not, the request holds just WRITE_EXTERNAL_STORAGE; if both are granted, the
        // picker opens at once.
        int storagePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The fragment's own requestPermissions is used, so the answer comes back to this
            // fragment's onRequestPermissionsResult with code 101.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
        } else {
            optionUpload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Both permissions start as granted, so one left out of the request because it was
                // already granted still passes. The real results for the requested ones then
                // overwrite the defaults.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // An empty result array, as when the request is interrupted, does nothing and the
                // picker stays closed.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    // Check for both permissions
                    if (perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // both granted
                        optionUpload();
                    } else {
                        // Permission Denied
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // If the system would still show a rationale for either permission, a
                            // dialog explains it and OK asks again through checkStoragePermission.
                            // Otherwise the user has blocked further prompts, and only a toast is
                            // shown.
                            showDialogOK("Please provide camera and storage permission!",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkStoragePermission();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    dialog.dismiss();
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            // No further prompt is possible from here; the user has to change the
                            // permission in system settings.
                            Toast.makeText(context, "Go to settings and enable permission.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        // One listener serves both buttons and tells them apart by the which argument. With
        // setCancelable(false), the dialog closes only through a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setCancelable(false);
        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Opens the camera writing to a fresh temp file. The file is deleted right after creation, so
     * only its unique name is reserved for the camera app. If creation throws, a toast says so and
     * the camera is not opened.
     */
    private void pickImage_camera() {
        // The camera app writes the full-size picture to the Uri passed in EXTRA_OUTPUT, so the
        // result comes from uriTemp rather than the returned intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            photo = this.createTemporaryFile("picture", ".jpg");
            photo.delete();

        } catch (Exception e) {
            Log.e("Loog", "Can't create file to take picture!");
            CommonUtils.showToast(context, "Can't create file to take picture!");
            return;
        }
        // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
        // authority packageName + ".provider" covers this file's directory.
        uriTemp = FileProvider.getUriForFile(context, getActivity()
                .getPackageName() + ".provider", photo);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTemp);
        // The result returns to onActivityResult with code 2, which starts grabImage on uriTemp.
        startActivityForResult(intent, REQUEST_CAM);
    }

    @SuppressLint("NewApi")
    private File createTemporaryFile(String part, String ext)
            throws Exception {
        // Builds a hidden ".temp" folder under the external storage root. The mkdirs result is not
        // checked; if the folder is missing, createTempFile throws and pickImage_camera shows its
        // toast.
        File tempDir = Environment.getExternalStorageDirectory();
        tempDir = new File(tempDir.getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        // createTempFile inserts a unique random part between prefix and suffix, for example
        // "picture" + digits + ".jpg".
        return File.createTempFile(part, ext, tempDir);
    }

    public void grabImage() {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Bitmap> converter = new AsyncTask<Void, Void, Bitmap>() {
            // Created with the task and shown in onPreExecute; being non-cancelable, it blocks the
            // screen until onPostExecute dismisses it.
            ProgressDialog dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_DARK);

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.setMessage("Please wait...");
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Loads the full image from uriTemp, scales it with CommonUtils.scaleDown using
                // 400 and true, and stores the scaled image's Uri in uri. On any exception the
                // error is logged and uri keeps its previous value.
                context.getContentResolver().notifyChange(uriTemp, null);
                ContentResolver cr = context.getContentResolver();
                Bitmap bitmap = null;

                try {
                    bitmap = MediaStore.Images.Media.getBitmap(cr, uriTemp);
                    Bitmap decoded = CommonUtils.scaleDown(bitmap, 400, true);
                    uri = CommonUtils.getImageUri(context, decoded);
                } catch (Exception e) {
                    Log.e("<<<LOG>>>", "Failed to load", e);
                }
                // The unscaled bitmap is returned, but onPostExecute shows the image from uri, not
                // this bitmap.
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Runs on the main thread, so the image view is updated here rather than in
                // doInBackground.
                ivProfilePic.setImageURI(uri);
                dialog.dismiss();
            }
        };
        converter.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored. The gallery supplies its Uri in the intent, while
        // the camera relies on uriTemp being set before launch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALL) {
                uriTemp = data.getData();
                if (uriTemp != null) {
                    grabImage();
                }
            }

            // Checked separately from the gallery case; the request codes differ, so at most one
            // branch runs per result.
            if (requestCode == REQUEST_CAM && uriTemp != null) {
                grabImage();
            }
        }

    }

    private void optionUpload() {
        imagedialogbox();
    }

    private void imagedialogbox() {
        // The chooser is a non-cancelable dialog on a transparent background, anchored to the
        // bottom edge, without dimming the screen behind.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View layout = View.inflate(context, R.layout.set_image_dialog, null);
        dialogBuilder.setView(layout);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialogRemove = dialogBuilder.create();
        dialogRemove.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialogRemove.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim bit and keeps the other window flags.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        LinearLayout llCamera = (LinearLayout) layout.findViewById(R.id.llCamera);
        TextView tvGallery = (TextView) layout.findViewById(R.id.tvGallery);
        LinearLayout llCancel = (LinearLayout) layout.findViewById(R.id.llCancel);

        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes after the camera intent is started, whether or not
                // pickImage_camera managed to open the camera.
                pickImage_camera();
                dialogRemove.dismiss();
            }
        });

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK over external images, wrapped in a chooser titled "Pick From"; the
                // result comes back with code 1.
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Pick From"), REQUEST_GALL);
                dialogRemove.dismiss();
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRemove.dismiss();
            }
        });
        dialogRemove.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The header, toolbar and side icons belong to the activity's layout, not this fragment's
        // view, so they are looked up through getActivity once it exists.
        tvHeader = (TextView) getActivity().findViewById(R.id.tvHeader);
        tvHeader.setText(R.string.edit_profile);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Removes the toolbar's own navigation icon; ivLeft acts as the back button instead.
        toolbar.setNavigationIcon(null);

        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.back);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) context).onBackPressed();
            }
        });

        // The right icon calls HomeActivity.leftClick.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) context).leftClick();
            }
        });
    }


}
