/*
 * Reads and edits notes on the server, and both operations report to the single NotesGet listener
 * given to the constructor. getNotes sends a CalendarEventRequest and editNotes sends a
 * NoteRequest, yet both expect a GetNotesResponse and route it the same way. Status 1 goes to
 * onSuccess, and anything else goes to onFailure with one fixed message. With both calls in
 * flight, the listener cannot tell which one produced a given callback, so callers that need to
 * know should not overlap them. Neither method returns a value.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.CalendarEventRequest;
import com.example.model.request.NoteRequest;
import com.example.model.response.GetNotesResponse;
import com.google.gson.Gson;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetNotesService {
    /**
     * The tag reuses LogInService's name, so this class's log output appears under it.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private NotesGet notesGet;

    public GetNotesService(GetNotesService.NotesGet notesGet) {
        this.notesGet = notesGet;
    }

    /**
     * The request type is CalendarEventRequest, the same type GetEventService sends, and the
     * answer arrives asynchronously through notesGet.
     */
    public void getNotes(CalendarEventRequest request) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<GetNotesResponse> call = mService.getNotes("YOUR_API_KEY", request);
        call.enqueue(new Callback<GetNotesResponse>() {
            @Override
            public void onResponse(Call<GetNotesResponse> call, Response<GetNotesResponse> response) {
                // A missing body, such as on a non-2xx HTTP status, gets the generic message too.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        // Only successful bodies are logged, as JSON at error level, and always
                        // before the listener is called.
                        Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                        notesGet.onSuccess(response.body());
                    } else {
                        notesGet.onFailure("Something went wrong!");
                    }
                } else {
                    notesGet.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<GetNotesResponse> call, Throwable t) {
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                notesGet.onFailure("Something went wrong!");
            }
        });
    }

    /**
     * Sends the edit and reports the server's GetNotesResponse through the same notesGet.onSuccess
     * that getNotes uses, so the listener receives the notes data after an edit.
     */
    public void editNotes(NoteRequest noteRequest) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<GetNotesResponse> call = mService.editNotes("YOUR_API_KEY", noteRequest);
        call.enqueue(new Callback<GetNotesResponse>() {
            @Override
            public void onResponse(Call<GetNotesResponse> call, Response<GetNotesResponse> response) {
                // A missing body, for example on a non-2xx status, gets the same generic failure
                // as a status other than 1.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                        notesGet.onSuccess(response.body());
                    } else {
                        notesGet.onFailure("Something went wrong!");
                    }
                } else {
                    notesGet.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<GetNotesResponse> call, Throwable t) {
                // The log text says signup even though this is the note edit, so the tag is the
                // only reliable way to filter it.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                notesGet.onFailure("Something went wrong!");
            }
        });
    }

    public interface NotesGet {
        void onSuccess(GetNotesResponse response);

        void onFailure(String message);
    }
}
