/*
 * Collects a new property's pictures and fields and uploads them in one multipart request.
 * onCamClick checks permissions where needed, and imagedialogbox offers camera or gallery.
 * onActivityResult takes the result, and grabImage scales the picture off the main thread and puts
 * its Uri at the front of uris. addProperty validates price and address, blocks touches, makes an
 * image[] part from each picture before the placeholder and calls AddPropertyService, whose
 * onSuccess or onFailure unblocks the window; success goes back to the property list.
 */
package com.zalvotor.fragment.properties;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.response.AddPropertyResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.PropertyImagesAdapter;
import com.zalvotor.interfaces.OnCamClick;
import com.zalvotor.interfaces.OnPermissionCheck;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.WrapContentLinearLayoutManager;
import com.lorberel.logic.service.userAuthServices.AddPropertyService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Add screen for a new property, on the layout EditPropertyFragment shares, with tv_add_property
 * as its save button. uris always ends with the Uri.EMPTY placeholder that PropertyImagesAdapter
 * shows as the add-picture button; picked pictures go in front of it.
 */
public class AddPropertyFragment extends Fragment implements OnCamClick, AddPropertyService.AddProperty {

    /**
     * These codes tell camera and gallery results apart in onActivityResult, and mark the
     * permission result in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAM = 2;
    private static final int REQUEST_GALL = 1;
    private static final int PERMISSION_REQUEST_CODE = 101;
    RecyclerView rv_property_pics;
    TextView app_bar_title;
    EditText etPrice;
    EditText etArea;
    EditText etAddress;
    EditText etDesc;
    EditText etAgentName;
    EditText etAgentContact;
    Spinner sp_bedrooms;
    Spinner sp_washrooms;
    Spinner sp_garage;
    ProgressBar pbLoader;
    LinearLayout llBottom;
    /**
     * Chosen pictures followed by Uri.EMPTY; the adapter holds the same list, so each change here
     * needs a notify call.
     */
    private ArrayList<Uri> uris;
    PropertyImagesAdapter adapter;
    /**
     * Start at "1", the first item of sp_items, so the defaults match what each spinner shows
     * before a pick.
     */
    String bedroom = "1", washroom = "1", garage = "1";
    private File photo;
    /**
     * uriTemp is the raw picture to read, from the camera output or the gallery pick; uri is the
     * scaled copy grabImage saves.
     */
    private Uri uri, uriTemp;
    private Context context;
    /**
     * One array serves all three spinners, so each offers 1 to 5.
     */
    String[] sp_items = new String[]{"1", "2", "3", "4", "5"};
    private Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_property_fragment, container, false);
        ButterKnife.bind(this, view);
        CommonUtils.hideKeyboardOnOutSideTouch(view, (HomeActivity) context);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        app_bar_title.setText("Add Property");
        llBottom.setVisibility(View.GONE);
        uris = new ArrayList<>();
        // The placeholder goes in first so that inserted pictures land before it and it stays
        // last.
        uris.add(Uri.EMPTY);
        adapter = new PropertyImagesAdapter(context, uris);
        adapter.setCam(this);
        rv_property_pics.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        rv_property_pics.setAdapter(adapter);
        initSpinner(sp_bedrooms, sp_items);
        initSpinner(sp_washrooms, sp_items);
        initSpinner(sp_garage, sp_items);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DrawerLayout drawer = getActivity().findViewById(R.id.drawer_layout);
        // Locked closed while this screen shows; PropertiesFragment unlocks it again when it
        // resumes.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // toolbar is assigned in onActivityCreated, which runs before onResume.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Bound to tv_add_property. Touches stay blocked until onSuccess or onFailure.
     */
    public void addProperty() {
        // Validation comes first, so nothing is sent and touches stay enabled when price or
        // address is missing.
        if (isValid()) {
            if (CommonUtils.isOnline(context)) {
                pbLoader.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so fields and buttons
                // can't change during the upload.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                List<MultipartBody.Part> arrayList = new ArrayList<>();
                // Stops before the placeholder.
                for (int i = 0; i < uris.size() - 1; i++) {
                    // Each Uri is resolved to a file path by CommonUtils.getRealPathFromURI and
                    // sent as file content typed image/jpg; with two pictures and the placeholder,
                    // size is 3, i runs 0 and 1, and two parts are made.
                    File photo = new File(CommonUtils.getRealPathFromURI(context, uris.get(i)));
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), photo);
                    arrayList.add(MultipartBody.Part.createFormData("image[]", photo.getName(), requestBody));
                }
                // The price goes through CommonUtils.reFormat; the other texts go as typed,
                // together with the spinner values and the method name add_user_Property.
                new AddPropertyService(this).addProperty(arrayList, CommonUtils.getPreferencesString(context, "User_id"),
                        CommonUtils.reFormat(etPrice.getText().toString()), etArea.getText().toString(), bedroom, washroom, garage,
                        etAddress.getText().toString(), etDesc.getText().toString(), etAgentName.getText().toString(),
                        etAgentContact.getText().toString(), "add_user_Property");
            } else {
                CommonUtils.showSnackbar(etPrice, getString(R.string.check_internet));
            }
        }
    }

    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    public void home() {
        Intent intent = new Intent(context, HomeActivity.class);
        // Starts HomeActivity as the only activity of a fresh task, discarding the current back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void checkStoragePermission() {
        // If every permission is granted, the source dialog opens; otherwise the missing ones are
        // requested, and the answer arrives in onRequestPermissionsResult with
        // PERMISSION_REQUEST_CODE.
        CommonUtils.cameraStoragePermission(context, new OnPermissionCheck() {
            @Override
            public void onGranted() {
                imagedialogbox();
            }

            @Override
            public void onFail(List<String> perList) {
                // The fragment's own requestPermissions is used so that the result comes back to
                // this fragment's onRequestPermissionsResult.
                requestPermissions(perList.toArray(new String[perList.size()]), PERMISSION_REQUEST_CODE);
            }

            @Override
            public void onDialogOk() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this fragment's request code is handled here; any other goes to the superclass.
        if (requestCode == PERMISSION_REQUEST_CODE) {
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
                    // onDialogOk starts the check again, so a permission that is still missing is
                    // requested once more.
                    checkStoragePermission();
                }
            });
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void pickImage_camera() {
        // The camera writes to uriTemp through the FileProvider; its result carries no data.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // Pictures go to a .temp folder on external storage, which is created on first use.
            File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            photo = File.createTempFile("picture", ".jpg", tempDir);
            // createTempFile picks a unique name and creates the file; deleting it keeps the name
            // for the camera app to write to.
            photo.delete();
        } catch (Exception e) {
            Log.e("Loog", "Can't create file to take picture!");
            CommonUtils.showToast(context, "Can't create file to take picture!");
            return;
        }
        // FileProvider.getUriForFile needs the authority, package name plus ".provider", to match
        // a provider the app declares.
        uriTemp = FileProvider.getUriForFile(context, getActivity().getPackageName() + ".provider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTemp);
        // For REQUEST_CAM results, onActivityResult keeps uriTemp as set here; it replaces uriTemp
        // only for gallery picks.
        startActivityForResult(intent, REQUEST_CAM);
    }

    /**
     * Scales the picture at uriTemp off the main thread and puts the copy in front of the list; a
     * picture that fails to load adds nothing.
     */
    public void grabImage() {
        class Converter extends AsyncTask<Void, Void, Bitmap> {
            /**
             * The dialog can't be cancelled, so the user waits until onPostExecute dismisses it.
             */
            ProgressDialog dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_DARK);

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.setMessage("Please wait...");
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // Runs on a background thread, so reading, scaling and saving the picture stay
                    // off the main thread.
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uriTemp);
                    uri = CommonUtils.getImageUri(context, CommonUtils.scaleDown(bitmap, 1024F, true));
                } catch (Exception e) {
                    Log.e("<<<LOG>>>", "Failed to load", e);
                    // Any failure leaves uri null, which onPostExecute reads as nothing to add.
                    uri = null;
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (uri != null) {
                    // onPostExecute runs on the main thread after doInBackground, so the list and
                    // adapter change only there; inserting at 0 keeps the placeholder at the end.
                    uris.add(0, uri);
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        }
        new Converter().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALL) {
                uriTemp = data.getData();
            }
            // A gallery result with no data Uri leaves uriTemp null, and nothing is loaded.
            if (uriTemp != null) {
                grabImage();
            }
        }
    }

    private void imagedialogbox() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogCamera = View.inflate(context, R.layout.set_image_dialog, null);
        builder.setView(dialogCamera);
        // Not cancellable, so back and outside taps don't close it; each of the three buttons
        // dismisses it.
        builder.setCancelable(false);
        final AlertDialog dialogRemove = builder.create();
        dialogRemove.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialogRemove.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchored to the bottom of the screen, with a transparent background and no dimming
        // behind it.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialogCamera.findViewById(R.id.llCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage_camera();
                dialogRemove.dismiss();
            }
        });
        dialogCamera.findViewById(R.id.tvGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gallIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                gallIntent.setType("image/*");
                // The chooser's result comes back with REQUEST_GALL, and its data Uri becomes
                // uriTemp.
                startActivityForResult(Intent.createChooser(gallIntent, "Pick From"), REQUEST_GALL);
                dialogRemove.dismiss();
            }
        });
        dialogCamera.findViewById(R.id.llCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRemove.dismiss();
            }
        });
        dialogRemove.show();
    }

    @Override
    public void onCamClick() {
        // From Android 6.0 these permissions are granted at run time and must be checked; on older
        // versions they are granted at install, so the dialog opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermission();
        } else {
            imagedialogbox();
        }
    }

    @Override
    public void onPicRemove(int pos) {
        // Removes by index from the shared list and redraws the strip.
        uris.remove(pos);
        adapter.notifyDataSetChanged();
    }

    private boolean isValid() {
        // Only price and address are required, and only the first missing one is reported; both
        // messages anchor to etPrice.
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            CommonUtils.showSnackbar(etPrice, "Please enter price");
            return false;
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            CommonUtils.showSnackbar(etPrice, "Please enter address");
            return false;
        }
        return true;
    }

    private void initSpinner(final Spinner spinner, String[] sp_items) {
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, sp_items));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected_item = parent.getItemAtPosition(position).toString();
                // The three spinners are told apart by view id, and any spinner that is not
                // sp_bedrooms or sp_washrooms sets garage.
                if (spinner.getId() == R.id.sp_bedrooms) {
                    bedroom = selected_item;
                } else if (spinner.getId() == R.id.sp_washrooms) {
                    washroom = selected_item;
                } else {
                    garage = selected_item;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onSuccess(AddPropertyResponse response) {
        // The touch block set in addProperty is lifted before anything else.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showToast(context, "Property added successfully");
        // Back to the property list, which reloads when it resumes.
        ((HomeActivity) context).onBackPressed();
    }

    @Override
    public void onFailure(String msg) {
        // The touch block is lifted here as well, so the form can be corrected and sent again.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(etPrice, msg);
    }
}
