/*
 * Fetches gallery data for a RequestMilestone and hands the GalleryResponse to the Gallery
 * callback given at construction. gallery logs the request as JSON, builds a MyService client and
 * queues the signed getGallery call. The Retrofit callbacks then choose onSuccess or onFailure
 * from the reply, and only one server message is ever passed through.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.RequestMilestone;
import com.example.model.response.GalleryResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryService {

    private Context context;
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;

    /**
     * Set only in the constructor and read by the Retrofit callbacks, so it must be non-null
     * before gallery runs.
     */
    private GalleryService.Gallery gallery;

    public GalleryService(GalleryService.Gallery gallery) {
        this.gallery = gallery;

    }

    public interface Gallery {

        void onSuccess(GalleryResponse response);

        void onFailure(String message);
    }

    public User gallery(RequestMilestone req) {

        // Unlike the PIN services, the whole request is logged as JSON.
        Log.e("<<<<REQUEST>>>>", new Gson().toJson(req));


        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");



        String Signature = "YOUR_API_SIGNATURE";

        Call<GalleryResponse> call = myService.getGallery(Signature, req);


        call.enqueue(new Callback<GalleryResponse>() {
            @Override
            public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {

                // An HTTP error status leaves body() null, which gets the fixed failure text.
                if (response.body() != null) {



                    Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));

                    // Status 1 passes the whole response on. Otherwise only the exact,
                    // case-sensitive message "Data Not Found !" is forwarded as it stands, so the
                    // caller can tell an empty result from other errors.
                    if (response.body().getStatus() == 1) {


                        GalleryService.this.gallery.onSuccess(response.body());


                    } else if (response.body().getMsg().equals("Data Not Found !")) {
                        GalleryService.this.gallery.onFailure("Data Not Found !");

                    } else {
                        GalleryService.this.gallery.onFailure("Something went wrong!");

                    }




                } else {
                    GalleryService.this.gallery.onFailure("Something went wrong!");
                }
            }

            // No HTTP response arrived; the cause is logged, and the caller gets the same fixed
            // text as for other failures.
            @Override
            public void onFailure(Call<GalleryResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                GalleryService.this.gallery.onFailure("Something went wrong!");

            }
        });


        // Returns at once after enqueue; this class never sets user, so the gallery data arrives
        // only through the callback.
        return user;
    }

}
