/*
 * Shows one note for editing inside HomeActivity, filled from the "notes" argument, and sends the
 * changed subject and description through GetNotesService, which reports back to onSuccess or
 * onFailure. When a "data" argument is given, a blue header shows the "name" text and "icon"
 * drawable, and the status bar turns blue. The toolbar found in onActivityCreated is hidden there
 * and again in onResume. The context from onAttach is cast to HomeActivity throughout, so the
 * fragment must be hosted by that activity.
 */
package com.zalvotor.fragment.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.model.request.CalendarEventRequest;
import com.example.model.request.NoteRequest;
import com.example.model.response.GetNotesResponse;
import com.example.model.response.TaskResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.GetNotesService;

public class EditNotesFragment extends Fragment implements GetNotesService.NotesGet {

    TextView app_bar_title;
    EditText etNoteSub;
    EditText etDescription;
    TextView tvRemove;
    TextView tvDone;
    TextView tvBudget;

    private Toolbar toolbar;
    private Context context;
    MileStonesDesignDetail designDetail;
    /**
     * Task passed as "data2"; its id is read only when designDetail is present.
     */
    TaskResponse.TaskData data;
    GetNotesResponse.Notes notes;
    String name;
    int icon;
    CalendarEventRequest request;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.row_edit_note, container, false);
        // Binds the views and click handlers through EditNotesFragment_ViewBinding before any of
        // the view fields below are used.
        ButterKnife.bind(this, view);
        app_bar_title.setText("Edit Note");
        designDetail = (MileStonesDesignDetail) getArguments().get("data");
        data = (TaskResponse.TaskData) getArguments().get("data2");
        notes = (GetNotesResponse.Notes) getArguments().get("notes");

        request = new CalendarEventRequest();
        request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
        request.setMethod_name("get_user_TaskCalendar");

        if (designDetail != null) {
            name = (String) getArguments().get("name");
            // The "icon" argument must be present whenever "data" is, because the cast to int
            // unboxes it.
            icon = (int) getArguments().get("icon");
            tvBudget.setVisibility(View.VISIBLE);
            tvBudget.setText(name);
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            tvBudget.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
            CommonUtils.setStatusColor(((HomeActivity) context), R.color.blue);
            // data must be non-null whenever designDetail is, or getId() throws.
            request.setTask_id(data.getId());
        } else {
            tvBudget.setVisibility(View.GONE);
            request.setTask_id("0");
        }

        if (notes != null) {
            etNoteSub.setText(notes.getSubject());
            etDescription.setText(notes.getDescription());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated runs before onResume, so toolbar has already been found by this point.
        toolbar.setVisibility(View.GONE);
        CommonUtils.setStatusColor(((HomeActivity) context), R.color.blue);
        // Records the blue color in HomeActivity's static resourcestatus field.
        HomeActivity.resourcestatus = R.color.blue;

    }

    public void onClickRemove(View view) {
        ((HomeActivity) context).onBackPressed();
    }

    public void onClickDone(View view) {
        // isValidate fails through isChanged when notes is null, so notes.getId() below is reached
        // only when a note is present.
        if (isValidate()) {
            if (CommonUtils.isOnline(context)) {
                // This local request hides the CalendarEventRequest field of the same name.
                NoteRequest request = new NoteRequest();
                request.setNotes_id(notes.getId());
                request.setSubject(etNoteSub.getText().toString());
                request.setDescription(etDescription.getText().toString());
                request.setMethod_name("update_user_TaskNote");

                Log.e("<<<<REQUEST>>>>", new Gson().toJson(request));

                GetNotesService service = new GetNotesService(this);
                service.editNotes(request);
            } else {
                CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
            }
        }
    }

    private boolean isValidate() {
        if (TextUtils.isEmpty(etNoteSub.getText().toString())) {
            CommonUtils.showSnackbar(etNoteSub, "Please enter note subject.");
            return false;
        } else if (TextUtils.isEmpty(etDescription.getText().toString())) {
            CommonUtils.showSnackbar(etDescription, "Please enter description.");
            return false;
        } else if (!isChanged()) {
            CommonUtils.showSnackbar(etDescription, "No changes to apply.");
            return false;
        }
        return true;
    }

    private boolean isChanged(){
        return notes != null && (!etNoteSub.getText().toString().equals(notes.getSubject()) ||
                !etDescription.getText().toString().equals(notes.getDescription()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    public void home() {
        Intent intent = new Intent(context, HomeActivity.class);
        // These flags clear the existing task and start HomeActivity as the only screen in a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSuccess(GetNotesResponse responseBody) {
        CommonUtils.hide_keyboard((HomeActivity) context);
        // The toast depends on the exact text of the server message; any other message shows no
        // toast, but the fragment is still popped.
        if (responseBody.getMsg().equals("Update Task Contact Successfully"))
            Toast.makeText(context, "Notes updated successfully", Toast.LENGTH_SHORT).show();
        else if (responseBody.getMsg().equals("Delete Task Notes Successfully"))
            Toast.makeText(context, "Deleted successfully", Toast.LENGTH_SHORT).show();

        ((HomeActivity) context).onBackPressed();
    }

    @Override
    public void onFailure(String message) {
        // The screen stays open with its input, so Done can be pressed again.
        CommonUtils.showSnackbar(tvBudget, message);
    }
}
