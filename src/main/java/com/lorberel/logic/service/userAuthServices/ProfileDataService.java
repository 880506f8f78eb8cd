/*
 * Loads profile data for a ProfileDataRequest and reports it to the ProfileDataCallback supplied
 * at construction. getProfileData creates a MyService client, queues the call and returns nothing,
 * so the profile arrives only through the callback. A body with status 1 is logged and then passed
 * to onSuccess. A different status, a missing body or a transport error all give onFailure the
 * same fixed message.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.ProfileDataRequest;
import com.example.model.response.ProfileDataResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDataService {
    /**
     * The tag reuses LogInService's name, so these logs appear under that class.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private ProfileDataCallback profileDataCallback;

    public ProfileDataService(ProfileDataCallback profileDataCallback) {
        this.profileDataCallback = profileDataCallback;
    }

    public void getProfileData(ProfileDataRequest request) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<ProfileDataResponse> call = mService.getProfileData("YOUR_API_KEY", request);
        call.enqueue(new Callback<ProfileDataResponse>() {
            @Override
            public void onResponse(Call<ProfileDataResponse> call, Response<ProfileDataResponse> response) {
                // A missing body, as on a non-2xx HTTP status, gets the generic message too.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        // Only successful bodies reach the log, as JSON at error level, before the
                        // callback runs.
                        Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                        profileDataCallback.onSuccess(response.body());
                    } else {
                         // A status other than 1 discards any server message and sends the fixed
                         // text.
                         profileDataCallback.onFailure("Something went wrong!");
                    }
                } else {
                    profileDataCallback.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ProfileDataResponse> call, Throwable t) {
                // The log text mentions signup, so filter profile errors by tag rather than
                // wording.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                profileDataCallback.onFailure("Something went wrong!");
            }
        });
    }

    public interface ProfileDataCallback {
        void onSuccess(ProfileDataResponse response);

        void onFailure(String message);
    }
}
