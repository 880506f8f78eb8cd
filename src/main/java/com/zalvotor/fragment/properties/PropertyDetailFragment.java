/*
 * Shows one property passed in the fragment arguments under "data" and offers calling the agent,
 * editing and deleting it. onAttach stores the host context, onCreateView binds the views and
 * fills them through setValue, and onActivityCreated finds the activity toolbar that onResume
 * hides again on each resume. Calling goes through a CALL_PHONE permission check that may ask the
 * user and re-enter callClick from onRequestPermissionsResult. Deleting asks for confirmation,
 * blocks touches, sends an asynchronous request and, when the server reports success, goes back to
 * the previous screen.
 */
package com.zalvotor.fragment.properties;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.DeleteResourceRequest;
import com.example.model.response.CalenderResponse;
import com.example.model.response.PropertyResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.PInfoAdapter;
import com.zalvotor.adapter.PicturePropertyAdapter;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PropertyDetailFragment extends Fragment {
    @BindView(R.id.app_bar_title)
    TextView app_bar_title;
    @BindView(R.id.pagerProperty)
    ViewPager pagerProperty;
    @BindView(R.id.tvPropertyRate)
    TextView tvPropertyRate;
    @BindView(R.id.tvPropertyAddress)
    TextView tvPropertyAddress;
    @BindView(R.id.rv_info_property)
    RecyclerView rv_info_property;
    @BindView(R.id.tv_home_detail)
    TextView tv_home_detail;
    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;
    @BindView(R.id.tv_agent_phone)
    TextView tv_agent_phone;
    @BindView(R.id.iv_house_pics_forward)
    ImageView iv_house_pics_forward;
    @BindView(R.id.iv_house_pics_backward)
    ImageView iv_house_pics_backward;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    /**
     * Set in onAttach and cast to HomeActivity in several methods, so this fragment only works
     * when hosted by HomeActivity.
     */
    private Context context;
    /**
     * Read from the arguments in onCreateView; when it is null, setValue is skipped and callClick
     * does nothing.
     */
    PropertyResponse.Properties properties;
    /**
     * Looked up in onActivityCreated, which runs before onResume, so onResume can hide it without
     * a null check.
     */
    private Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(context).inflate(R.layout.property_detail_fragment, container, false);
        ButterKnife.bind(this, view);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        app_bar_title.setText("Property Detail");
        // getArguments() must be non-null here; a bundle without a "data" entry leaves properties
        // null and the screen unfilled.
        properties = (PropertyResponse.Properties) getArguments().get("data");
        //set values here
        if (properties != null)
            setValue();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        DrawerLayout drawer = getActivity().findViewById(R.id.drawer_layout);
        // The navigation drawer cannot be opened while this screen is showing.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Hidden on every resume, not only in onActivityCreated, so the toolbar stays hidden each
        // time this fragment returns to the foreground.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    private void setValue() {
        // The price is stored as a string and must be numeric, or Double.parseDouble throws
        // NumberFormatException and view creation fails.
        tvPropertyRate.setText("$ " + CommonUtils.currencyFormat2(Double.parseDouble(properties.getPrice())));
        tvPropertyAddress.setText(properties.getAddress());
        tv_home_detail.setText(properties.getDescription());
        tv_agent_name.setText(properties.getAgent_name());
        tv_agent_phone.setText(CommonUtils.toPhone(properties.getAgent_contact()));

        ArrayList<String> info = new ArrayList<>();

        // Four entries in a two-column grid give two rows: bedrooms and bathrooms, then parking
        // and area.
        info.add(properties.getBedrooms() + " Bedrooms");
        info.add(properties.getBathrooms() + " Bathrooms");
        info.add(properties.getCar_parking_garage() + " Car Parking");
        info.add(properties.getArea_sqft() + " Area");

        rv_info_property.setLayoutManager(new GridLayoutManager(context, 2));
        rv_info_property.setAdapter(new PInfoAdapter(context, info));
        // The image field is one comma-separated string, so "a.jpg,b.jpg" becomes two pager pages;
        // null or empty takes the no-pictures branch.
        if (properties.getImage() != null && !properties.getImage().equals("")) {

            String[] images = properties.getImage().split(",");
            pagerProperty.setAdapter(new PicturePropertyAdapter(context, images));
            pagerProperty.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // The arrows follow the page position while the user swipes: with three
                    // images, position 0 hides the back arrow and position 2 hides the forward
                    // arrow. images is captured by this listener, so images.length stays the page
                    // count.
                    if (i == 0) {
                        iv_house_pics_backward.setVisibility(View.GONE);
                    } else
                        iv_house_pics_backward.setVisibility(View.VISIBLE);

                    if (i == images.length - 1) {
                        iv_house_pics_forward.setVisibility(View.GONE);
                    } else
                        iv_house_pics_forward.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageSelected(int i) {


                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } else {
            //pics not available
            pagerProperty.setAdapter(new PicturePropertyAdapter(context, null));
            // With no pictures there is nothing to navigate, so both arrows are hidden from the
            // start.
            iv_house_pics_backward.setVisibility(View.GONE);
            iv_house_pics_forward.setVisibility(View.GONE);

        }
    }

    @OnClick(R.id.tv_agent_phone)
    public void callClick() {
        if (properties != null) {

            // An agent contact that is null or empty shows a snackbar instead of dialling.
            if (properties.getAgent_contact() != null && !properties.getAgent_contact().equals("")) {
                String uri = "tel:" + properties.getAgent_contact();
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(uri));
                // Without CALL_PHONE the intent built above is dropped; after the user grants the
                // permission, onRequestPermissionsResult calls this method again and the intent is
                // rebuilt.
                if (ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    checkCallPermission();
                } else
                    startActivity(intent);
            } else
                CommonUtils.showSnackbar(tv_agent_name, "No contact available");

        }
    }

    @OnClick(R.id.tv_edit)
    public void editProperty() {
        // The edit screen receives the same properties object under the same "data" key that this
        // fragment reads.
        EditPropertyFragment propertyFragment = new EditPropertyFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", properties);
        propertyFragment.setArguments(args);


        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The edit screen replaces this one in flContainer4, and the back-stack entry lets the
        // back button return here.
        fragmentTransaction.replace(R.id.flContainer4, propertyFragment, "editPropertyFragment");

        // The new fragment is also recorded in HomeActivity's static properties list.
        HomeActivity.properties.add(propertyFragment);
        fragmentTransaction.addToBackStack("editPropertyFragment");
        fragmentTransaction.commit();
    }


    @OnClick(R.id.tv_delete)
    public void del() {
        // Nothing is sent unless the user confirms in the dialog.
        CommonUtils.showDialog(context, "Do you really want to delete this property?", new DialogCallback() {
            @Override
            public void onYes(String string) {
                pbLoader.setVisibility(View.VISIBLE);
                // block touches while the delete request is running
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                DeleteResourceRequest request = new DeleteResourceRequest();
                // The row is identified by its id in the "user_property" table, and no image URL
                // is sent with it.
                request.setId(properties.getId());
                request.setMethod_name("delete_data");
                request.setTablename("user_property");
                request.setImage_url("");
                Log.e("<<<<REQUEST>>>>", new Gson().toJson(request));
                // A fresh service is built for each delete, with credentials at creation and an
                // API key passed with the call.
                MyService service = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
                Call<CalenderResponse> call = service.deleteResource("YOUR_API_KEY", request);
                // enqueue returns at once; Retrofit delivers the callbacks on the Android main
                // thread, so they may touch views.
                call.enqueue(new Callback<CalenderResponse>() {
                    @Override
                    public void onResponse(Call<CalenderResponse> call, Response<CalenderResponse> response) {
                        // Back is not blocked during the request: once this screen has left,
                        // only the touch block is lifted.
                        if (!isAdded()) {
                            ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            return;
                        }
                        // A null body, such as an error response, is routed to onFailure with a
                        // message like "HTTP 500", so the touch block and loader are cleared in
                        // one place.
                        if (response.body() != null) {
                            Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            pbLoader.setVisibility(View.GONE);
                            // A status of 1 counts as success and pops back to the previous
                            // screen; any other status keeps this screen and shows the server's
                            // message.
                            if (response.body().getStatus() == 1) {
                                CommonUtils.showSnackbar(tv_agent_name, "Property deleted successfully");
                                ((HomeActivity) context).onBackPressed();
                            } else {
                                CommonUtils.showSnackbar(tv_agent_name, response.body().getMsg());
                            }
                        } else {
                            onFailure(call, new Throwable("HTTP " + response.code()));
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
                        // Clearing the touch flag here is the only thing that re-enables the
                        // screen after a failed request.
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        pbLoader.setVisibility(View.GONE);
                        Log.e("<<<ERROR>>>", t.getMessage());
                        CommonUtils.showSnackbar(tv_agent_name, "Something went wrong!");
                    }
                });
            }
        });


    }

    @OnClick(R.id.iv_house_pics_forward)
    public void farwardPager() {
        // ViewPager clamps the index, so a tap past the last page stays on the last page.
        pagerProperty.setCurrentItem(pagerProperty.getCurrentItem() + 1);
    }

    @OnClick(R.id.iv_house_pics_backward)
    public void backwardPager() {
        // Going back from page 0 asks for -1, which ViewPager clamps to 0.
        pagerProperty.setCurrentItem(pagerProperty.getCurrentItem() - 1);
    }


    @OnClick(R.id.iv_btn_back)
    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    @OnClick(R.id.iv_btn_home)
    public void home() {
        // Restarting HomeActivity with NEW_TASK and CLEAR_TASK discards the current task and its
        // back stack, including this fragment.
        Intent i = new Intent(context, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the CALL_PHONE request.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    /**
     * The permission is checked again, so a grant that arrived in the meantime leads straight to
     * callClick. Fragment.requestPermissions delivers the answer to this fragment's
     * onRequestPermissionsResult.
     */
    private void checkCallPermission() {
        int callPermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (callPermissionResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
        } else {
            callClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // CALL_PHONE defaults to granted and is overwritten by the actual result when
                // present. An empty grantResults, as with an interrupted request, does nothing.
                Map<String, Integer> perms = new HashMap<>();

                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        callClick();
                    } else {
                        // The rationale check is true after a plain denial: the dialog's OK asks
                        // again and Cancel closes it. It is false when further asking is
                        // suppressed, so the user is pointed to settings instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale((HomeActivity) context, Manifest.permission.CALL_PHONE)) {
                            showDialogOK(getString(R.string.premission_not_allowed_alert_mgs),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkCallPermission();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    dialog.dismiss();
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(context, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * One listener serves both buttons and tells them apart by the button id it receives, as the
     * switch above does.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new android.support.v7.app.AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom))
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

}
