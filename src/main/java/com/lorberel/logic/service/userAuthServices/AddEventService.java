/*
 * Sends one CalendarEventRequest to the event endpoint and turns the reply into a callback. A body
 * with status 1 goes to onSuccess; a missing body, any other status or a network error goes to
 * onFailure with one fixed message. The call is enqueued, so addEvent returns at once and the
 * callback runs later on the thread where Retrofit delivers results, the main thread on Android.
 */
package com.lorberel.logic.service.userAuthServices;

import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.CalendarEventRequest;
import com.example.model.response.CalenderResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a note, or adds or edits a calendar event, as the request's method_name says, and reports
 * through the EventAdd callback given at construction.
 */
public class AddEventService {
    private static final String LOG_TAG = AddEventService.class.getCanonicalName();
    /**
     * Set once in the constructor and never null-checked, so a null callback would throw when the
     * reply arrives.
     */
    private EventAdd eventAdd;

    public AddEventService(AddEventService.EventAdd eventAdd) {
        this.eventAdd = eventAdd;
    }

    public void addEvent(CalendarEventRequest request) {
        // A new client is built for every call; nothing is cached between calls.
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<CalenderResponse> call = mService.addEvent("YOUR_API_KEY", request);
        call.enqueue(new Callback<CalenderResponse>() {
            @Override
            public void onResponse(Call<CalenderResponse> call, Response<CalenderResponse> response) {
                // A missing body gets the generic message too.
                if (response.body() != null) {
                    // Any status other than 1, such as 0, counts as failure; the server's msg is
                    // dropped and the fixed text is sent instead.
                    if (response.body().getStatus() == 1) {
                        Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                        eventAdd.onSuccess(response.body());
                    } else {
                        eventAdd.onFailure("Something went wrong!");
                    }
                } else {
                    eventAdd.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<CalenderResponse> call, Throwable t) {
                // Network errors and bodies that cannot be parsed land here. The cause is only
                // logged, and the caller sees the same text as for status 0.
                Log.d(LOG_TAG, "Add event error response : " + t.getLocalizedMessage());
                eventAdd.onFailure("Something went wrong!");
            }
        });
    }

    /**
     * Exactly one of these two methods runs for each addEvent call.
     */
    public interface EventAdd {
        void onSuccess(CalenderResponse response);

        void onFailure(String message);
    }
}
