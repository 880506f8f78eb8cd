/*
 * Sends a PIN change to the server and reports the outcome through the ChangePinCallBack given at
 * construction. changepinApi builds a MyService client, passes a signature and the
 * GeneratePinRequest, and queues the call. The reply then arrives in onResponse or onFailure, and
 * each path there makes one call on the callback.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.GeneratePinRequest;
import com.example.model.response.CreatePinResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePinService {

    private Context context;
    /**
     * Log lines are tagged with LogInService's canonical name, so this class's entries appear
     * under that tag.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;

    /**
     * Set only in the constructor and read inside the Retrofit callbacks, so it must be non-null
     * before changepinApi runs.
     */
    private ChangePinCallBack chagePinCallBack;

    public ChangePinService(ChangePinCallBack chagePinCallBack) {
        this.chagePinCallBack = chagePinCallBack;

    }

    public interface ChangePinCallBack {
        void onSuccess(CreatePinResponse response);

        void onFailure(String message);
    }

    public User changepinApi(GeneratePinRequest req) {

        // Only the method is logged: the request carries the old and new PIN.
        Log.e("<<<<REQUEST>>>", req.getMethod_name());

        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");



        String Signature = "YOUR_API_SIGNATURE";

        // Same generatedPinApi endpoint and CreatePinResponse type as GeneratePinService; only the
        // request contents differ between the two.
        Call<CreatePinResponse> call = myService.generatedPinApi(Signature, req);


        call.enqueue(new Callback<CreatePinResponse>() {
            @Override
            public void onResponse(Call<CreatePinResponse> call, Response<CreatePinResponse> response) {



                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));

                // Retrofit leaves body() null for an HTTP error status, which reaches onFailure
                // with the fixed text.
                if (response.body() != null) {


                    if (response.body() != null) {


                        // Status 1 hands the whole response to onSuccess; any other value, for
                        // example 0, passes the server's getMsg() text to onFailure.
                        if (response.body().getStatus() == 1) {


                            ChangePinService.this.chagePinCallBack.onSuccess(response.body());

                        } else {
                            ChangePinService.this.chagePinCallBack.onFailure(response.body().getMsg());

                        }
                    }

                } else {
                    ChangePinService.this.chagePinCallBack.onFailure("Something went wrong!");
                }
            }

            // Retrofit calls this when no HTTP response was received, such as a network error; the
            // cause is only logged, and the caller gets the fixed text.
            @Override
            public void onFailure(Call<CreatePinResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                ChangePinService.this.chagePinCallBack.onFailure("Something went wrong!");
            }
        });

        // enqueue returns at once, so this returns the user field as it stands before any reply;
        // this class never assigns it, and the result arrives only through the callback.
        return user;
    }

}
