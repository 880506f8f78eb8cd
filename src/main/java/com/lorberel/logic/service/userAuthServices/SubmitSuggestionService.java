/*
 * Submits a suggestion request in the background and hands the raw SuggestionListResponse to the
 * SubmitSuggestion listener given to the constructor. submitSuggestion builds the client, queues
 * add_check_list and returns at once. The result arrives later through onSuccess when the status
 * is 1, or through onFailure with one fixed message otherwise. Unlike sign-up, no server message
 * is forwarded on failure.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.SuggestionSubmitRequest;
import com.example.model.response.SuggestionListResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitSuggestionService
{
    /**
     * Log lines from this class are tagged with LogInService's canonical name.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    private Context context;
    /**
     * Nothing in this class assigns it, so submitSuggestion returns whatever other code in the
     * package put here, null by default.
     */
    User user = null;
    private SubmitSuggestion submitSuggestion;

    public SubmitSuggestionService(SubmitSuggestion submitSuggestion)
    {
        this.submitSuggestion = submitSuggestion;
    }

    /**
     * Returns before the request finishes; the response reaches the caller only through the
     * SubmitSuggestion listener.
     */
    public User submitSuggestion(SuggestionSubmitRequest suggestionSubmitRequest)
    {
        MyService myServiceWithBasicAuth = ServiceGenerator.createService(
                MyService.class,
                "API_USERNAME",
                "API_PASSWORD"
        );

        Call<SuggestionListResponse> suggestionListResponseCall = myServiceWithBasicAuth.add_check_list("API_KEY", suggestionSubmitRequest);
        suggestionListResponseCall.enqueue(new Callback<SuggestionListResponse>()
        {
            @Override
            public void onResponse(Call<SuggestionListResponse> call, Response<SuggestionListResponse> response)
            {
                // A null body, or any status other than 1, reaches onFailure with the fixed text.
                if (response.body() != null)
                {
                    if (response.body().getStatus() == 1)
                    {
                        // The listener runs before the body is logged, so an exception thrown from
                        // onSuccess skips the log line.
                        submitSuggestion.onSuccess(response.body());
                        Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));
                    }
                    else
                        submitSuggestion.onFailure("Something went wrong!");
                }
                else
                    submitSuggestion.onFailure("Something went wrong!");
            }

            @Override
            public void onFailure(Call<SuggestionListResponse> call, Throwable t)
            {
                // The real cause is kept only in the debug log; the listener cannot tell network
                // errors from bad statuses.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                submitSuggestion.onFailure("Something went wrong!");

            }
        });

        return user;
    }

    public interface SubmitSuggestion
    {
        void onSuccess(SuggestionListResponse response);

        void onFailure(String msg);
    }

}
