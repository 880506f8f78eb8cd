/*
 * Fetches tips for a GetMilestonePartRequest and reports them to the Tips listener supplied at
 * construction. getTips creates a MyService client and queues getTips, whose TipsModel body serves
 * as the whole response. After logging that body, status 1 is routed to onSuccess. A missing body,
 * any other status or a transport error reaches onFailure with one fixed message.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.GetMilestonePartRequest;
import com.example.model.response.TipsModel;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTipsService {
    /**
     * The tag borrows LogInService's name, so logs appear under that class.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private Tips tips;

    public GetTipsService(Tips tips) {
        this.tips = tips;
    }

    /**
     * Returns the user field, which nothing here sets, so the value is null, and the tips arrive
     * through tips.onSuccess.
     */
    public User getTips(GetMilestonePartRequest request) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<TipsModel> call = mService.getTips("YOUR_API_KEY", request);

        call.enqueue(new Callback<TipsModel>() {
            @Override
            public void onResponse(Call<TipsModel> call, Response<TipsModel> response) {
                // Logs the body before any null check.
                Log.e("<<<<RESPONSE>>>", new Gson().toJson(response.body()));
                // Status 1 reaches onSuccess. Other statuses and a missing body reach onFailure
                // with the fixed text.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        tips.onSuccess(response.body());
                    } else {
                        tips.onFailure("Something went wrong!");
                    }
                } else {
                    tips.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<TipsModel> call, Throwable t) {
                // The throwable's message is logged at debug level, and the listener sees only the
                // fixed text.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                tips.onFailure("Something went wrong!");
            }
        });
        return user;
    }

    public interface Tips {
        void onSuccess(TipsModel response);

        void onFailure(String message);
    }
}
