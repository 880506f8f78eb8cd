/*
 * Fetches contacts for a ContactRequest and hands the ContactResponse to the Contacts callback
 * given at construction. getContacts builds a MyService client and queues a signed getContact
 * call, and the Retrofit callbacks choose onSuccess or onFailure. Unlike the other services here,
 * neither the request nor the response is logged; only transport failures are.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.ContactRequest;
import com.example.model.response.ContactResponse;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetContactsService {

    private Context context;
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;

    /**
     * Set only in the constructor and read by the Retrofit callbacks, so it must be non-null
     * before getContacts runs.
     */
    private GetContactsService.Contacts contacts;

    public GetContactsService(GetContactsService.Contacts contacts) {
        this.contacts = contacts;

    }

    public interface Contacts {

        void onSuccess(ContactResponse response);

        void onFailure(String message);
    }

    public User getContacts(ContactRequest req) {



        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");



        String Signature = "YOUR_API_SIGNATURE";

        // The endpoint method is named getContact, singular, though its result is passed on as the
        // contacts list response.
        Call<ContactResponse> call = myService.getContact(Signature, req);


        call.enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {

                // Status 1 reaches onSuccess. Any other status, or a null body, reaches onFailure
                // with the fixed text.
                if (response.body() != null) {




                    if (response.body().getStatus() == 1) {


                        GetContactsService.this.contacts.onSuccess(response.body());


                    } else {
                        GetContactsService.this.contacts.onFailure("Something went wrong!");
                    }
                } else {
                    GetContactsService.this.contacts.onFailure("Something went wrong!");
                }
            }

            // Reached when no HTTP response arrived; this is the only place this class writes to
            // the log.
            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {

                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                GetContactsService.this.contacts.onFailure("Something went wrong!");

            }
        });


        // Returns right after enqueue; this class never assigns user, so the contacts arrive only
        // through the callback.
        return user;
    }

}
