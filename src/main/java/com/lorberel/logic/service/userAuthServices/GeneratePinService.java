/*
 * Sends a GeneratePinRequest to the generatedPinApi endpoint and reports the CreatePinResponse
 * through the GeneratePinCallBack given at construction. generatePinApi logs only the request's
 * method name, builds a MyService client and queues the signed call. The Retrofit callbacks then
 * make one call on the callback for each reply or failure.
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

public class GeneratePinService {

    private Context context;
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;

    /**
     * Set only in the constructor and read inside the Retrofit callbacks, so it must be non-null
     * before generatePinApi runs.
     */
    private GeneratePinCallBack generatePinCallBack;

    public GeneratePinService(GeneratePinCallBack generatePinCallBack) {
        this.generatePinCallBack = generatePinCallBack;

    }

    public interface GeneratePinCallBack {
        void onSuccess(CreatePinResponse response);

        void onFailure(String message);
    }

    public User generatePinApi(GeneratePinRequest req) {

        // Only the method is logged: the request carries the PIN.
        Log.e("<<<<REQUEST>>>>", req.getMethod_name());

        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");



        String Signature = "YOUR_API_SIGNATURE";

        // Same endpoint and response type as ChangePinService; the two differ only in what the
        // caller puts in the request.
        Call<CreatePinResponse> call = myService.generatedPinApi(Signature, req);


        call.enqueue(new Callback<CreatePinResponse>() {
            @Override
            public void onResponse(Call<CreatePinResponse> call, Response<CreatePinResponse> response) {



                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));

                // A null body, which Retrofit gives for an HTTP error status, reaches onFailure with
                // the fixed text.
                if (response.body() != null) {


                    if (response.body() != null) {


                        // Status 1 hands over the whole response. Every other status passes the
                        // server's getMsg() text, so status 0 shows the server's own wording
                        // rather than a fixed text.
                        if (response.body().getStatus() == 1) {


                            GeneratePinService.this.generatePinCallBack.onSuccess(response.body());

                        } else {
                            GeneratePinService.this.generatePinCallBack.onFailure(response.body().getMsg());

                        }
                    }

                } else {
                    GeneratePinService.this.generatePinCallBack.onFailure("Something went wrong!");
                }
            }

            // Retrofit calls this when no HTTP response was received; the cause is logged, and the
            // caller gets the fixed text.
            @Override
            public void onFailure(Call<CreatePinResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                GeneratePinService.this.generatePinCallBack.onFailure("Something went wrong!");
            }
        });

        // enqueue does not wait for the reply, and this class never assigns user, so the PIN
        // result reaches the caller only through the callback.
        return user;
    }

}
