/*
 * Sends a property's fields and images to the server as one multipart call and turns the reply
 * into a callback. Both public methods create a service client, wrap every text field as a
 * text/plain body through text(), and pass the resulting Call to send(), which enqueues it. send()
 * calls onSuccess only for a non-null body whose status is 1. Every other outcome, a network error
 * included, reports the same fixed message. The listener given to the constructor receives the
 * result of every call made through the instance.
 */
package com.lorberel.logic.service.userAuthServices;

import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.response.AddPropertyResponse;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds or edits a property as a multipart request; the caller builds the "image[]" parts. Both
 * report through AddProperty.
 */
public class AddPropertyService {

    /**
     * Resolves to the fully qualified class name and is used only when logging network failures;
     * the response log uses a literal tag.
     */
    private static final String LOG_TAG = AddPropertyService.class.getCanonicalName();

    /**
     * Set once in the constructor and read by send() for every reply, so all calls on one instance
     * report to the same listener.
     */
    private AddProperty addProperty;

    public AddPropertyService(AddProperty addProperty) {
        this.addProperty = addProperty;
    }

    /**
     * onFailure always receives the fixed "Something went wrong!" text here, never a message taken
     * from the server reply.
     */
    public interface AddProperty {
        void onSuccess(AddPropertyResponse response);

        void onFailure(String msg);
    }

    /**
     * The image parts are passed through as given, and each String argument becomes a text/plain
     * body in the order the interface expects. The result arrives later through the listener,
     * after this method has returned.
     */
    public void addProperty(List<MultipartBody.Part> images, String userId, String price, String area,
                            String bedrooms, String bathrooms, String garage, String address,
                            String description, String agentName, String agentContact, String methodName) {
        // A new client is created on every call, with the username and password handed to
        // createService.
        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");

        // The order must follow the parameters of MyService.addProperty.
        send(myService.addProperty("YOUR_API_SIGNATURE", images, text(userId), text(price), text(area),
                text(bedrooms), text(bathrooms), text(garage), text(address), text(description),
                text(agentName), text(agentContact), text(methodName)));
    }

    /**
     * oldImages lists the server images to keep, comma-separated, or "".
     */
    public void editProperty(List<MultipartBody.Part> images, String oldImages, String propertyId, String userId,
                             String price, String area, String bedrooms, String bathrooms, String garage,
                             String address, String description, String agentName, String agentContact,
                             String methodName) {
        // oldImages is wrapped like every other field, so an empty string still sends an empty
        // text part rather than omitting it.
        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");

        // The order must follow the parameters of MyService.editProperty.
        send(myService.editProperty("YOUR_API_SIGNATURE", images, text(oldImages), text(propertyId), text(userId),
                text(price), text(area), text(bedrooms), text(bathrooms), text(garage), text(address),
                text(description), text(agentName), text(agentContact), text(methodName)));
    }

    /**
     * Wraps one form value as a text/plain request body; for example text("3") yields a body
     * containing 3.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * enqueue runs the request asynchronously, so exactly one of the two callbacks below runs once
     * the server answers or the call fails.
     */
    private void send(Call<AddPropertyResponse> call) {
        call.enqueue(new Callback<AddPropertyResponse>() {
            @Override
            public void onResponse(Call<AddPropertyResponse> call, Response<AddPropertyResponse> response) {
                // Logs the body as JSON at error level before any check; Gson writes a null body
                // as the text null.
                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));
                // A null body gets the generic message too.
                if (response.body() != null) {
                    // 1 is the only success status; a body with status 0 gets the generic message,
                    // not the server's own text.
                    if (response.body().getStatus() == 1) {
                        addProperty.onSuccess(response.body());
                    } else {
                        addProperty.onFailure("Something went wrong!");
                    }
                } else {
                    addProperty.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<AddPropertyResponse> call, Throwable t) {
                // Covers transport and conversion failures; only the log keeps the cause, and the
                // listener gets the same text as for a rejected reply.
                Log.d(LOG_TAG, "Property error response : " + t.getLocalizedMessage());
                addProperty.onFailure("Something went wrong!");
            }
        });
    }
}
