/*
 * Sends a LogInRequest through the same logInApi call that LogInService uses, keeping a HomeStatus
 * in the data field and a HomeCallBack for reporting. homeApi queues the call and returns data
 * straight away. A response with a body replaces data with a new HomeStatus. A transport error is
 * logged and reported through homeCallBack.onFailure with fixed text.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.LogInRequest;
import com.example.model.response.HomeResponse;
import com.example.model.response.LoginResponse;
import com.lorberel.logic.entities.HomeStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeService {
    /**
     * The tag is LogInService's name, so this class's logs are filed under it.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    HomeStatus data = null;
    private Context context;
    private HomeCallBack homeCallBack;

    public HomeService(HomeCallBack homeCallBack) {
        this.homeCallBack = homeCallBack;
    }

    /**
     * Returns data as it stands when enqueue returns, before this call's answer arrives, which is
     * null unless an earlier response has already set it.
     */
    public HomeStatus homeApi(LogInRequest logInRequest) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<LoginResponse> call = mService.logInApi("YOUR_API_KEY", logInRequest);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.body() != null) {
                    // A response without a body leaves data unchanged.
                    data = new HomeStatus();

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                homeCallBack.onFailure("Something went wrong!");
            }
        });
        return data;
    }

    public interface HomeCallBack {
        void onSuccess(HomeResponse.HomeData data);

        void onFailure(String message);
    }

}
