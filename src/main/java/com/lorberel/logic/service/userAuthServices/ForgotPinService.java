/*
 * Sends a ForgotPasswordRequest to the same forgotPasswordApi endpoint that ForgotPasswordService
 * uses, and reports the answer through the ForgotPinCallBack given at construction.
 * forgotPasswordApi builds a MyService client, attaches a signature and queues the call. The reply
 * is decoded as a CalenderResponse, and its status picks the callback method; only the callback
 * type differs from the password service.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.ForgotPasswordRequest;
import com.example.model.response.CalenderResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same flow as ForgotPasswordService: it calls forgotPasswordApi with a ForgotPasswordRequest, and
 * status 1 reaches onSuccess.
 */
public class ForgotPinService {

    private Context context;
    /**
     * Log lines are tagged with LogInService's canonical name.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    /**
     * Assigned only on a status 1 reply, with just the server message, and never reset afterwards.
     */
    User user = null;

    private ForgotPinCallBack forgotPinCallBack;

    public ForgotPinService(ForgotPinCallBack forgotPinCallBack) {
        this.forgotPinCallBack = forgotPinCallBack;

    }

    public interface ForgotPinCallBack {
        void onSuccess(User user);

        void onFailure(String message);
    }

    /**
     * The method name matches the password service, but results go to forgotPinCallBack. It
     * returns right after enqueue, so the value is null on first use or an earlier success's User.
     */
    public User forgotPasswordApi(ForgotPasswordRequest req) {

        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");



        String Signature = "YOUR_API_SIGNATURE";

        Call<CalenderResponse> call = myService.forgotPasswordApi(Signature, req);


        call.enqueue(new Callback<CalenderResponse>() {
            @Override
            public void onResponse(Call<CalenderResponse> call, Response<CalenderResponse> response) {



                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));

                // A null body from an HTTP error reaches onFailure with the fixed text, and a status
                // other than 0 or 1 with the server message.
                if (response.body() != null) {


                    if (response.body() != null) {


                        if (response.body().getStatus() == 1) {

                            // The server message reaches onSuccess as the User's response message.
                            user = new User();
                            user.setResponseMessage(response.body().getMsg());
                            ForgotPinService.this.forgotPinCallBack.onSuccess(user);


                        } else if(response.body().getStatus()==0){
                            // Status 0 maps to this fixed text regardless of the server's message,
                            // the same as in ForgotPasswordService.
                            ForgotPinService.this.forgotPinCallBack.onFailure("Wrong username or password");

                        } else {
                            ForgotPinService.this.forgotPinCallBack.onFailure(response.body().getMsg());
                        }
                    }

                } else {
                    ForgotPinService.this.forgotPinCallBack.onFailure("Something went wrong!");
                }
            }

            // No HTTP response arrived, for example on a network error; the cause is logged, and
            // the caller sees the same text as for a null body.
            @Override
            public void onFailure(Call<CalenderResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                ForgotPinService.this.forgotPinCallBack.onFailure("Something went wrong!");
            }
        });


        return user;
    }

}
