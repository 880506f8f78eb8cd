/*
 * Sends a sign-up request in the background and reports the result to the signUpCallBack given to
 * the constructor. userSignUp builds the client, queues the call and returns at once. Later, the
 * Retrofit callback either copies the response data into a new User, stores it in the user field
 * and passes it to onSuccess, or passes a message to onFailure.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.SignUpRequest;
import com.example.model.response.LoginResponse;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpService
{

    private static final String LOG_TAG = SignUpService.class.getCanonicalName();

    private Context context;
    /**
     * Assigned only inside onResponse on code 1, so it keeps the last signed-up User across calls
     * on this instance.
     */
    User user = null;

    private signUpCallBack signUpCallBack;
    public SignUpService(signUpCallBack signUpCallBack)
    {
        this.signUpCallBack = signUpCallBack;
    }

    /**
     * enqueue does not wait, so the value returned is the user field as it stands then: null
     * unless an earlier call on this instance has already succeeded. The new User reaches the
     * caller only through onSuccess.
     */
    public User userSignUp(SignUpRequest signUpRequest)
    {
        MyService myServiceWithBasicAuth = ServiceGenerator.createService(
                MyService.class,
                "API_USERNAME",
                "API_PASSWORD"
        );

        // Nothing is sent until enqueue; the fixed key string and the request both go to
        // SignUpApi.
        Call<LoginResponse> signUpResponseCall = myServiceWithBasicAuth.SignUpApi("API_KEY", signUpRequest);
        signUpResponseCall.enqueue(new Callback<LoginResponse>()
        {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response)
            {
                // A null body, as on a non-2xx HTTP status, reaches onFailure with the fixed text.
                if (response.body() != null)
                {
                    // Code 1 means success; any other code is a failure with the server message.
                    if (response.body().getCode() == 1)
                    {
                        user = new User();
                        user.setResponseMessage(response.body().getMessage());

                        // getData is read with no null check, so a code-1 response must carry
                        // data.
                        LoginResponse.DataBean data = response.body().getData();
                        // Snake-case DataBean getters feed the User setters, for example
                        // getPin_number to setUserPin and getPhone_number to setPhoneNo.
                        user.setEmail(data.getEmail());
                        user.setUserName(data.getUserName());
                        user.setId(data.getId());
                        user.setUserPin(data.getPin_number());
                        user.setImage(data.getImage());
                        user.setAddress(data.getAddress());
                        user.setPhoneNo(data.getPhone_number());

                        signUpCallBack.onSuccess(user);
                    }
                    else
                        signUpCallBack.onFailure(response.body().getMessage());
                }
                else
                    signUpCallBack.onFailure("Something went wrong!");
            }

            // Retrofit calls this when no response was obtained or it could not be converted; the
            // exception text goes only to the debug log.
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t)
            {
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                signUpCallBack.onFailure("Something went wrong!");
            }
        });


        return user;
    }

    /**
     * Both methods run on Retrofit's callback executor, which on Android is the main thread by
     * default.
     */
    public interface signUpCallBack
    {
        void onSuccess(User user);
        void onFailure(String msg);
    }
}
