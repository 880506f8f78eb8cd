/*
 * Collects a note subject and description and sends them as an add_user_TaskNote request through
 * AddEventService, acting as that service's EventAdd callback. onCreate binds the views, reads the
 * "data" task and the "res" flag from the launching intent, and stops outside touches from closing
 * the screen. Save validates the trimmed fields and checks connectivity. It then shows the loader,
 * makes the window untouchable and builds and sends the request. onSuccess or onFailure must
 * follow to restore touch and hide the loader: success closes the screen, while failure leaves it
 * open with a snackbar so the user can retry.
 */
package com.zalvotor.fragment.resources;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.request.CalendarEventRequest;
import com.example.model.response.CalenderResponse;
import com.example.model.response.TaskResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.service.userAuthServices.AddEventService;

public class AddNoteDialogBoxActivity extends Activity implements AddEventService.EventAdd {

    /**
     * Set when the intent carries any "res" extra, whatever its value; it makes the request send
     * task id "0" instead of the task's id.
     */
    boolean res;
    @BindView(R.id.etNoteSub)
    EditText etNoteSub;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    /**
     * The task this note belongs to, taken from the "data" extra; it may be null.
     */
    TaskResponse.TaskData data;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note_dialog_box);
        ButterKnife.bind(this);
        // Outside taps cannot close the screen, so a pending request cannot be abandoned that way.
        setFinishOnTouchOutside(false);
        context = this;
        // The intent must carry extras; getExtras returns null when it has none, and the next line
        // would then throw.
        Bundle b = getIntent().getExtras();
        data = (TaskResponse.TaskData) b.get("data");
        if (getIntent().hasExtra("res")) {
            res = true;
        }
    }

    private boolean isValidate() {
        // Trimming makes whitespace-only input count as empty, so "   " is rejected. The subject
        // is checked before the description.
        if (TextUtils.isEmpty(etNoteSub.getText().toString().trim())) {
            CommonUtils.showToast(context, "Please enter note subject.");
            return false;
        }
        if (TextUtils.isEmpty(etDescription.getText().toString().trim())) {
            CommonUtils.showToast(context, "Please enter description.");
            return false;
        }
        return true;
    }

    @OnClick(R.id.tvCancel)
    public void OnclickCancel(View v) {
        finish();
    }

    @OnClick(R.id.tvSave)
    public void OnclickSave(View v) {
        if (isValidate()) {
            if (CommonUtils.isOnline(context)) {
                pbLoader.setVisibility(View.VISIBLE);
                // Block touches while the request is running
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The values sent are the untrimmed texts, so " Note " goes out with its spaces.
                CalendarEventRequest request = new CalendarEventRequest();
                request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                request.setMethod_name("add_user_TaskNote");
                request.setSubject(etNoteSub.getText().toString());
                request.setDescription(etDescription.getText().toString());
                // With "res" the task id is "0". Otherwise the task's id is used, and if there is
                // no task the id is left unset.
                if (res) {
                    request.setTask_id("0");
                } else {
                    if (data != null) {
                        request.setTask_id(data.getId());
                    }
                }
                // Logs the whole request as JSON at error level.
                Log.e("<<<<REQUEST>>>>", new Gson().toJson(request));
                // The result returns through this activity's onSuccess or onFailure.
                new AddEventService(this).addEvent(request);
            } else {
                CommonUtils.showSnackbar(tvCancel, getString(R.string.check_internet));
            }

        }
    }

    @Override
    public void onSuccess(CalenderResponse response) {
        // Removes the touch block set before sending; without it the screen would stay frozen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        Toast.makeText(context, "Note added successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // Touch is restored and the screen stays open, so the user can edit and save again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(tvCancel, msg);
    }
}
