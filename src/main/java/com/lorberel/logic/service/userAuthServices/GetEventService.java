/*
 * Fetches calendar events for a CalendarEventRequest and hands the outcome to the EventGet
 * listener given at construction. getEvents builds a MyService client through ServiceGenerator,
 * queues the call and returns at once, and Retrofit later runs either onResponse or onFailure.
 * Each of those paths ends in exactly one listener call. Only a body whose status is 1 counts as
 * success, and every failure reaches the listener as the same fixed text, so the listener cannot
 * tell a server rejection from a network error.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.CalendarEventRequest;
import com.example.model.response.GetEventResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetEventService {
    /**
     * The tag comes from LogInService, so this class's log lines appear under that class's name.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private EventGet eventGet;

    public GetEventService(GetEventService.EventGet eventGet) {
        this.eventGet = eventGet;
    }

    /**
     * Returns the user field, which nothing in this class assigns, so callers get null and must
     * wait for eventGet.
     */
    public User getEvents(CalendarEventRequest request) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<GetEventResponse> call = mService.getEvent("YOUR_API_KEY",request);
        call.enqueue(new Callback<GetEventResponse>() {
            @Override
            public void onResponse(Call<GetEventResponse> call, Response<GetEventResponse> response) {
                // A missing body, as Retrofit gives for a non-2xx HTTP status, gets the same
                // generic message as a failed status.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        // Only successful bodies are logged here, as JSON at error level, and
                        // always before the listener runs.
                        Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                        eventGet.onSuccess(response.body());
                    } else {
                        eventGet.onFailure("Something went wrong!");
                    }
                } else {
                    eventGet.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<GetEventResponse> call, Throwable t) {
                // If t has no message, string concatenation appends the text "null".
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                eventGet.onFailure("Something went wrong!");
            }
        });
        return user;
    }

    public interface EventGet {
        void onSuccess(GetEventResponse response);

        void onFailure(String message);
    }
}
