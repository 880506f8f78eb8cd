/*
 * Shows the check list for one task by styling the screen from the milestone design in its
 * arguments, fetching the list from SuggestionListService and showing it in a RecyclerView through
 * SuggestionAdapter. onCreateView starts the request only when both the design and the task data
 * arrived. The service then calls onSuccess or onFailure, and each of these undoes the loader and
 * touch block that callApi set. onActivityCreated stores the host toolbar before onResume hides
 * it, and onResume also locks the drawer and pushes the design's status colour into HomeActivity.
 * saveList lets the host pass the task's category id to the adapter for saving.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.model.request.GetMilestonePartRequest;
import com.example.model.response.SuggestionListResponse;
import com.example.model.response.TaskResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.SuggestionAdapter;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.SuggestionListService;

import java.util.ArrayList;

public class SuggestionFragment extends Fragment implements SuggestionListService.Suggestion{
    /**
     * Captured in onAttach and used for resources, preferences and casts to HomeActivity, so the
     * host must be a HomeActivity.
     */
    private Context context;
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
    @BindView(R.id.rvSuggestion)
    RecyclerView rvSuggestion;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;

    /**
     * The host activity's own toolbar, looked up in onActivityCreated; onResume relies on it
     * having been set there first.
     */
    Toolbar toolbar;

    /**
     * Holds whatever list the last successful response carried and stays null until then.
     */
    ArrayList<SuggestionListResponse.SuggestionList> list;
    SuggestionAdapter adapter;
    MileStonesDesignDetail designDetail;
    TaskResponse.TaskData data;
    String name;
    int icon;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.suggestionlist_fragment, container, false);
        ButterKnife.bind(this, view);
        // Argument keys: "data" holds the design, "data2" the task, "name" the header text and
        // "pos" the drawable resource shown left of the header. "pos" is cast straight to int, so
        // it must be present.
        designDetail = (MileStonesDesignDetail) getArguments().get("data");
        data = (TaskResponse.TaskData) getArguments().get("data2");
        name = (String) getArguments().get("name");
        icon = (int)getArguments().get("pos");

        // Without both objects the header stays unstyled and no request is sent, so the list stays
        // empty.
        if (designDetail != null && data != null) {
            mToolbar.setBackground(ContextCompat.getDrawable(context, designDetail.getBackgroud()));
            app_bar_title.setText("Task - Check List");
            tvBudget.setText(name);
            // icon is used as a drawable resource id on the left side, with no drawables on the
            // other three sides.
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            tvBudget.setBackground(ContextCompat.getDrawable(context, designDetail.getBackgroud()));
            callApi();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on each resume, not only at creation, so the drawer lock, hidden toolbar and status
        // colour are restored whenever this fragment becomes visible again.
        final DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setVisibility(View.GONE);
        CommonUtils.setStatusColor((HomeActivity) context, designDetail.getColors());
        // This is a static field of HomeActivity, so the value outlives this fragment.
        HomeActivity.milestonestatus = designDetail.getColors();
    }

    private void callApi() {
        // When offline no request is made and neither the loader nor the touch block is set, so
        // only the snackbar appears.
        if (CommonUtils.isOnline(context)) {
            if (getActivity() != null) {
                pbLoader.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches until
                // onSuccess or onFailure clears it.
                getActivity().getWindow().
                        setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            GetMilestonePartRequest requestData = new GetMilestonePartRequest();
            requestData.setMethod_name("get_check_list");
            // The check list is keyed by the task's milestone category id and by the user id saved
            // in preferences under "User_id".
            requestData.setMilestone_cat_id(data.getMilestone_cat_id());
            requestData.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));

            Log.e("<<<REQUEST>>>", new Gson().toJson(requestData));

            // The service gets this fragment as its callback, so the response arrives in onSuccess
            // or onFailure.
            SuggestionListService service = new SuggestionListService(this);
            service.get_check_list(requestData);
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

    /**
     * Hands the tap to HomeActivity's back handling.
     */
    @OnClick(R.id.iv_btn_back)
    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    /**
     * NEW_TASK together with CLEAR_TASK discards the current task, so a fresh HomeActivity becomes
     * its only activity.
     */
    @OnClick(R.id.iv_btn_home)
    public void home() {
        startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onSuccess(SuggestionListResponse body) {
        // The flag is cleared before the body is checked, so the window accepts touches again even
        // when the body is null.
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        pbLoader.setVisibility(View.GONE);
        if (body != null) {
            Log.e("<<<RESPONSE>>>", new Gson().toJson(body));
            list = (ArrayList<SuggestionListResponse.SuggestionList>) body.getData();

            // A new adapter and layout manager are built on each success, so a repeated request
            // replaces the previous list rather than appending to it.
            adapter = new SuggestionAdapter(context, list);
            rvSuggestion.setLayoutManager(new LinearLayoutManager(context));
            rvSuggestion.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(String errorBody) {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(tvBudget, errorBody);
    }

    /**
     * Does nothing before the first successful response, because the adapter is only created in
     * onSuccess. After that it passes the task's milestone category id to the adapter's save.
     */
    public void saveList(){
        if (adapter!=null)
        adapter.save(data.getMilestone_cat_id());
    }
}
