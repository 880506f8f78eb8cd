/*
 * Sends one task request to the server and reports the outcome to a listener passed with each
 * call. addTask creates a client, enqueues the call, and maps the reply. A body with status 1 goes
 * to onSuccess, and any other status passes the server's own message to onFailure. A missing body
 * or a network failure gives a fixed text.
 */
package com.lorberel.logic.service.userAuthServices;

import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.AddTaskRequest;
import com.example.model.response.AddTaskResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks a task complete or incomplete. It keeps no state and takes its listener on each call.
 */
public class AddTaskService {

    /**
     * Used only in the network-failure log; the response log uses a literal tag.
     */
    private static final String LOG_TAG = AddTaskService.class.getCanonicalName();
    /**
     * Returns at once; the listener is captured by the anonymous callback and is told the result
     * later.
     */
    public void addTask(AddTaskRequest addTaskRequest, AddTask addTask)
    {
        MyService myServiceWithBasicAuth = ServiceGenerator.createService(
                MyService.class,
                "API_USERNAME",
                "API_PASSWORD"
        );


        Call<AddTaskResponse> addTaskResponseCall = myServiceWithBasicAuth.addTask("API_KEY", addTaskRequest);
        addTaskResponseCall.enqueue(new Callback<AddTaskResponse>() {
            @Override
            public void onResponse(Call<AddTaskResponse> call, Response<AddTaskResponse> response) {

                Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));

                // A null body reaches onFailure with the fixed text.
                if (response.body() != null)
                {
                    // For example, a body with status 0 and msg "Invalid task" calls
                    // onFailure("Invalid task"), so the listener may receive server text.
                    if (response.body().getStatus() == 1)
                    {
                        addTask.onSuccess(response.body());
                    }
                    else
                        addTask.onFailure(response.body().getMsg());
                }
                else
                    addTask.onFailure("Something went wrong!");
            }

            @Override
            public void onFailure(Call<AddTaskResponse> call, Throwable t) {
                // The cause is logged here only; the listener cannot tell a network failure from a
                // missing body.
                Log.e(LOG_TAG, "Add task error response : " + t.getLocalizedMessage());
                addTask.onFailure("Something went wrong!");
            }
        });


    }

    public interface AddTask
    {
        void onSuccess(AddTaskResponse response);

        void onFailure(String message);
    }
}
