/*
 * Shows the list of tips for one milestone category. onCreateView reads a design detail, the
 * category data and a position from the arguments, and uses them to style the header. When both
 * objects are present, it requests the tips through GetTipsService with this fragment as the
 * callback. While the request runs, the loader shows and the window ignores touches; onSuccess and
 * onFailure both restore touch and hide the loader, and onSuccess also splits the returned text
 * into lines for the RecyclerView.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.request.GetMilestonePartRequest;
import com.example.model.response.GetMilestonePartResponse;
import com.example.model.response.TipsModel;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.adapter.TipsAdapter;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.GetTipsService;

import java.util.ArrayList;

public class TipsFragment extends Fragment implements GetTipsService.Tips
{
    Toolbar mToolbar;
    TextView tvBudget;
    RecyclerView rvTips;
    ImageView iv_btn_back;
    TextView app_bar_title;
    ImageView iv_btn_home;
    ProgressBar pbLoader;
    /**
     * Index into the design's icon array, taken from the "pos" argument.
     */
    int position;
    /**
     * Set in onAttach, which runs before onCreateView. Both the view setup and the service
     * callbacks use it.
     */
    private Context context;
    Toolbar toolbar;
    MileStonesDesignDetail designDetail;
    GetMilestonePartResponse.MilestonePartData data;
    private ArrayList<String> tipsList;
    
    
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tips_fragment, container, false);
        ButterKnife.bind(this, view);
        designDetail = (MileStonesDesignDetail)getArguments().get("data");
        data = (GetMilestonePartResponse.MilestonePartData)getArguments().get("data2");
        // The Integer unboxing throws NullPointerException if the "pos" argument is missing.
        position = (Integer)getArguments().get("pos");
        // If either object is missing, the header keeps its layout defaults and no request is
        // made.
        if(designDetail != null && data != null) {
            mToolbar.setBackground(ContextCompat.getDrawable(context, designDetail.getBackgroud()));
            app_bar_title.setText("Tips");
            tvBudget.setText(data.getName());
            // The icon goes on the left side only, because 0 means no drawable for the other
            // sides. position must be a valid index into getlIcons(), or this line throws.
            tvBudget.setCompoundDrawablesWithIntrinsicBounds(designDetail.getlIcons()[position], 0, 0, 0);
            tvBudget.setBackground(ContextCompat.getDrawable(context, designDetail.getBackgroud()));
            callApi();
        }
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The toolbar belongs to the activity layout, so it is looked up here. onResume relies on
        // this field already being set.
        toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        ((DrawerLayout)getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setVisibility(View.GONE);
        // HomeActivity.milestonestatus is static, so the design colours stored here stay visible
        // to other code after this fragment leaves.
        CommonUtils.setStatusColor((HomeActivity)context, designDetail.getColors());
        HomeActivity.milestonestatus = designDetail.getColors();
    }
    
    private void callApi()
    {
        // When offline, no request is sent and neither the loader nor the touch block is set, so
        // there is nothing for a callback to undo.
        if(CommonUtils.isOnline(context)) {
            if(getActivity() != null) {
                pbLoader.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE blocks input to the whole window until onSuccess or onFailure
                // clears it.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            GetMilestonePartRequest milestonePartRequest = new GetMilestonePartRequest();
            milestonePartRequest.setMethod_name("get_tips");
            // The request carries the id of the category passed in as "data2".
            milestonePartRequest.setMilestone_cat_id(data.getId());
            GetTipsService service = new GetTipsService(this);
            service.getTips(milestonePartRequest);
        }
        else
            CommonUtils.showSnackbar(tvBudget, getString(R.string.check_internet));
    }
    
    public void back()
    {
        ((HomeActivity)context).onBackPressed();
    }
    
    public void home()
    {
        startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
    
    @Override
    public void onSuccess(TipsModel tipsResponse)
    {
        // getActivity returns null if the fragment was detached before the reply arrived, so the
        // flag can only be cleared while it is attached.
        if(getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        if(tipsResponse != null) {
            // Splits the text on line breaks into one list row per line. For example, "Save\nPlan"
            // gives two rows, an empty name gives one empty row, and trailing empty lines are
            // dropped by split.
            String[] str = tipsResponse.getData().getName().split("\\n");
            tipsList = new ArrayList<>();
            for(String s : str) {
                tipsList.add(s);
            }
            rvTips.setLayoutManager(new LinearLayoutManager(context));
            rvTips.setAdapter(new TipsAdapter(context, tipsList, tipsResponse.getData().getId()));
        }
    }
    
    @Override
    public void onFailure(String message)
    {
        if(getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pbLoader.setVisibility(View.GONE);
        // The service's message is shown as it is.
        CommonUtils.showSnackbar(tvBudget, message);
    }
}
