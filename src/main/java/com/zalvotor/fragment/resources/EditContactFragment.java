/*
 * Shows a form for editing an existing contact passed in the arguments, lets the user pick a new
 * photo from the camera or the gallery, and sends the edits through EditContactService, which
 * answers through the EditContactCallBack methods. onCreateView reads the contact under "data" and
 * an optional design detail under "data2". Whether tvBudget ends up visible decides which
 * container and which back-stack list, HomeActivity.milestones or HomeActivity.resources, is
 * rewound after a save or a delete. Photo picking runs setPic, then the permission check, then
 * imagedialogbox, then a camera or gallery intent, then onActivityResult, then grabImage, which
 * scales the image in the background and stores its new Uri in uri. That uri marks the form as
 * changed and supplies the picture path on save.
 */
package com.zalvotor.fragment.resources;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.response.ContactResponse;
import com.example.model.response.DeleteContactResponse;
import com.example.model.response.EditContactResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.EditProfileFragment;
import com.zalvotor.interfaces.OnPermissionCheck;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.EditContactService;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class EditContactFragment extends Fragment implements EditContactService.EditContactCallBack {
    /**
     * Request codes for the gallery and camera intents; onActivityResult tells the two results
     * apart by them.
     */
    private static final int REQUEST_GALL = 1;
    private static final int REQUEST_CAM = 2;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    private static final String TAG = EditProfileFragment.class.getSimpleName();
    /**
     * Set in onAttach. Dialogs, toasts and the casts to HomeActivity all use it, so the host
     * activity must be a HomeActivity.
     */
    private Context context;
    /**
     * The temporary file that the camera app writes the photo into.
     */
    private File photo;
    /**
     * Source image to decode: the FileProvider Uri of the camera file, or the Uri returned by the
     * gallery picker.
     */
    private Uri uriTemp;
    @BindView(R.id.app_bar_title)
    TextView app_bar_title;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvCancer)
    TextView tvCancer;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvBudget)
    TextView tvBudget;
    @BindView(R.id.ll_picname)
    LinearLayout ll_picname;
    @BindView(R.id.tv_picname)
    TextView tv_picname;
    @BindView(R.id.ivProfilePic)
    ImageView ivProfilePic;
    @BindView(R.id.tvContactName)
    TextView tvContactName;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    private Toolbar toolbar;
    /**
     * Uri of the scaled picture produced by grabImage. It stays null until a photo has been
     * picked, and save uses it to derive the picture path.
     */
    private Uri uri;


    /**
     * Non-null only when the caller passes "data2"; in that case the "name" and "icon" arguments
     * fill tvBudget.
     */
    MileStonesDesignDetail designDetail;
    ContactResponse.Contacts contactVO;

    String name;
    int icon;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.edit_contact_fragment, container, false);
        ButterKnife.bind(this, view);
        app_bar_title.setText("Edit Contact");

        // getArguments() is dereferenced directly, so a fragment created without an argument
        // bundle throws here.
        contactVO = (ContactResponse.Contacts) getArguments().get("data");
        designDetail = (MileStonesDesignDetail) getArguments().get("data2");

        if (designDetail != null) {
            name = (String) getArguments().get("name");
            // The cast unboxes an Integer, so an "icon" entry must be present whenever "data2" is
            // set.
            icon = (int) getArguments().get("icon");

            // This visibility is more than looks: onSuccess and onDelete read it to choose the
            // container and list they rewind.
            tvBudget.setVisibility(View.VISIBLE);
            tvBudget.setText(name);
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            tvBudget.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            tvBudget.setVisibility(View.GONE);
        }

        // Without a contact the fields stay empty and isChanged always returns false, so save can
        // never reach contactVO.getId().
        if (contactVO != null) {
            setValue();
        }

        return view;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume hides the activity toolbar, locks the drawer closed, sets the status bar
        // colour and records that colour in HomeActivity.resourcestatus.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setVisibility(View.GONE);
        CommonUtils.setStatusColor(((HomeActivity) context), R.color.blue);
        HomeActivity.resourcestatus = R.color.blue;
    }


    @OnClick(R.id.tvSave)
    public void saveOnClick(View view) {
        // Validation runs before the connectivity check, so bad input gets its own snackbar even
        // when offline.
        if (isValidate()) {
            if (CommonUtils.isOnline(context)) {
                String name = etName.getText().toString().trim();
                String phone = etPhoneNumber.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                // An empty path means no new picture. It is replaced only when grabImage has
                // produced uri.
                String picPath = "";

                if (uri != null) {
                    picPath = CommonUtils.getRealPathFromURI(context, uri);
                }

                EditContactService contactService = new EditContactService(this);
                // contactVO is non-null here because isValidate fails through isChanged otherwise.
                // The result arrives in onSuccess, onDelete or onFailure.
                contactService.editContact(picPath, name, email, address, phone, contactVO.getId(), "update_user_TaskContact");

            } else {
                CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
            }
        }
    }

    @OnClick(R.id.tvCancer)
    public void cancerOnClick(View view) {
        ((HomeActivity) context).onBackPressed();
    }


    @OnClick(R.id.ivProfilePic)
    public void setPic() {
        // From API 23 (M) camera and storage permissions are checked at runtime first; older
        // versions open the picker dialog directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermission();
        } else {
            imagedialogbox();
        }
    }

    private void setValue() {
        etName.setText(contactVO.getName());
        tvContactName.setText(contactVO.getName());
        etAddress.setText(contactVO.getAddress());
        etEmail.setText(contactVO.getEmail());
        etPhoneNumber.setText(contactVO.getPhone_number());
        tvPhoneNumber.setText(contactVO.getPhone_number());
        if (contactVO.getImage() == null || contactVO.getImage().equals("")) {
            ll_picname.setVisibility(View.VISIBLE);
            // Initials are the first letters of the first two space-separated words: "Ann Lee
            // Smith" gives "AL" and "Ann" gives "A". Runs of spaces count as one, and an empty
            // name shows no initial.
            String[] splitstr = contactVO.getName().trim().split(" +");
            if (splitstr.length > 1) {
                tv_picname.setText("" + splitstr[0].charAt(0) + splitstr[1].charAt(0));
            } else {
                tv_picname.setText(splitstr[0].isEmpty() ? "" : "" + splitstr[0].charAt(0));
            }
        } else {
            ll_picname.setVisibility(View.GONE);
            Picasso.with(context).load(contactVO.getImage()).into(ivProfilePic);
        }
    }

    /**
     * Checks run in order and the first failure shows a snackbar and returns false. Phone length
     * is measured on the untrimmed text: "12345678" (8 characters) passes, "1234567" (7) fails,
     * and 16 characters fail.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            CommonUtils.showSnackbar(etName, "Please enter name.");
            return false;
        } else if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            CommonUtils.showSnackbar(etPhoneNumber, "Please enter phone no.");
            return false;
        } else if (!(etPhoneNumber.getText().toString().length() >= 8 && etPhoneNumber.getText().toString().length() <= 15)) {
            CommonUtils.showSnackbar(etAddress, "Phone number cannot be less than 8 and more than 15.");
            return false;

        } else if (!isChanged()) {
            CommonUtils.showSnackbar(etEmail, "No changes to apply.");
            return false;
        }

        return true;
    }

    /**
     * Compares the raw field text with the stored contact values. Because setValue filled the
     * fields from those same values, an untouched form returns false; any edited field or a picked
     * picture (uri set) returns true.
     */
    private boolean isChanged() {
        if (contactVO != null) {
            if (!etName.getText().toString().equals(contactVO.getName()) || !etAddress.getText().toString().equals(contactVO.getAddress()) || !etPhoneNumber.getText().toString().equals(contactVO.getPhone_number()) ||
                    !etEmail.getText().toString().equals(contactVO.getEmail()) || uri != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is hidden here as well as in onResume.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

    }

    public boolean insertContact(String nickname, String name, String address, String phone) {
        tvSave.setEnabled(false);
        return true;
    }


    /**
     * When all permissions are held the dialog opens at once; otherwise the missing ones in
     * perList are requested, and the answer arrives in onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        CommonUtils.cameraStoragePermission(context, new OnPermissionCheck() {
            @Override
            public void onGranted() {
                imagedialogbox();
            }

            @Override
            public void onFail(List<String> perList) {
                requestPermissions(perList.toArray(new String[perList.size()]), PERMISSION_REQUEST_CODE);
            }

            @Override
            public void onDialogOk() {
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Granted permissions open the picker dialog, and onDialogOk starts the whole
                // check again.
                CommonUtils.cameraStoragePermissionResult(context, permissions, grantResults, new OnPermissionCheck() {
                    @Override
                    public void onGranted() {
                        imagedialogbox();
                    }

                    @Override
                    public void onFail(List<String> perList) {

                    }

                    @Override
                    public void onDialogOk() {
                        checkStoragePermission();
                    }

                });
                break;
            default:
                // Request codes other than this fragment's own go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @OnClick(R.id.iv_btn_back)
    public void back() {
        ((HomeActivity) context).onBackPressed();
    }


    @OnClick(R.id.iv_btn_home)
    public void home() {
        Intent homeIntent = new Intent(context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activity stack, so HomeActivity
        // starts as a fresh root.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);

    }


    private void pickImage_camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // createTempFile reserves a unique name and creates the file. Deleting it at once
            // leaves only the path, which the camera app writes to.
            photo = this.createTemporaryFile("picture", ".jpg");
            photo.delete();
        } catch (Exception e) {
            Log.e("Loog", "Can't create file to take picture!");
            CommonUtils.showToast(context, "Can't create file to take picture!");
            return;
        }
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared by the app. The content Uri lets the camera app write into the file.
        uriTemp = FileProvider.getUriForFile(context, getActivity().getPackageName() + ".provider", photo);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTemp);
        startActivityForResult(intent, REQUEST_CAM);

    }


    private File createTemporaryFile(String part, String ext) throws Exception {
        // The ".temp" folder under the external storage root is created if missing. If
        // createTempFile then fails, it throws, and pickImage_camera catches that and shows a
        // toast.
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return File.createTempFile(part, ext, tempDir);
    }


    public void grabImage() {
        // Shows a blocking progress dialog on the UI thread, decodes and scales the image off it,
        // then shows the result and dismisses the dialog back on the UI thread.
        class Converter extends AsyncTask<Void, Void, Bitmap> {
            ProgressDialog dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_DARK);

            protected void onPreExecute() {
                super.onPreExecute();
                dialog.setMessage("Please wait...");
                dialog.setCancelable(false);
                dialog.show();

            }

            @Override
            protected Bitmap doInBackground(Void... voids) {
                // The image is loaded from uriTemp, scaled with CommonUtils.scaleDown, saved
                // through getImageUri, and the new Uri is stored in uri. If any step throws, the
                // error is logged and uri keeps its earlier value.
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
                return bitmap;
            }


            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Hides the initials and shows the picture at uri; a null uri leaves the image
                // view empty.
                ll_picname.setVisibility(View.GONE);
                ivProfilePic.setImageURI(uri);
                dialog.dismiss();
            }
        }

        new Converter().execute();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Cancelled picks are ignored. The gallery returns its Uri in data. For the camera,
        // uriTemp was already set in pickImage_camera, because the photo goes to the file given as
        // EXTRA_OUTPUT.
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

    /**
     * Builds a picker dialog anchored to the bottom of the screen, with a transparent background
     * and no dimming. It is not cancelable, so only its three options close it.
     */
    private void imagedialogbox() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.set_image_dialog, null);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialogRemove = builder.create();

        dialogRemove.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialogRemove.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim flag and leaves the window's other flags as they were.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        LinearLayout llCamera = view.findViewById(R.id.llCamera);
        final TextView tvGallery = view.findViewById(R.id.tvGallery);
        LinearLayout llCancel = view.findViewById(R.id.llCancel);

        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage_camera();
                dialogRemove.dismiss();

            }
        });

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Wraps the pick intent in a chooser; the result returns to onActivityResult under
                // REQUEST_GALL.
                startActivityForResult(Intent.createChooser(intent, "Pick From"), REQUEST_GALL);
                dialogRemove.dismiss();
            }
        });


        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRemove.dismiss();
            }
        });

        dialogRemove.show();
    }

    /**
     * Rewinds two screens: it shows the entry third from the end of the chosen list and then
     * removes the last two. For example, [A, B, C, D] shows B and leaves [A, B]. The list must
     * hold at least three entries.
     */
    @Override
    public void onSuccess(EditContactResponse editContactResponse) {
        Toast.makeText(context, editContactResponse.getMsg(), Toast.LENGTH_SHORT).show();
        CommonUtils.hide_keyboard((HomeActivity) context);
        if (tvBudget.getVisibility() == View.VISIBLE) {
            FragmentTransaction transaction = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flContainer, HomeActivity.milestones.get(HomeActivity.milestones.size() - 3));
            transaction.commit();
            HomeActivity.milestones.remove(HomeActivity.milestones.get(HomeActivity.milestones.size() - 1));
            HomeActivity.milestones.remove(HomeActivity.milestones.get(HomeActivity.milestones.size() - 1));
        } else {

            FragmentTransaction transaction = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flContainer2, HomeActivity.resources.get(HomeActivity.resources.size() - 3));
            transaction.commit();
            HomeActivity.resources.remove(HomeActivity.resources.get(HomeActivity.resources.size() - 1));
            HomeActivity.resources.remove(HomeActivity.resources.get(HomeActivity.resources.size() - 1));
        }
    }

    /**
     * Rewinds the same way as onSuccess, but does not hide the keyboard.
     */
    @Override
    public void onDelete(DeleteContactResponse deleteContactResponse) {
        Toast.makeText(context, deleteContactResponse.getMsg(), Toast.LENGTH_SHORT).show();
        if (tvBudget.getVisibility() == View.VISIBLE) {
            FragmentTransaction transaction = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flContainer, HomeActivity.milestones.get(HomeActivity.milestones.size() - 3));
            transaction.commit();
            HomeActivity.milestones.remove(HomeActivity.milestones.get(HomeActivity.milestones.size() - 1));
            HomeActivity.milestones.remove(HomeActivity.milestones.get(HomeActivity.milestones.size() - 1));
        } else {

            FragmentTransaction transaction = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flContainer2, HomeActivity.resources.get(HomeActivity.resources.size() - 3));
            transaction.commit();
            HomeActivity.resources.remove(HomeActivity.resources.get(HomeActivity.resources.size() - 1));
            HomeActivity.resources.remove(HomeActivity.resources.get(HomeActivity.resources.size() - 1));
        }
    }

    @Override
    public void onFailure(String msg) {
        // Shows the service's failure message and leaves the form as it is, so the user can try
        // again.
        CommonUtils.showSnackbar(tvBudget, msg);
    }
}
