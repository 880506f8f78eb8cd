/*
 * Fetches milestone parts for a GetMilestonePartRequest and reports the result to the MileStone
 * listener passed to the constructor. getMilestonePart creates a MyService client, queues
 * getMilestoneCateg and leaves the answer to Retrofit's callback. A body with status 1 reaches
 * onSuccess. Every other outcome, including a transport failure, reaches onFailure with fixed text
 * rather than a server message.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.GetMilestonePartRequest;
import com.example.model.response.GetMilestonePartResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMilestonePartService {
    /**
     * The tag is LogInService's name, so these log lines are filed under that class.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private MileStone mileStone;

    public GetMilestonePartService(GetMilestonePartService.MileStone mileStone) {
        this.mileStone = mileStone;
    }

    /**
     * Returns before the server answers because enqueue is asynchronous; the result arrives
     * through mileStone.
     */
    public User getMilestonePart(GetMilestonePartRequest request) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<GetMilestonePartResponse> call = mService.getMilestoneCateg("YOUR_API_KEY", request);
        call.enqueue(new Callback<GetMilestonePartResponse>() {
            @Override
            public void onResponse(Call<GetMilestonePartResponse> call, Response<GetMilestonePartResponse> response) {
                // Logging runs before the null check. A missing body still logs, because Gson
                // serialises null as the text "null".
                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));
                // Without a body onFailure gets the fixed text.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        mileStone.onSuccess(response.body());
                    } else {
                        // This text has no trailing "!", unlike the other two failure paths, so a
                        // listener that compares messages sees two variants.
                        mileStone.onFailure("Something went wrong");
                    }
                } else {
                    mileStone.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<GetMilestonePartResponse> call, Throwable t) {
                // The log text says signup even though this is the milestone-part call, so search
                // the log by tag rather than by wording.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                mileStone.onFailure("Something went wrong!");
            }
        });
        return user;
    }

    public interface MileStone {
        void onSuccess(GetMilestonePartResponse response);

        void onFailure(String message);
    }
}
