/*
 * Binds the list in onCreateView and finds the activity's toolbar and buttons in
 * onActivityCreated. Each onResume sets up the toolbar, drawer and status bar and then asks
 * GetMilestoneService for the user's milestones. The service calls back onSuccess, which puts a
 * fresh MileStonesAdapter on the list, or onFailure, which shows the message in a snackbar. The
 * order matters: toolbar is assigned in onActivityCreated, which runs before onResume reads it.
 */
package com.zalvotor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.model.request.RequestMilestone;
import com.example.model.response.MilestoneResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.MileStonesAdapter;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.service.userAuthServices.GetMilestoneService;

/**
 * Root of the Milestones tab: lists the milestones, each row opening its parts.
 */
public class MileStoneFragment extends Fragment implements GetMilestoneService.Milestones {

    RecyclerView rvMileStones;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for preferences, the adapter and the casts to HomeActivity, so the host activity
        // must be a HomeActivity.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mile_stone_fragment, container, false);
        // Fills rvMileStones through MileStoneFragment_ViewBinding; the returned Unbinder is not
        // kept.
        ButterKnife.bind(this, view);
        rvMileStones.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbar.setVisibility(View.VISIBLE);
        DrawerLayout mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        // Unlocked here because full-screen pages such as AddPropertyFragment lock the drawer
        // closed, and a tab root must be able to open it again.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        // Reloaded on each resume, as HomeFragment does, so a part marked done shows on return.
        if (CommonUtils.isOnline(context)) {
            RequestMilestone milestone = new RequestMilestone();
            milestone.setMethod_name("get_milestones");
            milestone.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
            new GetMilestoneService(this).getMilestones(milestone);
        } else {
            // Offline, the list keeps whatever adapter it had, and nothing is requested.
            CommonUtils.showSnackbar(rvMileStones, getString(R.string.check_internet));
        }
    }

    @Override
    public void onSuccess(MilestoneResponse response) {
        // Each response replaces the whole adapter, so the rows match the latest load.
        rvMileStones.setAdapter(new MileStonesAdapter(context, response.getData()));
    }

    @Override
    public void onFailure(String message) {
        CommonUtils.showSnackbar(rvMileStones, message);
    }

    private ImageView ivRight, ivLeft;
    private Toolbar toolbar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        // ivLeft is hidden on this root screen, and ivRight passes its click to
        // HomeActivity.leftClick.
        ivLeft.setVisibility(View.GONE);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) context).leftClick();
            }
        });
    }
}
