/*
 * Logs a user in through logInApi and, on success, turns the response data into a User for the
 * LoginCallBack given at construction. userLogin queues the call and returns the user field at
 * once. The callback later fills that field, so the same instance carries state across calls. The
 * login response reports its outcome through getCode, not getStatus, and failures reach the
 * listener either as fixed text or as the server's message.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.LogInRequest;
import com.example.model.response.LoginResponse;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogInService {
    /**
     * Other services in this package borrow this tag, so their logs also appear under this class
     * name.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private LoginCallBack loginCallBack;

    public LogInService(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    /**
     * Returns the user field as it stands before this call's response arrives, which is null on a
     * new instance or the User from an earlier successful login.
     */
    public User userLogin(LogInRequest logInRequest) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<LoginResponse> call = mService.logInApi("YOUR_API_KEY", logInRequest);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.body() != null) {
                    // The login response signals its result through getCode, not the getStatus
                    // used by the other services. 1 means success, 0 means wrong credentials, and
                    // any other code passes on the server message. A null body gets the fixed text.
                    if (response.body().getCode()==1){
                        // Each success builds a new User and also stores it in the field, so the
                        // next userLogin call on this instance returns it until it is replaced.
                        user = new User();
                        user.setResponseMessage(response.body().getMessage());
                         // The server's field names getPin_number and getPhone_number map onto the
                         // setters setUserPin and setPhoneNo.
                         LoginResponse.DataBean data = response.body().getData();
                        user.setEmail(data.getEmail());
                        user.setUserName(data.getUserName());
                         user.setId(data.getId());
                        user.setUserPin(data.getPin_number());
                        user.setImage(data.getImage());
                        user.setAddress(data.getAddress());
                        user.setPhoneNo(data.getPhone_number());
                        loginCallBack.onSuccess(user);
                    }else if (response.body().getCode()==0){
                        loginCallBack.onFailure("Wrong username or password");
                    } else {
                        // For example, code 2 with message "Account locked" calls
                        // onFailure("Account locked").
                        loginCallBack.onFailure(response.body().getMessage());
                    }
                } else {
                    loginCallBack.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                loginCallBack.onFailure("Something went wrong!");
            }
        });
        return user;
    }

    public interface LoginCallBack {
        void onSuccess(User user);

        void onFailure(String message);
    }
}
