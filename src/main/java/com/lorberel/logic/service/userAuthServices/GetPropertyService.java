/*
 * Loads property data for a PropertyRequest and delivers the result to the Property listener
 * passed to the constructor. getProperty creates a MyService client, queues the getProperty call
 * and returns before the server answers. Retrofit's onResponse first logs the body and then routes
 * status 1 to onSuccess. A transport error goes through onFailure, and every failure reaches the
 * listener as the same fixed message.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.PropertyRequest;
import com.example.model.response.PropertyResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPropertyService {
    /**
     * The tag comes from LogInService, so these logs show that class's name.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private Property property;

    public GetPropertyService(Property property) {
        this.property = property;
    }

    /**
     * Returns the user field, which this class never assigns, so the value is null, and the
     * property data comes only through the callback.
     */
    public User getProperty(PropertyRequest request) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<PropertyResponse> call = mService.getProperty("YOUR_API_KEY", request);
        call.enqueue(new Callback<PropertyResponse>() {
            @Override
            public void onResponse(Call<PropertyResponse> call, Response<PropertyResponse> response) {
                // Logs before the null check, so an absent body shows up in the log as "null".
                Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                // Status 1 is success, and anything else, a missing body included, gets the generic
                // message.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        property.onSuccess(response.body());
                    } else {
                        property.onFailure("Something went wrong!");
                    }
                } else {
                    property.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PropertyResponse> call, Throwable t) {
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                property.onFailure("Something went wrong!");
            }
        });
        return user;
    }

    public interface Property {
        void onSuccess(PropertyResponse response);

        void onFailure(String message);
    }
}
