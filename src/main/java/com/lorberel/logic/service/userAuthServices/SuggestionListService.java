/*
 * Fetches a check list for a milestone-part request in the background and passes the whole
 * SuggestionListResponse to the Suggestion listener held since construction. get_check_list builds
 * the client, queues the call and returns at once. The listener later receives onSuccess for
 * status 1. Every other outcome, including a transport error, gets onFailure with the same fixed
 * text.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.GetMilestonePartRequest;
import com.example.model.response.SuggestionListResponse;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuggestionListService
{

    /**
     * Tags log output with LogInService's canonical name, not this class's.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();

    private Context context;
    /**
     * Never assigned here, so get_check_list hands back null unless other package code set it.
     */
    User user = null;

    private Suggestion suggestion;

    public SuggestionListService(Suggestion suggestion)
    {
        this.suggestion = suggestion;
    }

    /**
     * The return value is not the list; callers must read the response in Suggestion.onSuccess,
     * which Retrofit calls after this method has returned.
     */
    public User get_check_list(GetMilestonePartRequest getMilestonePartRequest)
    {
        MyService myServiceWithBasicAuth = ServiceGenerator.createService(
                MyService.class,
                "API_USERNAME",
                "API_PASSWORD"
        );


        Call<SuggestionListResponse> suggestionListResponseCall = myServiceWithBasicAuth.get_check_list("API_KEY", getMilestonePartRequest);
        suggestionListResponseCall.enqueue(new Callback<SuggestionListResponse>()
        {
            @Override
            public void onResponse(Call<SuggestionListResponse> call, Response<SuggestionListResponse> response)
            {
                if (response.body() != null)
                {
                    // Status 1 reaches onSuccess. Other statuses and a null body reach onFailure
                    // with the fixed text.
                    if (response.body().getStatus() == 1)
                    {
                        // The body goes to the listener unchanged; any parsing of the list is left
                        // to the caller.
                        suggestion.onSuccess(response.body());
                    }
                    else
                        suggestion.onFailure("Something went wrong!");
                }
                else
                    suggestion.onFailure("Something went wrong!");
            }

            @Override
            public void onFailure(Call<SuggestionListResponse> call, Throwable t)
            {
                // Logs the throwable's message at debug level before the caller is told only the
                // fixed text.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                suggestion.onFailure("Something went wrong!");
            }
        });


        return user;
    }

    public interface Suggestion
    {
        void onSuccess(SuggestionListResponse response);

        void onFailure(String msg);
    }
}
