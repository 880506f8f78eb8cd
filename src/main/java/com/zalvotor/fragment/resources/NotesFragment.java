/*
 * Shows a user's task notes in a list, loads them through GetNotesService and deletes one with a
 * Retrofit call that reloads the list when it succeeds. The arguments set the mode. A "data"
 * MileStonesDesignDetail makes tvBudget visible with a name and icon, and callApi, the edit
 * callback and the add button later read that visibility to tell the milestone flow from the
 * resource flow. Each load or delete shows pbLoader and makes the window untouchable until a
 * success or failure callback clears it. The toolbar field is filled in onActivityCreated, and
 * onResume and onClickNewNotes depend on it, which works because they run later.
 */
package com.zalvotor.fragment.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.CalendarEventRequest;
import com.example.model.request.DeleteResourceRequest;
import com.example.model.response.CalenderResponse;
import com.example.model.response.GetNotesResponse;
import com.example.model.response.TaskResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.NoticeAdapter;
import com.zalvotor.interfaces.CalendarCall;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.GetNotesService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is handed to GetNotesService in callApi as its callback target, and onSuccess and
 * onFailure handle the outcome of that load.
 */
public class NotesFragment extends Fragment implements GetNotesService.NotesGet, CalendarCall {

    @BindView(R.id.app_bar_title)
    TextView app_bar_title;
    @BindView(R.id.rvNotesList)
    RecyclerView rvNotesList;
    @BindView(R.id.tvBudget)
    TextView tvBudget;
    @BindView(R.id.tvAddNewNotes)
    TextView tvAddNewNotes;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    @BindView(R.id.tvNoNotes)
    TextView tvNoNotes;
    /**
     * Set in onAttach and used by every preference, view and navigation call below.
     */
    private Context context;
    private LinearLayoutManager mManager;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Replaced wholesale on each successful load, so the positions used by onDelete refer to the
     * most recently loaded list.
     */
    private ArrayList<GetNotesResponse.Notes> notesList;
    private Toolbar toolbar;
    /**
     * Null means resource mode, and non-null means milestone mode with tvBudget shown.
     */
    MileStonesDesignDetail designDetail;
    String name;
    int icon;
    CalendarEventRequest request;
    TaskResponse.TaskData data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the rest of the lifecycle, because the helpers below take this context rather
        // than looking one up.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.notice_fragment, container, false);
        ButterKnife.bind(this, view);
        app_bar_title.setText("Notes");
        notesList = new ArrayList<>();
        // getArguments() must be non-null here, while "data" and "data2" may be absent and then
        // give null.
        designDetail = (MileStonesDesignDetail) getArguments().get("data");
        data = (TaskResponse.TaskData) getArguments().get("data2");
        if (designDetail != null) {
            // In milestone mode, "name" and "pos" must both be present, because a missing "pos"
            // makes the cast to int throw during unboxing.
            name = (String) getArguments().get("name");
            icon = (int) getArguments().get("pos");
            tvBudget.setVisibility(View.VISIBLE);
            tvBudget.setText(name);
            // icon is used as a drawable resource id drawn to the left of the text, and the zeros
            // leave the other three sides empty.
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            tvBudget.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            tvBudget.setVisibility(View.GONE);
        }
        callApi();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated, which the lifecycle runs before onResume, has already assigned
        // toolbar, so it is non-null here.
        toolbar.setVisibility(View.GONE);
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.blue);
        HomeActivity.resourcestatus = R.color.blue;

        // Reloading on every resume refreshes the list after returning from
        // AddNoteDialogBoxActivity or from an edit screen popped off the back stack.
        callApi();
    }

    private void callApi() {
        // When offline, only a snackbar appears, so the loader and the touch block are never set
        // and nothing needs clearing.
        if (CommonUtils.isOnline(context)) {
            if (getActivity() != null) {
                pbLoader.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE blocks all touches on the window until onSuccess or onFailure
                // clears it.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            if (tvBudget.getVisibility() == View.VISIBLE) {
                request = new CalendarEventRequest();
                request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                request.setMethod_name("get_user_TaskNote");
            } else {
                request = new CalendarEventRequest();
                request.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                request.setMethod_name("get_user_TaskNote");
            }
            Log.e("<<<<REQUEST>>>>",  new Gson().toJson(request));
            new GetNotesService(this).getNotes(request);
        } else {
            CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
        }
    }

    private void setAdapter() {
        // Each successful load builds a fresh layout manager and adapter instead of updating the
        // existing ones.
        mManager = new LinearLayoutManager(context);
        rvNotesList.setLayoutManager(mManager);
        setData();
    }


    private void setData() {
        NoticeAdapter adapter = new NoticeAdapter(context, notesList,this);
        rvNotesList.setAdapter(adapter);
        adapter.setAdapterCallBack(new NoticeAdapter.NoticeAdapterCallBack() {
            @Override
            public void onClickEdit(GetNotesResponse.Notes notes) {
                EditNotesFragment editNotesFragment = new EditNotesFragment();
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                Bundle bundle = new Bundle();
                // Both objects are forwarded even when null, so the editor receives the same
                // optional arguments this fragment got.
                bundle.putSerializable("data2", data);
                bundle.putSerializable("data", designDetail);
                bundle.putSerializable("notes", notes);
                // Milestone mode puts the editor in flContainer, records it in
                // HomeActivity.milestones and adds "name" and "icon". Resource mode uses
                // flContainer2 and HomeActivity.resources.
                if (tvBudget.getVisibility() == View.VISIBLE) {
                    fragmentTransaction.replace(R.id.flContainer, editNotesFragment ,  "editNotesFragment");
                    HomeActivity.milestones.add(editNotesFragment);
                    bundle.putString("name", name);
                    bundle.putInt("icon", icon);
                } else {
                    fragmentTransaction.replace(R.id.flContainer2, editNotesFragment ,  "editNotesFragment");
                    HomeActivity.resources.add(editNotesFragment);
                }

                // The arguments are attached before commit, so the editor finds them when it is
                // created.
                editNotesFragment.setArguments(bundle);

                // With the back-stack entry, pressing back returns to this list, which then
                // reloads in onResume.
                fragmentTransaction.addToBackStack("editNotesFragment");
                fragmentTransaction.commit();
            }
        });
    }

    @OnClick(R.id.tvAddNewNotes)
    public void onClickNewNotes(View view) {
        Intent intent = new Intent(context, AddNoteDialogBoxActivity.class);
        intent.putExtra("data", data);
        // "res" is set to false only in resource mode, and in milestone mode the extra is left
        // out.
        if (tvBudget.getVisibility() == View.GONE)
            intent.putExtra("res", false);
        startActivity(intent);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_btn_back)
    public void back() {

        ((HomeActivity) context).onBackPressed();
    }

    @OnClick(R.id.iv_btn_home)
    public void home() {
        Intent intent = new Intent(context, HomeActivity.class);

        // NEW_TASK with CLEAR_TASK starts HomeActivity as the root of a fresh task, discarding
        // this fragment and every screen above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
    }

    @Override
    public void onSuccess(GetNotesResponse response) {
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        // getData() must return an ArrayList, or the cast throws, and a null result would throw at
        // size().
        notesList = (ArrayList<GetNotesResponse.Notes>) response.getData();
        // An empty result shows tvNoNotes, yet setAdapter still runs, so the list view is emptied
        // as well.
        if (notesList.size() <= 0)
            tvNoNotes.setVisibility(View.VISIBLE);
        else
            tvNoNotes.setVisibility(View.GONE);
        setAdapter();
    }

    @Override
    public void onFailure(String msg) {
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        // notesList and the current adapter are left as they were, so the previously shown notes
        // stay on screen.
        CommonUtils.showSnackbar(tvBudget, msg);
    }


    @Override
    public void onDelete(int pos) {
        pbLoader.setVisibility(View.VISIBLE);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        DeleteResourceRequest request = new DeleteResourceRequest();
        // pos must be a valid index into notesList, which holds the result of the latest
        // successful load.
        request.setId(notesList.get(pos).getId());
        request.setMethod_name("delete_data");
        request.setTablename("user_task_notes");
        request.setImage_url("");
        Log.e("<<<<REQUEST>>>>",  new Gson().toJson(request));
        ServiceGenerator.createService(MyService.class, "YOUR_USERNAME", "YOUR_PASSWORD")
                .deleteResource("YOUR_API_KEY", request)
                .enqueue(new Callback<CalenderResponse>() {
                    @Override
                    public void onResponse(Call<CalenderResponse> call, Response<CalenderResponse> response) {
                        if (response.body() != null) {
                            Log.e("<<<<RESPONSE>>>>",  new Gson().toJson(response.body()));
                            if (getActivity() != null)
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            pbLoader.setVisibility(View.GONE);
                            // A status of 1 counts as success and triggers a full reload, and
                            // callApi shows the loader and touch block again until that load
                            // finishes.
                            if (response.body().getStatus() == 1) {
                                callApi();
                                CommonUtils.showSnackbar(tvBudget, "Note deleted successfully");
                            } else {
                                CommonUtils.showSnackbar(tvBudget, response.body().getMsg());
                            }
                        } else {
                            // A missing body, for example from an HTTP error, goes to the same
                            // failure handler with a message such as "HTTP 500". That message is
                            // only logged, and the user sees the generic snackbar.
                            onFailure(call, new Throwable("HTTP " + response.code()));
                        }

                    }

                    @Override
                    public void onFailure(Call<CalenderResponse> call, Throwable t) {
                        if (getActivity() != null)
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        pbLoader.setVisibility(View.GONE);
                        Log.e("<<<ERROR>>>", t.getMessage());
                        CommonUtils.showSnackbar(tvBudget, "Something went wrong!");
                    }
                });
    }
    /**
     * Required by CalendarCall, and it does nothing in this fragment.
     */
    @Override
    public void onCall(int pos) {

    }
}
