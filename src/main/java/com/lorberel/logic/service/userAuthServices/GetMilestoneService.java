/*
 * Fetches milestones for a RequestMilestone and passes the result to the Milestones listener
 * stored at construction. getMilestones builds a MyService client, queues getMilestone and returns
 * before any answer arrives, so all results flow through the listener. Every response is logged as
 * JSON first. Then status 1 goes to onSuccess, and a missing body, any other status or a transport
 * error goes to onFailure with one fixed message.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.RequestMilestone;
import com.example.model.response.MilestoneResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMilestoneService {
    /**
     * The tag borrows LogInService's canonical name, so logs from this class carry that name.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private Milestones milestones;

    public GetMilestoneService(GetMilestoneService.Milestones milestones) {
        this.milestones = milestones;
    }

    /**
     * The returned user field is never set in this class, so the value is always null.
     */
    public User getMilestones(RequestMilestone requestMilestone) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<MilestoneResponse> call = mService.getMilestone("YOUR_API_KEY", requestMilestone);
        call.enqueue(new Callback<MilestoneResponse>() {
            @Override
            public void onResponse(Call<MilestoneResponse> call, Response<MilestoneResponse> response) {
                // Runs before the null check, so an empty body is logged as "null" by Gson.
                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));
                // Status 1 reaches onSuccess. Any other status, or a missing body, reaches
                // onFailure with the fixed text.
                if (response.body() != null) {

                    if (response.body().getStatus() == 1) {
                        milestones.onSuccess(response.body());
                    } else {
                        milestones.onFailure("Something went wrong!");
                    }

                } else {
                    milestones.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<MilestoneResponse> call, Throwable t) {
                // The Throwable is logged only at debug level, and the listener receives only the
                // fixed text.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                milestones.onFailure("Something went wrong!");
            }
        });
        return user;
    }

    public interface Milestones {
        void onSuccess(MilestoneResponse response);

        void onFailure(String message);
    }
}
