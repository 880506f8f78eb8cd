/*
 * Fetches tasks for a GetMilestonePartRequest and hands the result to the Task listener held since
 * construction. getTask builds a MyService client, queues getTask and returns immediately, leaving
 * Retrofit to call back. A body with status 1 goes to onSuccess. Any other status, an empty body
 * or a transport error goes to onFailure with one fixed message.
 */
package com.lorberel.logic.service.userAuthServices;

import android.content.Context;
import android.util.Log;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.GetMilestonePartRequest;
import com.example.model.response.TaskResponse;
import com.lorberel.logic.entities.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTaskService {
    /**
     * The tag is LogInService's canonical name, so this class's logs carry that name.
     */
    private static final String LOG_TAG = LogInService.class.getCanonicalName();
    User user = null;
    private Context context;
    private Task task;

    public GetTaskService(Task task) {
        this.task = task;
    }

    /**
     * The request type is the same one the milestone-part and tips services send, and the returned
     * user is never set here, so the value is null.
     */
    public User getTask(GetMilestonePartRequest request) {
        MyService mService = ServiceGenerator.createService(MyService.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<TaskResponse> call = mService.getTask("YOUR_API_KEY", request);
        call.enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                // A body with status 1 reaches onSuccess. Any other status, or no body, reaches
                // onFailure with the fixed text.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        task.onSuccess(response.body());
                    } else {
                        task.onFailure("Something went wrong!");
                    }
                } else {
                    task.onFailure("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                // Only transport failures are logged here, because responses from the server are
                // not logged in this class.
                Log.d(LOG_TAG, "Signup error response : " + t.getLocalizedMessage());
                task.onFailure("Something went wrong!");
            }
        });
        return user;
    }

    public interface Task {
        void onSuccess(TaskResponse response);

        void onFailure(String message);
    }

}
