/*
 * Lists the parts of one milestone, fetched with GetMilestonePartService, in a vertical list whose
 * header and status bar take their look from the MileStonesDesignDetail argument. For milestone
 * position 2, the user first picks an option in a dialog; "1" or "2" replaces the design's icon
 * sets, and the choice is sent as additional_info and kept in which. Other positions send "0".
 * onSuccess counts the parts whose status is "1" into the static status field and builds
 * MileStonesPartAdapter, which calls back through OnUndone so that onOk reloads with the same
 * option.
 */
package com.zalvotor.fragment.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.example.model.response.GetMilestonePartResponse;
import com.example.model.response.MilestoneResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.MileStonesPartAdapter;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.interfaces.OnUndone;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.GetMilestonePartService;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class MileStonePart extends Fragment implements GetMilestonePartService.MileStone, OnUndone {

    /**
     * Set in onAttach and used for inflation, resources, dialogs and analytics.
     */
    Context context;
    @BindView(R.id.rv_milestonePart)
    RecyclerView rv_milestonePart;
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
    MileStonesPartAdapter adapter;

    MileStonesDesignDetail designDetail;
    ArrayList<GetMilestonePartResponse.MilestonePartData> arrayList;
    /**
     * Option sent as additional_info: "0" for positions other than 2, otherwise the last dialog
     * choice.
     */
    String which;
    /**
     * Static, so it is shared by every instance; each successful load resets it to zero and
     * recounts.
     */
    public static int status;
    Toolbar toolbar;
    MilestoneResponse.MilestoneData milestoneData;
    /**
     * True on each new instance, so the option dialog shows on the first view creation. When this
     * instance creates its view again, the stored which is reloaded instead.
     */
    boolean first = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public MileStonePart() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater localInflater = LayoutInflater.from(context);
        View view = localInflater.inflate(R.layout.milestonepart_frag, container, false);
        ButterKnife.bind(this, view);

        designDetail = (MileStonesDesignDetail) getArguments().get("data");
        if (designDetail != null) {
            // Header and toolbar take the background, name and header icon from the design detail;
            // nothing is styled or loaded when it is absent.
            mToolbar.setBackground(ContextCompat.getDrawable(context, designDetail.getBackgroud()));
            app_bar_title.setText("Milestone - " + designDetail.getPosition());
            screenTracker(designDetail.getPosition());
            tvBudget.setText(context.getResources().getString(designDetail.getName()));
            tvBudget.setBackground(ContextCompat.getDrawable(context, designDetail.getBackgroud()));
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(designDetail.getHeader(), 0, 0, 0);

            if (designDetail.getPosition() == 2) {
                // Only position 2 reads "data2", and it also adds the edit icon on the right of
                // the header that reopens the dialog.
                milestoneData = (MilestoneResponse.MilestoneData) getArguments().get("data2");
                Log.e("DATA", new Gson().toJson(milestoneData));
                tvBudget.setCompoundDrawablesWithIntrinsicBounds(designDetail.getHeader(), 0, R.mipmap.edit_choose, 0);
                if (first) {
                    showDialog();
                    first = false;
                } else {
                    callApi(which);
                }

                tvBudget.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        try {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // Treats a release within twice the right icon's width of the text
                                // view's right edge as a tap on that icon. For example, with a
                                // right edge of 1080 and an icon width of 48, any x of 984 or more
                                // reopens the dialog. Returning true consumes the touch.
                                if (event.getRawX() >= (tvBudget.getRight() - (((TextView) v).getCompoundDrawables()[2].getBounds().width()) * 2)) {
                                    showDialog();
                                    return true;
                                }
                            }
                        } catch (Exception e) {
                            // A missing right drawable makes the bounds lookup throw, and the
                            // touch then falls through as unhandled.
                            e.printStackTrace();
                        }
                        return false;
                    }
                });
            } else {
                which = "0";
                callApi(which);
            }
        }


        return view;
    }

    /**
     * Receives the choice from CommonUtils.showDialog. "1" sets one icon pair, "2" sets three, and
     * any other value keeps the current icons; the load then starts with that choice.
     */
    private void showDialog() {
        CommonUtils.showDialog(context, new DialogCallback() {
            @Override
            public void onYes(String selected_option) {
                if (selected_option.equals("1")) {
                    int[] head = {R.mipmap.existing_home};
                    int[] light_head = {R.mipmap.existing_home_white};

                    designDetail.setIcons(head);
                    designDetail.setlIcons(light_head);
                } else if (selected_option.equals("2")) {
                    int[] head = {R.mipmap.building_new, R.mipmap.vacant_land, R.mipmap.new_home};
                    int[] light_head = {R.mipmap.building_new_white, R.mipmap.vacant_land_white, R.mipmap.new_home_white};
                    designDetail.setIcons(head);
                    designDetail.setlIcons(light_head);
                }
                callApi(selected_option);
                which = selected_option;

            }
        });
    }

    /**
     * When offline, only a snackbar is shown, with no loader and no touch block. Otherwise window
     * touches are blocked until a callback clears them.
     */
    private void callApi(String selected_option) {
        if (CommonUtils.isOnline(context)) {
            if (getActivity() != null) {
                pbLoader.setVisibility(View.VISIBLE);
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
            }
            GetMilestonePartRequest getMilestonePartRequest = new GetMilestonePartRequest();
            getMilestonePartRequest.setMethod_name("get_milestones_cat");
            // The request carries the milestone id, the chosen option and the stored user id.
            getMilestonePartRequest.setMilestone_id(designDetail.getId());
            getMilestonePartRequest.setAdditional_info(selected_option);
            getMilestonePartRequest.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
            Log.e("<<<REQUEST>>>", new Gson().toJson(getMilestonePartRequest));
            new GetMilestonePartService(MileStonePart.this).getMilestonePart(getMilestonePartRequest);
        } else {
            CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Hidden here and again in onResume, since this screen draws its own mToolbar.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        // Locks the drawer closed and applies the design's status-bar color, also storing it in
        // HomeActivity.milestonestatus.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setVisibility(View.GONE);
        CommonUtils.setStatusColor((HomeActivity) context, designDetail.getColors());
        HomeActivity.milestonestatus = designDetail.getColors();
    }

    @OnClick(R.id.iv_btn_back)
    public void back() {
        ((HomeActivity) context).onBackPressed();
    }

    @OnClick(R.id.iv_btn_home)
    public void home() {
        // Starts HomeActivity in a new task and clears the current one.
        startActivity(new Intent(context,
                HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }

    @Override
    public void onSuccess(GetMilestonePartResponse response) {
        // A null response is ignored, which leaves the loader and the touch block in place.
        if (response != null) {
            status = 0;
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            pbLoader.setVisibility(View.GONE);
            arrayList = (ArrayList<GetMilestonePartResponse.MilestonePartData>) response.getData();
            // Counts the completed parts; for example, statuses "1", "0", "1" give status 2.
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getStatus().equals("1")) {
                    status = status + 1;
                }
            }
            rv_milestonePart.setLayoutManager(new LinearLayoutManager(context));
            // Passing this as the OnUndone listener lets the adapter trigger onOk or onFail.
            adapter = new MileStonesPartAdapter(context, arrayList, designDetail, which, this);
            rv_milestonePart.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(String error) {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        pbLoader.setVisibility(View.GONE);
        CommonUtils.showSnackbar(tvBudget, error);
    }

    /**
     * Reloads with the current option, so the list and status reflect the adapter's change.
     */
    @Override
    public void onOk() {
        callApi(which);
    }

    @Override
    public void onFail(String message) {
        CommonUtils.showSnackbar(tvBudget, message);
    }

    /**
     * Logs a SELECT_CONTENT event whose content type includes the position, for example "Milestone
     * 2" for the option screen.
     */
    private void screenTracker(int position) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "02");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Visit");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Milestone " + position);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
