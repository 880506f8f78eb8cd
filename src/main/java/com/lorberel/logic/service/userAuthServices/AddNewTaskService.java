/*
 * Sends add and delete requests for user tasks, both built from AddNewTaskRequest, and maps each
 * reply onto the AddNewTask callback given at construction. addTask expects an AddNewTaskResponse
 * and reports success through onSuccess. deleteTask expects a CalenderResponse and reports success
 * through onDelete. Both methods send a non-1 status, a missing body or a network error to
 * onFailure with one fixed message. Calls are enqueued, so both methods return before their
 * replies arrive, and an add and a delete can be in flight at once.
 */
package com.lorberel.logic.service.userAuthServices;

import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.AddNewTaskRequest;
import com.example.model.response.AddNewTaskResponse;
import com.example.model.response.CalenderResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds and deletes the user's own tasks. Both report through AddNewTask; a delete ends in onDelete.
 */
public class AddNewTaskService {

    private static final String LOG_TAG = AddNewTaskService.class.getCanonicalName();

    /**
     * Shared by both methods; concurrent add and delete results both arrive on this one object,
     * told apart only by which method fires.
     */
    private AddNewTask addNewTask;

    public AddNewTaskService(AddNewTask addNewTask) {
        this.addNewTask = addNewTask;
    }

    public interface AddNewTask {
        void onSuccess(AddNewTaskResponse response);

        /**
         * Takes a CalenderResponse, not an AddNewTaskResponse, because deleteTask's call returns
         * that type.
         */
        void onDelete(CalenderResponse response);

        void onFailure(String message);
    }

    public void addTask(AddNewTaskRequest req) {
        // A new client is built for every call; nothing is cached between calls.
        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");

        Call<AddNewTaskResponse> call = myService.addnewTask("YOUR_API_SIGNATURE", req);

        call.enqueue(new Callback<AddNewTaskResponse>() {
            @Override
            public void onResponse(Call<AddNewTaskResponse> call, Response<AddNewTaskResponse> response) {
                // Logs before the null check; Gson writes "null" for a missing body, so this line
                // does not throw on an empty reply.
                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));
                // A null body gets the generic message too.
                if (response.body() != null) {
                    // Any status other than 1, such as 0, goes to onFailure; the reply's own
                    // content is not passed on.
                    if (response.body().getStatus() == 1) {
                        addNewTask.onSuccess(response.body());
                    } else {
                        addNewTask.onFailure("Something went wrong!");
                    }
                } else {
                    addNewTask.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<AddNewTaskResponse> call, Throwable t) {
                Log.d(LOG_TAG, "Add task error response : " + t.getLocalizedMessage());
                addNewTask.onFailure("Something went wrong!");
            }
        });
    }

    /**
     * Uses the same request type as addTask, but only id matters here, and the add fields can stay
     * null.
     */
    public void deleteTask(AddNewTaskRequest req) {
        MyService myService = ServiceGenerator.createService(MyService.class,
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD");

        Call<CalenderResponse> call = myService.deleteTask("YOUR_API_SIGNATURE", req);

        call.enqueue(new Callback<CalenderResponse>() {
            @Override
            public void onResponse(Call<CalenderResponse> call, Response<CalenderResponse> response) {
                Log.e("<<<<Response>>>>", new Gson().toJson(response.body()));
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        // A successful delete goes to onDelete, never to onSuccess, so the caller
                        // can tell which request finished.
                        addNewTask.onDelete(response.body());
                    } else {
                        addNewTask.onFailure("Something went wrong!");
                    }
                } else {
                    addNewTask.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<CalenderResponse> call, Throwable t) {
                // Same fixed message as every other failure path, so the caller cannot tell a
                // network error from status 0.
                Log.d(LOG_TAG, "Delete task error response : " + t.getLocalizedMessage());
                addNewTask.onFailure("Something went wrong!");
            }
        });
    }
}
