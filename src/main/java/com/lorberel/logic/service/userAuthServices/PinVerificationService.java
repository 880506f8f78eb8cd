/*
 * Verifies a PIN by sending a PinVerificationRequest and reports the outcome to a
 * PinVerificationCallBack that must also be an Android Context. pinverificationApi builds a
 * MyService client, queues the call and returns nothing, so results come only through the
 * callback. Every response body is logged first. Status 1 passes the whole PinCheckResponse to
 * onSuccess, while other statuses pass the server's getMsg text to onFailure.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.PinVerificationRequest;
import com.example.model.response.PinCheckResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinVerificationService {
    /**
     * The tag is LogInService's canonical name, so logs from this class carry that name.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private PinVerificationCallBack pinVerificationCallBack;

    public PinVerificationService(PinVerificationCallBack pinVerificationCallBack) {
        this.pinVerificationCallBack = pinVerificationCallBack;
        // The cast requires the callback to be a Context, such as an Activity, otherwise
        // construction throws ClassCastException.
        this.context = (Context) pinVerificationCallBack;
    }

    public void pinverificationApi(PinVerificationRequest pinCheckRequest) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<PinCheckResponse> call = mService.pinVerificationApi("YOUR_API_KEY", pinCheckRequest);
        call.enqueue(new Callback<PinCheckResponse>() {
            @Override
            public void onResponse(Call<PinCheckResponse> call, Response<PinCheckResponse> response) {
                // Logs before the null check. A missing body is logged as null and then gets the
                // fixed failure text.
                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        pinVerificationCallBack.onSuccess(response.body());
                    } else {
                        // Unlike most sibling services, a rejected PIN shows the server's own
                        // message rather than fixed text.
                        pinVerificationCallBack.onFailure(response.body().getMsg());
                    }
                } else {
                    pinVerificationCallBack.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PinCheckResponse> call, Throwable t) {
                // A transport failure loses the throwable's detail for the callback, which
                // receives only the fixed text.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                pinVerificationCallBack.onFailure("Something went wrong!");
            }
        });

    }

    public interface PinVerificationCallBack {
        void onSuccess(PinCheckResponse pinCheckResponse);

        void onFailure(String message);
    }


}
