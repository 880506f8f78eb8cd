/*
 * Shows the signed-in user's property images in a two-column grid and lets the user delete one.
 * onCreateView binds the views and calls loadImages, which shows the loader, blocks touches and
 * passes a request to GalleryService with this fragment as listener. The service answers through
 * onSuccess or onFailure, which lift the touch block and fill or empty the grid. onDelete comes
 * from the CalendarCall interface that this fragment hands to GalleryAdapter; it posts a delete
 * through Retrofit and, on status 1, calls loadImages again. The images field is shared by
 * onSuccess, onFailure and onDelete, and delete positions index into it.
 */
package com.zalvotor.fragment.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.DeleteResourceRequest;
import com.example.model.request.RequestMilestone;
import com.example.model.response.CalenderResponse;
import com.example.model.response.GalleryResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.GalleryAdapter;
import com.zalvotor.interfaces.CalendarCall;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.service.userAuthServices.GalleryService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFragment extends Fragment implements GalleryService.Gallery, CalendarCall {


    /**
     * Set by GalleryFragment_ViewBinding, as are app_bar_title, pbLoader and tvNoImages, so all
     * four stay null until onCreateView binds the layout.
     */
    RecyclerView rvGallery;


    /**
     * Replaced on every successful load along with the adapter.
     */
    private GridLayoutManager mManager;

    TextView app_bar_title;

    ProgressBar pbLoader;

    TextView tvNoImages;

    /**
     * Stored in onAttach and cast to HomeActivity in several places, so the host must be a
     * HomeActivity.
     */
    private Context context;
    private Toolbar toolbar;
    /**
     * Null until the first onSuccess and replaced by each later one; onDelete reads entries from
     * it by adapter position.
     */
    ArrayList<GalleryResponse.Images> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.gallery_fragment, container, false);
        // Must run before setText and loadImages, because the view fields are null until bound.
        ButterKnife.bind(this, view);
        app_bar_title.setText("Gallery");
        // Runs each time the view is created, so the grid is fetched again when the fragment
        // returns from the back stack.
        loadImages();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // toolbar is set in onActivityCreated, which runs before onResume, so it is non-null here;
        // hiding it again keeps it hidden on every resume.
        toolbar.setVisibility(View.GONE);
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Colours the status bar blue and records that colour in the static
        // HomeActivity.resourcestatus.
        CommonUtils.setStatusColor((HomeActivity) context, R.color.blue);
        HomeActivity.resourcestatus = R.color.blue;
    }


    /**
     * When offline, only a snackbar appears and the grid keeps what it had. When online, the
     * loader and touch block go up only while attached to an activity, but the request is sent
     * either way.
     */
    private void loadImages() {
        if (CommonUtils.isOnline(context)) {
            if (getActivity() != null) {
                pbLoader.setVisibility(View.VISIBLE);
                // Makes the window ignore touches until a callback clears the flag.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            RequestMilestone request = new RequestMilestone();
            // The user id is read from preferences under the key "User_id"; the method name
            // selects the server operation.
            request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
            request.setMethod_name("get_allProperty_Image");
            GalleryService galleryService = new GalleryService(this);
            galleryService.gallery(request);
        } else {
            CommonUtils.showSnackbar(tvNoImages, getString(R.string.check_internet));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    public void back()
    {
        ((HomeActivity)context).onBackPressed();
    }

    public void home(){
        Intent intent=new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSuccess(GalleryResponse response) {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        pbLoader.setVisibility(View.GONE);
        // An empty list shows the no-images text but still installs an empty adapter below.
        if (response.getData().size() > 0) {
            tvNoImages.setVisibility(View.GONE);
        } else {
            tvNoImages.setVisibility(View.VISIBLE);
        }
        // The cast requires the service to return an ArrayList.
        images = (ArrayList<GalleryResponse.Images>) response.getData();

        mManager = new GridLayoutManager(context, 2);
        rvGallery.setLayoutManager(mManager);
        // Passing this as the CalendarCall lets the adapter reach onCall and onDelete.
        GalleryAdapter adapter=new GalleryAdapter(context,images,this);
        rvGallery.setAdapter(adapter);

    }

    @Override
    public void onFailure(String msg) {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        pbLoader.setVisibility(View.GONE);
        // Only this exact server text counts as "no images". For example, if a single image
        // remains and loadImages then reports it, that cached entry is dropped, the adapter is
        // told to redraw, and the no-images text appears. Any other message goes to a snackbar.
        if (msg.equals("Data Not Found !")) {
            if (images != null && !images.isEmpty()) {
                images.remove(0);
            }
            if (rvGallery.getAdapter() != null) {
                rvGallery.getAdapter().notifyDataSetChanged();
            }
            tvNoImages.setVisibility(View.VISIBLE);

        } else {
            tvNoImages.setVisibility(View.GONE);
            CommonUtils.showSnackbar(app_bar_title, msg);
        }
    }

    // Calls are not handled on this screen
    @Override
    public void onCall(int position) {
    }

    // Delete gallery images
    @Override
    public void onDelete(int position) {
        // Requires images to be filled by an earlier onSuccess and position to be inside it.
        pbLoader.setVisibility(View.VISIBLE);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        DeleteResourceRequest deleteResourceRequest = new DeleteResourceRequest();
        // The row id, table name and image URL tell the server which record and file to remove.
        deleteResourceRequest.setId(images.get(position).getId());
        deleteResourceRequest.setMethod_name("delete_data");
        deleteResourceRequest.setTablename("user_property");
        deleteResourceRequest.setImage_url(images.get(position).getImage());
        Log.e("<<<<REQUEST>>>>",new Gson().toJson(deleteResourceRequest));
        Call<CalenderResponse> call = ServiceGenerator.createService(MyService.class, "YOUR_API_USER", "YOUR_API_PASSWORD").deleteResource("YOUR_API_KEY", deleteResourceRequest);
        call.enqueue(new Callback<CalenderResponse>() {
            @Override
            public void onResponse(Call<CalenderResponse> call, Response<CalenderResponse> response) {
                // Back is not blocked during the request: once this screen has left,
                // only the touch block is lifted.
                if (!isAdded()) {
                    ((HomeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    return;
                }
                // A null body is passed to the callback's own onFailure(Call, Throwable), not this
                // fragment's onFailure(String). A 500 reply, for instance, becomes "HTTP 500".
                if(response.body()!=null) {
                    Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pbLoader.setVisibility(View.GONE);
                    // Status 1 reloads the grid, which raises the loader and touch block again;
                    // any other status shows the server's message.
                    if(response.body().getStatus()==1){
                        loadImages();
                        CommonUtils.showSnackbar(tvNoImages,"Image deleted successfully");

                    }else{
                        CommonUtils.showSnackbar(tvNoImages,response.body().getMsg());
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
                // Lifts the touch block and hides the loader before reporting a generic error.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                pbLoader.setVisibility(View.GONE);
                Log.e("<<<ERROR>>>",t.getMessage());
                CommonUtils.showSnackbar(tvNoImages,"Something went wrong!");
            }
        });
    }
}
