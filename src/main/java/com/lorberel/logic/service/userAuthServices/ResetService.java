/*
 * Submits a ResetRequest and reports the server's answer to the Reset listener given at
 * construction. reset builds a MyService client, queues the call and returns nothing, so the
 * outcome arrives only through the listener. Status 1 logs the body and calls onSuccess. A
 * different status forwards the server's getMsg text, and a missing body or transport error sends
 * fixed text.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.ResetRequest;
import com.example.model.response.ResetResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetService {
    /**
     * The tag is LogInService's name, so reset logs are filed under that class.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private Reset reset;

    public ResetService(Reset reset) {
        this.reset = reset;
    }

    public void reset(ResetRequest request) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<ResetResponse> call = mService.reset("YOUR_API_KEY", request);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                // Without a body onFailure gets the fixed generic message.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        // Only successful bodies are logged, as JSON at error level, before
                        // onSuccess.
                        Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                        reset.onSuccess(response.body());
                    } else {
                        // A rejected reset shows the server's message, so the listener can show
                        // the user why it failed.
                        reset.onFailure(response.body().getMsg());
                    }
                } else {
                    reset.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                // The log text mentions signup, so use the tag to find reset failures.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                reset.onFailure("Something went wrong!");
            }
        });
    }

    public interface Reset {
        void onSuccess(ResetResponse response);

        void onFailure(String message);
    }

}
