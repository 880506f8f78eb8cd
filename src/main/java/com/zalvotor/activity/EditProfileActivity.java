/*
 * Lets the user edit name, address, email, phone and profile picture, with the form pre-filled
 * from stored preferences. Choosing a picture goes through a runtime permission check on API 23
 * and above, then a bottom dialog offering camera or gallery, then onActivityResult; grabImage
 * scales the image down and stores its new Uri in the uri field. Saving validates the form,
 * requires at least one change, blocks touches and shows the loader, then runs
 * EditProfileAsysnTask, which calls EditProfileService with this activity passed in. onSuccess
 * writes the returned user back to preferences and leaves the screen, while onFailure only
 * restores the UI and shows the message.
 */
package com.zalvotor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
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
import com.zalvotor.fragment.EditProfileFragment;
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

public class EditProfileActivity extends AppCompatActivity implements EditProfileService.EditProfileCallBack {

    /**
     * Built from EditProfileFragment, so log lines from this activity carry that class's simple
     * name.
     */
    private final static String TAG = EditProfileFragment.class.getSimpleName();
    /**
     * REQUEST_GALL and REQUEST_CAM are told apart in onActivityResult; PERMISSION_REQUEST_CODE is
     * the one case onRequestPermissionsResult handles itself.
     */
    private static final int REQUEST_GALL = 1;
    private static final int REQUEST_CAM = 2;
    private final static int PERMISSION_REQUEST_CODE = 101;

    /**
     * These view fields are filled by EditProfileActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and are set back to null by its unbind.
     */
    TextView app_bar_title;

    ImageView ivProfileBack;

    ImageView ivProfilePic;

    EditText etFullName;

    EditText etAddress;

    ImageView ivClickImage;

    EditText etPhoneNo;

    EditText etEmail;

    TextView tvCancel;

    TextView tvSave;

    ProgressBar pvLoader;

    /**
     * A non-null uri means a new scaled picture was chosen: isChanged counts it as a change, and
     * saveProfileClick uses it to pick the upload branch.
     */
    private Uri uri;
    /**
     * Raw picture source, either the camera's output file Uri or the gallery result, read by
     * grabImage.
     */
    private Uri uriTemp;
    /**
     * Temp file the camera is told to write into; pickImage_camera deletes it right after creating
     * it, so only its unique path is used.
     */
    private File photo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Binding must come before getProfileData, which writes into the bound fields.
        ButterKnife.bind(this);
        getProfileData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the title and status bar colour are
        // restored after returning from the camera or gallery.
        app_bar_title.setText("Edit Your Profile");
        CommonUtils.setStatusColor(this, R.color.view_gray);
    }

    /**
     * A null or empty stored address or phone becomes "", so the fields start equal to the
     * baseline isChanged compares with. With no stored image URL the default icon is shown;
     * otherwise Picasso loads the URL into ivProfilePic.
     */
    private void getProfileData(){
        etFullName.setText(CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_NAME"));
        etEmail.setText(CommonUtils.getPreferencesString(EditProfileActivity.this, "email"));

        if (CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_ADDRESS") == null || CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_ADDRESS").equalsIgnoreCase("")) {
            etAddress.setText("");
        }else {
            etAddress.setText(CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_ADDRESS"));
        }

        if (CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_PHONE_NO") == null || CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_PHONE_NO").equalsIgnoreCase("")) {
            etPhoneNo.setText("");
        }else {
            etPhoneNo.setText(CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_PHONE_NO"));
        }

        if (CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_IMAGE_URL") == null || CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_IMAGE_URL").equalsIgnoreCase("")) {
            ivProfilePic.setImageResource(R.mipmap.edit_user_icon);
        }else {
            Picasso.with(this).load(CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_IMAGE_URL")).into(ivProfilePic);
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own snackbar: empty name,
     * name rejected by CommonUtils.isAlpha, empty email, invalid email, then no change. So a form
     * that is valid but untouched fails with "No Changes to apply".
     */
    private boolean isValidate(){
        if (TextUtils.isEmpty(etFullName.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.enter_name));
            return false;
        }else if (!CommonUtils.isAlpha(etFullName.getText().toString())) {
            CommonUtils.showSnackbar(etFullName, "Characters Expected!");
            return false;
        } else if (TextUtils.isEmpty(etEmail.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.enter_email));
            return false;
        } else if (!CommonUtils.isValidEmail(etEmail.getText().toString())) {
            CommonUtils.showSnackbar(etEmail, getString(R.string.valid_email));
            return false;
        }else if(!isChanged()){
            CommonUtils.showSnackbar(etEmail, "No Changes to apply");
            return false;
        }
        return true;
    }

    /**
     * Address and phone are normalised the same way as in getProfileData, while name and email are
     * compared as stored. For example, a stored address of null against an empty field counts as
     * equal, but typing "A" counts as a change. A non-null uri counts as a change even when no
     * text differs.
     */
    private boolean isChanged(){
        String userName = CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_NAME");
        String userEmail = CommonUtils.getPreferencesString(EditProfileActivity.this, "email");

        String userAddress;
        if (CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_ADDRESS") == null || CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_ADDRESS").equalsIgnoreCase("")) {
            userAddress = "";
        }else {
            userAddress = CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_ADDRESS");
        }

        String userPhoneNo;
        if (CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_PHONE_NO") == null || CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_PHONE_NO").equalsIgnoreCase("")) {
            userPhoneNo = "";
        }else {
            userPhoneNo = CommonUtils.getPreferencesString(EditProfileActivity.this, "USER_PHONE_NO");
        }

        return !etFullName.getText().toString().equals(userName)
                || !etAddress.getText().toString().equals(userAddress)
                ||!etEmail.getText().toString().equals(userEmail)
                ||!etPhoneNo.getText().toString().equals(userPhoneNo)
                || uri != null;
    }

    /**
     * On API 23 (M) and above, camera and storage permissions are checked at runtime first; below
     * that the picker dialog opens at once.
     */
    public void imageSetClick(View view){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EditProfileActivity.this.checkStoragePermission();
        } else {
            EditProfileActivity.this.optionUpload();
        }
    }

    public void cancleClick(View view){
        onBackPressed();
    }

    /**
     * If the form is valid and the device is online, touches are blocked with FLAG_NOT_TOUCHABLE
     * and pvLoader is shown until onSuccess or onFailure clears them. The two requests differ only
     * in the image argument: the file path that CommonUtils.getRealPathFromURI resolves from uri,
     * or "" when no new picture was chosen. When offline, only a snackbar is shown and nothing is
     * blocked.
     */
    public void saveProfileClick(View view){
        if(isValidate()){
            if(CommonUtils.isOnline(this)){
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                pvLoader.setVisibility(View.VISIBLE);
                if(uri != null){
                    EditProfileRequest request = new EditProfileRequest(CommonUtils.getPreferencesString(EditProfileActivity.this,"User_id"),
                            etFullName.getText().toString(),
                            etAddress.getText().toString(),
                            etEmail.getText().toString(),
                            etPhoneNo.getText().toString(),
                            CommonUtils.getRealPathFromURI(this, uri),"updateProfile");
                    new EditProfileAsysnTask(request).execute();
                }else{
                    EditProfileRequest request = new EditProfileRequest(CommonUtils.getPreferencesString(EditProfileActivity.this,"User_id"),
                            etFullName.getText().toString(),
                            etAddress.getText().toString(),
                            etEmail.getText().toString(),
                            etPhoneNo.getText().toString(),
                            "","updateProfile");
                    new EditProfileAsysnTask(request).execute();
                }
            }else {
                CommonUtils.showSnackbar(etEmail, getString(R.string.check_internet));
            }
        }
    }

    /**
     * Undoes the touch block and loader, shows the response message, and overwrites every stored
     * user field, including User_id and USER_PIN_NO, with the returned values. This makes the next
     * getProfileData and isChanged use the new values before the screen is left.
     */
    @Override
    public void onSuccess(final User user) {
        CommonUtils.hide_keyboard(EditProfileActivity.this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pvLoader.setVisibility(View.GONE);
        Snackbar.make(etEmail, user.getResponseMessage(), Snackbar.LENGTH_LONG).show();

        CommonUtils.savePreferencesString(EditProfileActivity.this, "email", user.getEmail());
        CommonUtils.savePreferencesString(EditProfileActivity.this, "User_id", user.getId());
        CommonUtils.savePreferencesString(EditProfileActivity.this, "USER_NAME", user.getUserName());
        CommonUtils.savePreferencesString(EditProfileActivity.this, "USER_PIN_NO", user.getUserPin());
        CommonUtils.savePreferencesString(EditProfileActivity.this, "USER_PHONE_NO", user.getPhoneNo());
        CommonUtils.savePreferencesString(EditProfileActivity.this, "USER_ADDRESS", user.getAddress());
        CommonUtils.savePreferencesString(EditProfileActivity.this, "USER_IMAGE_URL", user.getImage());

        EditProfileActivity.this.onBackPressed();
    }

    /**
     * Restores the UI but keeps the user's edits in the form, so Save can be pressed again.
     */
    @Override
    public void onFailure(String message) {
        CommonUtils.hide_keyboard(EditProfileActivity.this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pvLoader.setVisibility(View.GONE);
        Snackbar.make(etPhoneNo, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Only the ungranted permissions among CAMERA and WRITE_EXTERNAL_STORAGE are requested, and
     * their result comes back under PERMISSION_REQUEST_CODE. If neither is missing, the picker
     * opens directly.
     */
    private void checkStoragePermission() {
        int storagePermission = ContextCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camerabPermission = ContextCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (camerabPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
        } else {
            optionUpload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {

            case PERMISSION_REQUEST_CODE:

                // Both entries start as granted, so a permission left out of the request because
                // it was already held still passes. The request's results then overwrite them; for
                // example, when only CAMERA was asked for and granted, both entries read GRANTED
                // and optionUpload runs.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Empty results, as when the request is interrupted, leave the screen unchanged.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        optionUpload();
                    } else {
                        // If the system would still show a rationale for either permission, a
                        // dialog explains and its OK button runs the check again. Otherwise, as
                        // after the user picks "don't ask again", only a toast points to the
                        // settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(EditProfileActivity.this, Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(EditProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
                            Toast.makeText(EditProfileActivity.this, "Go to settings and enable permission.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            default:

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * One listener serves both buttons and tells them apart by the which argument. The dialog is
     * not cancelable, so the user must press one of them.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setCancelable(false);
        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * If creating the file fails, a toast is shown and the camera is not launched. The camera is
     * given a FileProvider Uri under the package name plus ".provider" as EXTRA_OUTPUT. That Uri
     * is kept in uriTemp because onActivityResult reads the picture from there, not from the
     * result intent.
     */
    private void pickImage_camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            photo = this.createTemporaryFile("picture", ".jpg");
            photo.delete();
        } catch (Exception e) {
            Log.e("Loog", "Can't create file to take picture!");
            CommonUtils.showToast(this, "Can't create file to take picture!");
            return;
        }
        uriTemp = FileProvider.getUriForFile(this, getPackageName() + ".provider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTemp);
        startActivityForResult(intent, REQUEST_CAM);
    }

    private File createTemporaryFile(String part, String ext) throws Exception {
        // The files live under ".temp" at the external storage root, and mkdirs creates any
        // missing parent folders. createTempFile inserts a random part between prefix and suffix,
        // so each picture gets its own name.
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return File.createTempFile(part, ext, tempDir);
    }

    /**
     * Works off the UI thread behind a non-cancelable progress dialog. It loads the bitmap from
     * uriTemp, scales it with CommonUtils.scaleDown(bitmap, 400, true), and stores the scaled
     * copy's Uri from CommonUtils.getImageUri in uri. If loading fails, the error is logged and
     * uri keeps its earlier value, which onPostExecute then shows.
     */
    public void grabImage() {
        class converter extends AsyncTask<Void, Void, Bitmap> {
            ProgressDialog progressDialog = new ProgressDialog(EditProfileActivity.this, ProgressDialog.THEME_HOLO_DARK);

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                EditProfileActivity.this.getContentResolver().notifyChange(uriTemp, null);
                ContentResolver resolver = EditProfileActivity.this.getContentResolver();
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(resolver, uriTemp);
                    Bitmap bitmapNew = CommonUtils.scaleDown(bitmap, 400, true);
                    uri = CommonUtils.getImageUri(EditProfileActivity.this, bitmapNew);
                } catch (Exception e) {
                    Log.e("<<<LOG>>>", "Failed to load", e);
                }
                return bitmap;
            }


            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                ivProfilePic.setImageURI(uri);

                //dismiss the dialog once the task has finished
                progressDialog.dismiss();
            }

        }

        converter c = new converter();
        c.execute();

    }

    /**
     * Only RESULT_OK results are handled. For the gallery, uriTemp is taken from the result
     * intent; for the camera, it was already set by pickImage_camera. In both cases grabImage runs
     * only when uriTemp is non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALL) {
                uriTemp = data.getData();

                if (uriTemp != null) {
                    grabImage();
                }
            }
            if (requestCode == REQUEST_CAM) {
                if (uriTemp != null) {
                    grabImage();
                }
            }
        }
    }

    private void optionUpload() {
        imagedialogbox();
    }

    private void imagedialogbox() {
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.set_image_dialog, null);

        builderSingle.setView(view);
        builderSingle.setCancelable(false);
        final AlertDialog dialogRemove = builderSingle.create();
        dialogRemove.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        Window window = dialogRemove.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        LinearLayout llCamera = view.findViewById(R.id.llCamera);
        TextView tvGallery = view.findViewById(R.id.tvGallery);
        LinearLayout llCancel = view.findViewById(R.id.llCancel);

        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage_camera();
                dialogRemove.dismiss();
            }
        });

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                startActivityForResult(Intent.createChooser(galleryIntent, "Pick From"), REQUEST_GALL);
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

    public void back() {
        onBackPressed();
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task, so HomeActivity becomes its only
     * activity.
     */
    public void home() {
        Intent intent = new Intent(EditProfileActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Runs the blocking service call on a background thread and ignores its Call arguments.
     * onPostExecute here only logs the User; screen state is restored only in onSuccess and
     * onFailure.
     */
    class EditProfileAsysnTask extends AsyncTask<Call, Void, User> {
        EditProfileRequest request;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public EditProfileAsysnTask(EditProfileRequest request) {
            this.request = request;
        }

        @Override
        protected User doInBackground(Call... params) {
            // The activity goes to the service's constructor as both the context and the
            // EditProfileCallBack implementation.
            return new EditProfileService(EditProfileActivity.this).editProfileApi(request);
        }

        @Override
        protected void onPostExecute(User userResponse) {
            super.onPostExecute(userResponse);
            Log.d(TAG, "UserResponse"+ userResponse);
        }
    }


}
