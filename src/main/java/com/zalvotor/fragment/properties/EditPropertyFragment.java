/*
 * Edit form for an existing property. onCreateView binds the views, seeds the image list with one
 * empty-Uri placeholder, and fills the form from the "data" argument through setValue. Camera or
 * gallery picks pass through the permission checks and onActivityResult to grabImage, which scales
 * the image and inserts it at index 0 so the placeholder stays last. addProperty validates the
 * form and splits the list into local files, sent as multipart parts, and existing urls, joined
 * with commas. It then calls AddPropertyService.editProperty, whose onSuccess or onFailure
 * callback clears the loader and the touch block.
 */
package com.zalvotor.fragment.properties;

import android.Manifest;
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
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.model.response.AddPropertyResponse;
import com.example.model.response.PropertyResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.EditPropertyImagesAdapter;
import com.zalvotor.interfaces.OnCamClick;
import com.zalvotor.util.CommonImageType;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.WrapContentLinearLayoutManager;
import com.lorberel.logic.service.userAuthServices.AddPropertyService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditPropertyFragment extends Fragment implements OnCamClick, AddPropertyService.AddProperty {

    /**
     * REQUEST_CAM and REQUEST_GALL tell camera and gallery results apart in onActivityResult;
     * PERMISSION_REQUEST_CODE is matched in onRequestPermissionsResult.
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
    TextView tv_add_property;
    WrapContentLinearLayoutManager manager;
    CommonImageType imageType;
    /**
     * List shared with the adapter: id 0 entries hold a local Uri and id 1 entries hold a remote
     * url from the loaded property. New entries go in at index 0, so the placeholder added in
     * onCreateView stays at the end, and addProperty skips the last entry for that reason.
     */
    private ArrayList<CommonImageType> uris;
    EditPropertyImagesAdapter adapter;
    PropertyResponse.Properties properties;
    /**
     * Current spinner choices, sent as-is to editProperty. The default "1" matches the first item
     * of sp_items; the listeners set in initSpinner overwrite these values.
     */
    String bedroom = "1", washroom = "1", garage = "1";
    private File photo;
    /**
     * uriTemp is the source image, either the camera output file exposed through FileProvider or
     * the gallery result; uri is the scaled copy that grabImage produces.
     */
    private Uri uri, uriTemp;
    private Context context;
    /**
     * Shared by all three spinners. setValue maps a count n to position n - 1, so "3" selects
     * position 2.
     */
    String[] sp_items = new String[]{"1", "2", "3", "4", "5"};
    private Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole fragment; several methods cast it to HomeActivity, so the fragment
        // expects that activity as its host.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the add_property_fragment layout; the title below and the visibility changes in
        // onResume turn it into the edit form.
        View view = LayoutInflater.from(context).inflate(R.layout.add_property_fragment, container, false);
        // Must run before any view field is used, because it fills those fields through
        // EditPropertyFragment_ViewBinding.
        ButterKnife.bind(this, view);
        Typeface myFont = Typeface.createFromAsset(getContext().getAssets(),"fonts/AvenirNextLTPro-Demi.otf");
        etPrice.setTypeface(myFont);
        CommonUtils.hideKeyboardOnOutSideTouch(view, (HomeActivity) context);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        app_bar_title.setText("Edit Property");
        // The placeholder entry has id 0 and Uri.EMPTY and is meant to remain the last item in the
        // list.
        uris = new ArrayList<>();
        imageType = new CommonImageType();
        imageType.setId(0);
        imageType.setUri(Uri.EMPTY);
        uris.add(imageType);
        // Lays the thumbnails out in a horizontal row. The adapter holds this same list instance,
        // so later changes show after notifyDataSetChanged.
        manager = new WrapContentLinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
        adapter = new EditPropertyImagesAdapter(context, uris);
        // The adapter calls back onCamClick and onPicRemove through this reference.
        adapter.setCam(this);
        rv_property_pics.setLayoutManager(manager);
        rv_property_pics.setAdapter(adapter);
        initSpinner(sp_bedrooms, sp_items);
        initSpinner(sp_washrooms, sp_items);
        initSpinner(sp_garage, sp_items);

        // Asking the parent not to intercept lets the multi-line field scroll its own text instead
        // of the outer container. Returning false leaves normal EditText touch handling in place.
        etDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        etAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // An arguments bundle is required here. setValue runs after the adapter is created, so the
        // notify it sends reaches the list.
        properties = (PropertyResponse.Properties) getArguments().get("data");
        if (properties != null) {
            setValue();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera or gallery. It keeps the
        // drawer locked closed, keeps the toolbar and add label hidden, and shows the bottom bar
        // with save and cancel.
        DrawerLayout drawer = getActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setVisibility(View.GONE);
        tv_add_property.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar belongs to the host activity and is looked up once here; onResume hides it
        // again later.
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Save handler, bound to tvSave. It does nothing visible unless isValid passes, and it only
     * shows a snackbar when the device is offline.
     */
    public void addProperty() {
        if (isValid()) {
            if (CommonUtils.isOnline(context)) {
                if (getActivity() != null) {
                    pbLoader.setVisibility(View.VISIBLE);
                    // Blocks all touches on the window until onSuccess or onFailure clears the
                    // flag, so the form cannot be edited mid-request.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                List<MultipartBody.Part> arrayList = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder("");
                // The loop stops one short of the end to skip the placeholder. Entries with id 0
                // are new local picks; all others are kept remote images.
                for (int i = 0; i < uris.size() - 1; i++) {
                    if (uris.get(i).getId() == 0) {
                        // The content Uri is resolved to a file path, and the file is sent as
                        // image/jpg under the form field "image[]".
                        File photo = new File(CommonUtils.getRealPathFromURI(context, uris.get(i).getUri()));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), photo);
                        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("image[]", photo.getName(), requestBody);
                        arrayList.add(multipartBody);
                    } else {
                        // Each kept url is followed by a comma, building for example
                        // "a.jpg,b.jpg,".
                        stringBuilder.append(uris.get(i).getUrl().trim() + ",");
                    }
                }
                String id = properties.getId();
                String user_id = CommonUtils.getPreferencesString(context, "User_id");
                // The field was filled through currencyFormat2 in setValue, and its text passes
                // through CommonUtils.reFormat before sending.
                String price = CommonUtils.reFormat(etPrice.getText().toString());
                String area = etArea.getText().toString();
                String address = etAddress.getText().toString();
                String description = etDesc.getText().toString();
                String agent_name = etAgentName.getText().toString();
                String agent_contact = etAgentContact.getText().toString();
                String image_path = "";
                // Drops the trailing comma when more than three characters were built, so
                // "a.jpg,b.jpg," becomes "a.jpg,b.jpg". Otherwise image_path stays empty.
                if (stringBuilder.length() > 3) {
                    image_path = stringBuilder.substring(0, stringBuilder.length() - 1).trim();
                }
                // The service reports back through onSuccess or onFailure on this fragment, and
                // those callbacks undo the loader and the touch block.
                AddPropertyService addPropertyService = new AddPropertyService(this);
                addPropertyService.editProperty(arrayList, image_path, id, user_id, price, area, bedroom, washroom, garage, address
                        , description, agent_name, agent_contact, "update_user_Property");

            } else {
                CommonUtils.showSnackbar(etPrice, getString(R.string.check_internet));
            }
        }
    }

    /**
     * Bound to iv_btn_back; it hands navigation to the host activity's back handling.
     */
    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    /**
     * Bound to tvCancel; it leaves without saving, the same way back() does.
     */
    public void cancelEdit() {
        ((HomeActivity) context).onBackPressed();
    }

    /**
     * Starts HomeActivity in a new task and clears the existing one, so the current back stack is
     * dropped.
     */
    public void home() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Only missing permissions are collected. If none are missing, the picker opens at once;
     * otherwise only those are requested, and the answer arrives in onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        int storagePermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        List<String> permissions = new ArrayList<>();
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (storagePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissions.isEmpty()) {
            optionUpload();
        } else {
            String[] params = permissions.toArray(new String[permissions.size()]);
            requestPermissions(params, PERMISSION_REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Both permissions are preset to granted, so one that was not part of this request
                // counts as granted, and the results then overwrite the presets. Example: only
                // CAMERA was requested and denied, which gives CAMERA denied and storage granted,
                // so the rationale branch runs.
                Map<String, Integer> permissionResultMap = new HashMap<>();
                permissionResultMap.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                permissionResultMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // An empty result array, as the platform returns when the request is interrupted,
                // leads to no action.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        permissionResultMap.put(permissions[i], grantResults[i]);
                    }

                    if (permissionResultMap.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && permissionResultMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    ) {
                        optionUpload();

                    } else {
                        // If the system would show a rationale for either permission, a dialog
                        // offers a retry through checkStoragePermission. Otherwise, for example
                        // after "don't ask again", only a toast is shown.
                        if (ActivityCompat.
                                shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)
                                ||
                                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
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
                            Toast.makeText(context, "Go to settings and enable permission.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Both buttons share one listener, which switches on the button id. The dialog is not
     * cancelable, so the user has to pick one.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setCancelable(false);
        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * The temp file is deleted right after creation, so only its path is kept for the camera app
     * to write to. The path is exposed through the FileProvider authority packageName +
     * ".provider" and kept in uriTemp for onActivityResult. If the file cannot be created, a toast
     * is shown and the camera is not started.
     */
    private void pickImage_camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            photo = this.createTemporaryFile("picture", ".jpg");
            photo.delete();
        } catch (Exception e) {
            Log.e("Loog", "Can't create file to take picture!");
            CommonUtils.showToast(context, "Can't create file to take picture!");
            return;
        }
        uriTemp = FileProvider.getUriForFile(context, getActivity().getPackageName() + ".provider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTemp);
        startActivityForResult(intent, REQUEST_CAM);
    }

    private File createTemporaryFile(String part, String ext) throws Exception {
        // Uses a hidden ".temp" folder under the external storage root. If the folder cannot be
        // made, createTempFile throws and pickImage_camera reports the failure.
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return File.createTempFile(part, ext, tempDir);
    }

    /**
     * Loads the image at uriTemp off the main thread, scales it with CommonUtils.scaleDown at
     * 1024, and stores the resulting Uri in uri. onPostExecute then inserts it at index 0, ahead
     * of the placeholder, unless loading failed and left uri null. The progress dialog is not
     * cancelable, so it stays until onPostExecute.
     */
    public void grabImage() {
        class Converter extends AsyncTask<Void, Void, Bitmap> {
            /**
             * Each Converter has its own dialog, shown in onPreExecute and dismissed in
             * onPostExecute whether loading worked or not.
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
                context.getContentResolver().notifyChange(uriTemp, null);
                ContentResolver cr = context.getContentResolver();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(cr, uriTemp);
                    uri = CommonUtils.getImageUri(context, CommonUtils.scaleDown(bitmap, 1024F, true));
                } catch (Exception e) {
                    Log.e("<<<LOG>>>", "Failed to load", e);
                    uri = null;
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (uri != null) {
                    imageType = new CommonImageType();
                    imageType.setId(0);
                    imageType.setUri(uri);
                    uris.add(0, imageType);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                dialog.dismiss();
            }
        }
        new Converter().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Gallery results carry the image Uri in data, while camera
        // output goes to the EXTRA_OUTPUT file, so the camera branch reuses uriTemp from
        // pickImage_camera.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GALL:
                    uriTemp = data.getData();
                    if (uriTemp != null) {
                        grabImage();
                    }
                    break;
                case REQUEST_CAM:
                    if (uriTemp != null) {
                        grabImage();
                    }
                    break;
            }
        }
    }

    private void optionUpload() {
        imagedialogbox();
    }

    /**
     * Bottom-anchored dialog with a transparent background and no dimming, so only the layout's
     * own shape shows. The camera, gallery and cancel actions each dismiss it.
     */
    private void imagedialogbox() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogCamera = View.inflate(context, R.layout.set_image_dialog, null);
        builder.setView(dialogCamera);
        builder.setCancelable(false);
        final AlertDialog dialogRemove = builder.create();
        dialogRemove.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialogRemove.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        LinearLayout llCamera = (LinearLayout) dialogCamera.findViewById(R.id.llCamera);
        TextView tvGallery = (TextView) dialogCamera.findViewById(R.id.tvGallery);
        LinearLayout llCancel = (LinearLayout) dialogCamera.findViewById(R.id.llCancel);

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
                // Limits the pick to images, wraps it in a chooser titled "Pick From", and returns
                // the result under REQUEST_GALL.
                Intent gallIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                gallIntent.setType("image/*");
                startActivityForResult(Intent.createChooser(gallIntent, "Pick From"), REQUEST_GALL);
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

    /**
     * Runtime permissions exist only from API 23 (M); on earlier versions they are granted at
     * install, so the picker opens directly.
     */
    @Override
    public void onCamClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermission();
        } else {
            optionUpload();
        }
    }

    /**
     * pos comes from the adapter; the entry is removed and the whole list is redrawn.
     */
    @Override
    public void onPicRemove(int pos) {
        if (adapter != null && uris != null) {
            uris.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only price and address are required, and only the first missing one is reported. Both
     * snackbars are anchored on etPrice.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            CommonUtils.showSnackbar(etPrice, "Please enter price");
            return false;
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            CommonUtils.showSnackbar(etPrice, "Please enter address");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The listener picks its target by spinner id, and any spinner other than bedrooms or
     * washrooms writes to garage. Selections made in setValue reach these strings through the same
     * listener.
     */
    private void initSpinner(Spinner spinner, String[] sp_items) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, sp_items);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected_item = parent.getItemAtPosition(position).toString();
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

    /**
     * Re-enables touch and hides the loader. It then shows the third-from-last entry of
     * HomeActivity.properties in flContainer4 and drops the last two entries. Example: [A, B, C,
     * D] shows B and leaves [A, B]. The list needs at least three entries.
     */
    @Override
    public void onSuccess(AddPropertyResponse response) {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        pbLoader.setVisibility(View.GONE);
        FragmentTransaction transaction = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContainer4, HomeActivity.properties.get(HomeActivity.properties.size() - 3));
        transaction.commit();
        HomeActivity.properties.remove(HomeActivity.properties.get(HomeActivity.properties.size() - 1));
        HomeActivity.properties.remove(HomeActivity.properties.get(HomeActivity.properties.size() - 1));
    }

    /**
     * The form and the image list are left as they were, so the user can fix the input and save
     * again.
     */
    @Override
    public void onFailure(String msg) {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(etPrice, msg);
    }

    /**
     * Price is parsed as a double and formatted; each count is parsed as an int and mapped to
     * position n - 1, so "2" selects position 1.
     */
    private void setValue() {
        etPrice.setText(CommonUtils.currencyFormat2(Double.parseDouble(properties.getPrice())));
        etArea.setText(properties.getArea_sqft());
        etAddress.setText(properties.getAddress());
        etDesc.setText(properties.getDescription());
        etAgentName.setText(properties.getAgent_name());
        etAgentContact.setText(properties.getAgent_contact());
        sp_bedrooms.setSelection(Integer.parseInt(properties.getBedrooms()) - 1);
        sp_washrooms.setSelection(Integer.parseInt(properties.getBathrooms()) - 1);
        sp_garage.setSelection(Integer.parseInt(properties.getCar_parking_garage()) - 1);
        // A null or empty image string adds no entries.
        if (properties.getImage() != null && !properties.getImage().equals("")) {
            // Each url is trimmed and inserted at index 0 as an id 1 entry, which reverses the
            // order: "a,b,c" gives c, b, a, then the placeholder.
            String[] imgUrls = properties.getImage().split(",");
            if (imgUrls.length > 0) {
                for (int i = 0; i < imgUrls.length; i++) {
                    imageType = new CommonImageType();
                    imageType.setId(1);
                    imageType.setUrl(imgUrls[i].trim());
                    uris.add(0, imageType);
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
