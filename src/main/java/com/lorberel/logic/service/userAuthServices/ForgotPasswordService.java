/*
 * Sends a ForgotPasswordRequest to the forgotPasswordApi endpoint and turns the server's answer
 * into a callback. forgotPasswordApi builds a MyService client, attaches a signature and queues
 * the call. The Retrofit callbacks then choose the callback method from the reply, which is
 * decoded as a CalenderResponse whose status and message drive that choice.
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
 * Requests a password reset. Results reach ForgotPasswordCallBack: status 1 through onSuccess,
 * anything else through onFailure.
 */
public class ForgotPasswordService {

    private Context context;
    /**
     * Log lines use LogInService's canonical name as their tag, not this class's.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    /**
     * Set only on a status 1 reply and holding just the server message. It keeps that value across
     * later calls, because nothing resets it.
     */
    User user = null;

    private ForgotPasswordCallBack forgotPasswordCallBack;

    public ForgotPasswordService(ForgotPasswordCallBack forgotPasswordCallBack) {
        this.forgotPasswordCallBack = forgotPasswordCallBack;

    }

    public interface ForgotPasswordCallBack {
        void onSuccess(User user);

        void onFailure(String message);
    }

    /**
     * Returns straight after enqueue, so it gives null on first use and afterwards the User from
     * the last successful reply, never this call's own result.
     */
    public User forgotPasswordApi(ForgotPasswordRequest req) {

        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");



        String Signature = "YOUR_API_SIGNATURE";

        Call<CalenderResponse> call = myService.forgotPasswordApi(Signature, req);


        // The reply is handled later; each path in onResponse and onFailure makes one call on the
        // callback.
        call.enqueue(new Callback<CalenderResponse>() {
            @Override
            public void onResponse(Call<CalenderResponse> call, Response<CalenderResponse> response) {



                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));

                // An HTTP error status leaves body() null, which reaches onFailure with the fixed
                // text. A status other than 0 or 1 passes on the server message.
                if (response.body() != null) {


                    if (response.body() != null) {


                        if (response.body().getStatus() == 1) {

                            // The server message reaches onSuccess as the User's response message.
                            user = new User();
                            user.setResponseMessage(response.body().getMsg());
                            ForgotPasswordService.this.forgotPasswordCallBack.onSuccess(user);


                        } else if(response.body().getStatus()==0){
                            // Status 0 always gets this fixed text, whatever the server sent; the
                            // server's own message is used only for statuses other than 0 and 1.
                            ForgotPasswordService.this.forgotPasswordCallBack.onFailure("Wrong username or password");

                        } else {
                            ForgotPasswordService.this.forgotPasswordCallBack.onFailure(response.body().getMsg());
                        }
                    }

                } else {
                    ForgotPasswordService.this.forgotPasswordCallBack.onFailure("Something went wrong!");
                }
            }

            // Runs when no HTTP response was received; the cause is only logged, so the caller
            // cannot tell a network error from a null body.
            @Override
            public void onFailure(Call<CalenderResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                ForgotPasswordService.this.forgotPasswordCallBack.onFailure("Something went wrong!");
            }
        });


        return user;
    }

}
