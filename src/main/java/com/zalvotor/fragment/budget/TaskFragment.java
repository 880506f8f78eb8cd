/*
 * Lists the tasks of one milestone part. The arguments supply the design, the part, an icon index
 * and a completion flag, and onCreateView styles the header and starts a "get_tasks" request
 * through GetTaskService. The service answers in onSuccess or onFailure, which lift the loader and
 * touch block set in callApi, and a successful body becomes a TaskAdapter on the RecyclerView. The
 * adapter receives this fragment as its OnTaskAdd, and onAdd repeats callApi so the list is
 * fetched again. onActivityCreated must store the host toolbar before onResume hides it, locks the
 * drawer and sets the status colour.
 */
package com.zalvotor.fragment.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.request.GetMilestonePartRequest;
import com.example.model.response.GetMilestonePartResponse;
import com.example.model.response.TaskResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.TaskAdapter;
import com.zalvotor.interfaces.OnTaskAdd;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.GetTaskService;

import java.util.ArrayList;

public class TaskFragment extends Fragment implements GetTaskService.Task,OnTaskAdd{

    /**
     * Set in onAttach and cast to HomeActivity in several places, so the host must be that
     * activity.
     */
    private Context context;
    @BindView(R.id.rvTask)
    RecyclerView rvTask;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvBudget)
    TextView tvBudget;
    @BindView(R.id.iv_btn_back)
    ImageView iv_btn_back;
    @BindView(R.id.app_bar_title)
    TextView app_bar_title;
    @BindView(R.id.iv_btn_home)
    ImageView iv_btn_home;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    @BindView(R.id.parent)
    LinearLayout parent;

    Toolbar toolbar;

    ArrayList<TaskResponse.TaskData> tasklist;
    GetMilestonePartResponse.MilestonePartData data;
    MileStonesDesignDetail designDetail;
    /**
     * Index into designDetail.getlIcons(); it must fall within that array in both onCreateView and
     * onSuccess.
     */
    int position;
    /**
     * Read from the arguments and only forwarded to TaskAdapter.
     */
    private boolean complete;
    LinearLayoutManager mManager;

    @Override

    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.taskfragmrnt, container, false);
        ButterKnife.bind(this, view);
        // Argument keys: "data" is the design, "data2" the milestone part, "pos" the icon index
        // and "complete" a flag. "pos" and "complete" are unboxed directly, so both must be
        // present.
        designDetail = (MileStonesDesignDetail) getArguments().get("data");
        data = (GetMilestonePartResponse.MilestonePartData) getArguments().get("data2");
        position = (int)getArguments().get("pos");
        complete = (boolean)getArguments().get("complete");

        // If either object is missing, the header is left as inflated and no task list is
        // requested.
        if (designDetail != null && data != null){
            mToolbar.setBackground(ContextCompat.getDrawable(context, designDetail.getBackgroud()));
            app_bar_title.setText("Tasks");
            tvBudget.setText(data.getName());
            // For example, pos 2 shows the third icon of the design's icon array beside the part's
            // name.
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(designDetail.getlIcons()[position], 0, 0, 0);
            tvBudget.setBackground(ContextCompat.getDrawable(context, designDetail.getBackgroud()));

            callApi();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        final DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Relies on onActivityCreated having stored toolbar; in the fragment lifecycle that
        // callback runs before onResume.
        toolbar.setVisibility(View.GONE);
        CommonUtils.setStatusColor((HomeActivity) context, designDetail.getColors());
        // Written to a static field, so HomeActivity still sees the value after this fragment is
        // gone.
        HomeActivity.milestonestatus = designDetail.getColors();
    }

    private void callApi() {
        // When offline only a snackbar appears; no loader or touch block is set, so nothing needs
        // clearing.
        if (CommonUtils.isOnline(context)) {

            if (getActivity() != null) {
                pbLoader.setVisibility(View.VISIBLE);
                // Blocks touches on the entire activity window, not just this fragment, until a
                // callback clears the flag.
                getActivity().getWindow().
                        setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            GetMilestonePartRequest requestData = new GetMilestonePartRequest();
            requestData.setMethod_name("get_tasks");
            // The request field named milestone_cat_id carries the part's id here.
            requestData.setMilestone_cat_id(data.getId());
            requestData.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));

            Log.e("<<<REQUEST>>>", new Gson().toJson(requestData));

            GetTaskService service = new GetTaskService(this);
            service.getTask(requestData);
        } else {
            CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_btn_back)
    public void back() {
        // The keyboard is hidden before going back so it is not left open once this screen closes.
        CommonUtils.hide_keyboard((HomeActivity) context);
        ((HomeActivity) context).onBackPressed();
    }

    @OnClick(R.id.iv_btn_home)
    public void home() {
        // NEW_TASK with CLEAR_TASK wipes the existing task, so HomeActivity restarts as its only
        // activity.
        startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onSuccess(TaskResponse body) {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        pbLoader.setVisibility(View.GONE);
        if (body != null) {
            Log.e("<<<RESPONSE>>>", new Gson().toJson(body));
            tasklist = (ArrayList<TaskResponse.TaskData>) body.getData();
            // Each success builds a fresh layout manager and adapter, so a reload triggered by
            // onAdd replaces the list instead of adding to it.
            rvTask.setLayoutManager(new LinearLayoutManager(context));
            // Besides the list, the adapter gets this fragment as its OnTaskAdd listener, the part
            // name, the icon chosen by position and the complete flag.
            rvTask.setAdapter(new TaskAdapter(context,this, tasklist, designDetail,data.getName(),designDetail.getlIcons()[position],complete));
        }
    }

    @Override
    public void onFailure(String errorBody) {
        // The touch block and loader are undone first so a failed request leaves the screen
        // usable; the error text then goes to a snackbar.
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(tvBudget, errorBody);
    }

    @Override
    public void onAdd() {
        callApi();
    }
}
