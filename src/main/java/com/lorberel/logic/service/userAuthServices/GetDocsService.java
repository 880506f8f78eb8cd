/*
 * Fetches documents for a CalendarEventRequest and passes the DocumentResponse to the Docs
 * callback given at construction. getDocs builds a MyService client and queues a signed getDocs
 * call. The reply is logged as JSON; status 1 then goes to onSuccess, and every other outcome
 * reaches onFailure with one fixed text, so the server's message is never shown.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.CalendarEventRequest;
import com.example.model.response.DocumentResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDocsService {

    private Context context;
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;

    /**
     * Set only in the constructor and read by the Retrofit callbacks, so it must be non-null
     * before getDocs runs.
     */
    private GetDocsService.Docs docs;

    public GetDocsService(GetDocsService.Docs docs) {
        this.docs = docs;

    }

    public interface Docs {

        void onSuccess(DocumentResponse response);

        void onFailure(String message);
    }

    public User getDocs(CalendarEventRequest req) {



        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");



        String Signature = "YOUR_API_SIGNATURE";

        Call<DocumentResponse> call = myService.getDocs(Signature, req);


        call.enqueue(new Callback<DocumentResponse>() {
            @Override
            public void onResponse(Call<DocumentResponse> call, Response<DocumentResponse> response) {



                    // Logged before the null check, so an HTTP error status logs the text null.
                    Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                // A null body, which Retrofit gives for an HTTP error status, gets the fixed text
                // too.
                if (response.body() != null) {




                    if (response.body().getStatus() == 1) {


                        GetDocsService.this.docs.onSuccess(response.body());


                    } else {
                        // A non-1 status gets the same fixed text as a null body or a transport
                        // failure.
                        GetDocsService.this.docs.onFailure("Something went wrong!");

                    }




                } else {
                    GetDocsService.this.docs.onFailure("Something went wrong!");
                }
            }

            // No HTTP response arrived; the cause is logged under LogInService's tag.
            @Override
            public void onFailure(Call<DocumentResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                GetDocsService.this.docs.onFailure("Something went wrong!");

            }
        });


        // Returns right after enqueue; this class never assigns user, so the documents reach the
        // caller only through the callback.
        return user;
    }

}
