/*
 * Marks a milestone as undone through a background request, with the listener passed in on each
 * call rather than held in a field. undone builds the client, queues the call and returns nothing.
 * The callback logs the body, then sends onSuccess for status 1, the server's getMsg text for any
 * other status, or a fixed message when the body is null or the request fails.
 */
package com.lorberel.logic.service.userAuthServices;

import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.UndoneMilestoneRequest;
import com.example.model.response.UndoneMilestoneResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UndoneMilestoneService {

    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    /**
     * The class holds no state, so one instance can serve many calls with a different listener on
     * each.
     */
    public void undone(UndoneMilestoneRequest undoneMilestoneRequest, Undone undone)
    {
        MyService myServiceWithBasicAuth = ServiceGenerator.createService(
                MyService.class,
                "API_USERNAME",
                "API_PASSWORD"
        );


        Call<UndoneMilestoneResponse> undoneMilestoneResponseCall = myServiceWithBasicAuth.undone("API_KEY", undoneMilestoneRequest);
        undoneMilestoneResponseCall.enqueue(new Callback<UndoneMilestoneResponse>() {
            @Override
            public void onResponse(Call<UndoneMilestoneResponse> call, Response<UndoneMilestoneResponse> response) {

                // The body is logged before any check, including error responses.
                Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));

                // A null body reaches onFailure with the fixed text.
                if (response.body() != null)
                {
                    // A status other than 1 forwards the server's msg to onFailure; a status of 0,
                    // for example, reaches the caller with the server's own wording.
                    if (response.body().getStatus() == 1)
                    {
                        undone.onSuccess(response.body());
                    }
                    else
                        undone.onFailure(response.body().getMsg());
                }
                else
                    undone.onFailure("Something went wrong!");
            }

            @Override
            public void onFailure(Call<UndoneMilestoneResponse> call, Throwable t) {
                // The same message is logged twice, at debug and at error level, before the caller
                // gets the fixed text.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                Log.e(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                undone.onFailure("Something went wrong!");
            }
        });


    }

    /**
     * Both methods run on Retrofit's callback executor, which on Android is the main thread by
     * default.
     */
    public interface Undone
    {
        void onSuccess(UndoneMilestoneResponse response);

        void onFailure(String msg);
    }
}
