/*
 * Shows the home screen: a seven-slice pie chart of milestone progress and four menu entries that
 * switch the host activity's pager. Each onResume sends a get_milestones request through
 * GetMilestoneService with this fragment as its callback. onSuccess stores the returned list, and
 * generateData redraws the chart from it. The menu handlers move the ViewPager to a page, call the
 * matching HomeActivity method, show the bottom toolbar and hide the home container. Many of the
 * views used here are looked up in the activity rather than in this fragment's layout, so the host
 * must be a HomeActivity with those ids.
 */
package com.zalvotor.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.request.RequestMilestone;
import com.example.model.response.MilestoneResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.util.CommonUtils;
import com.lorberel.logic.service.userAuthServices.GetMilestoneService;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

public class HomeFragment extends Fragment implements GetMilestoneService.Milestones {

    /**
     * Number of milestones whose status is "1"; it restarts from zero on each generateData run and
     * is shown as the centre text.
     */
    private int count;
    private FragmentTransaction fragmentTransaction;
    private Context context;

    public interface MenuButtonCallback {
        void clickEvent(String data);
    }

    TextView tvMileStone;
    TextView tvResources;
    TextView tvSearch;
    TextView tvProperties;
    ImageView ivRight;
    PieChartView chart;
    private PieChartData data;
    /**
     * Fixed chart options that only generateData reads; with isExploded false, the slice-spacing
     * branch does not run.
     */
    private boolean hasLabels = true;
    private boolean hasCenterText1 = true;
    private boolean hasCenterText2 = true;
    private boolean isExploded = false;
    private boolean hasLabelForSelected = false;
    ViewPager pager;
    /**
     * Replaced by each onSuccess; generateData reads its first seven entries by index.
     */
    List<MilestoneResponse.MilestoneData> milestones;
    private FragmentManager fragmentManager;
    private Toolbar toolbar;
    private LinearLayout toolbarBottom;
    private TextView tvHeader;
    private ImageView ivLeft;
    LinearLayout home_layout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.bind(this, rootView);
        setData();
        // pager and home_layout live in the activity's layout, not in rootView, so they are found
        // through the context cast to HomeActivity.
        pager = (ViewPager) ((HomeActivity) context).findViewById(R.id.flPager);
        home_layout = (LinearLayout) ((HomeActivity) context).findViewById(R.id.home_container);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.setStatusColor((HomeActivity) context, R.color.view_gray);
        // Asks for milestones on every resume, so coming back from another screen redraws the
        // chart with fresh data.
        callApi();
    }

    private void setData() {
        // Hidden while the home screen shows; each menu handler makes it visible again.
        toolbarBottom = (LinearLayout) getActivity().findViewById(R.id.toolbarBottom);
        toolbarBottom.setVisibility(View.GONE);
    }

    private void callApi() {
        if (CommonUtils.isOnline(context)) {
            RequestMilestone milestone = new RequestMilestone();
            milestone.setMethod_name("get_milestones");
            milestone.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
            new GetMilestoneService(this).getMilestones(milestone);
            Log.e("<<<<REQUEST>>>", new Gson().toJson(milestone));
        } else {
            // tvHeader is assigned in onActivityCreated, which precedes onResume, so the snackbar
            // has a view to attach to.
            CommonUtils.showSnackbar(tvHeader, getString(R.string.check_internet));
        }
    }

    /**
     * The pager index matches the menu entry: 0 for milestones, 1 for resources, 2 for search, 3
     * for properties; ivRight and ivLeft here are the activity toolbar views assigned in
     * onActivityCreated.
     */
    public void milestoneClick(View view) {
        pager.setCurrentItem(0);
        ((HomeActivity) context).milestoneClick();
        toolbarBottom.setVisibility(View.VISIBLE);
        home_layout.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.mipmap.menu);
        tvHeader.setText("Milestones");
        ivRight.setImageResource(R.mipmap.home_red);
    }

    public void resourceClick(View view) {
        pager.setCurrentItem(1);
        ((HomeActivity) context).resourceClick();
        toolbarBottom.setVisibility(View.VISIBLE);
        home_layout.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.mipmap.menu);
        tvHeader.setText("Resources");
        ivRight.setImageResource(R.mipmap.home_red);
    }

    public void searchClick(View view) {
        pager.setCurrentItem(2);
        ((HomeActivity) context).searchClick();
        toolbarBottom.setVisibility(View.VISIBLE);
        home_layout.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.mipmap.menu);
        tvHeader.setText("Search");
        ivRight.setImageResource(R.mipmap.home_red);

    }

    public void propertyClick(View view) {
        pager.setCurrentItem(3);
        ((HomeActivity) context).propertyClick();
        toolbarBottom.setVisibility(View.VISIBLE);
        home_layout.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.home_red);
    }

    public static final int COLOR_RED = Color.parseColor("#D85342");
    public static final int COLOR_YELLOW = Color.parseColor("#EE9F1E");
    public static final int COLOR_Green = Color.parseColor("#8EC341");
    public static final int COLOR_LEGAL = Color.parseColor("#41C4A5");
    public static final int COLOR_CONTRACT = Color.parseColor("#00AFC0");
    public static final int COLOR_VOILAT = Color.parseColor("#8849BE");
    public static final int COLOR_BLUE = Color.parseColor("#B9539D");
    public static final int COLOR_LIGHT = Color.parseColor("#F6F6F6");
    public static final int COLOR_BLACK = Color.parseColor("#2e2e2e");
    /**
     * generateData indexes this by slice position, so a completed slice i takes COLORS[i].
     */
    public static final int[] COLORS = new int[]{COLOR_RED, COLOR_YELLOW, COLOR_Green,
            COLOR_LEGAL, COLOR_CONTRACT, COLOR_VOILAT,
            COLOR_BLUE,COLOR_CONTRACT};


    private void generateData() {
        List<SliceValue> values = new ArrayList<>();
        data = new PieChartData(values);
        List<String> slicer = new ArrayList<>();
        slicer.add("10");
        slicer.add("20");
        slicer.add("30");
        slicer.add("40");
        slicer.add("50");
        slicer.add("0");
        slicer.add("0");
        List<String> arcName = new ArrayList<>();
        arcName.add("Budget");
        arcName.add(getString(R.string.offer_pur));
        arcName.add(getString(R.string.pur));
        arcName.add("Legal");
        arcName.add("Contract");
        arcName.add("Property Settlement");
        arcName.add("Moving In");
        count = 0;
        // Needs at least seven milestones in the same order as arcName, or get(i) throws
        // IndexOutOfBoundsException. Every slice has value 20, so all seven are the same size and
        // only colour shows progress. Status "1" gives the slice its own colour and adds one to
        // count; any other status gives COLOR_LIGHT. For statuses 1,1,1,0,0,0,0 the first three
        // slices are coloured and count ends at 3.
        for (int i = 0; i < 7; i++) {

            SliceValue sliceValue;
            if (milestones.get(i).getStatus().equals("1")) {
                sliceValue = new SliceValue(20, COLORS[i]);
                sliceValue.setColor(COLORS[i]);
                count = count + 1;
            } else {
                sliceValue = new SliceValue(20, COLOR_LIGHT);
                sliceValue.setColor(COLOR_LIGHT);
            }
            sliceValue.setLabel(arcName.get(i));
            values.add(sliceValue);
        }

        chart.setValueSelectionEnabled(hasLabelForSelected);
        data.setHasLabels(hasLabels);
        data.setHasLabelsOnlyForSelected(hasLabelForSelected);
        data.setHasLabelsOutside(true);
        data.setHasCenterCircle(true);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelTextSize(8);
        data.setValueLabelsTextColor(COLOR_BLACK);
        // The typefaces are loaded from the app's assets again on every redraw.
        Typeface demiTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextLTPro-Demi.otf");
        data.setValueLabelTypeface(demiTypeface);
        data.setHasCenterCircle(true);
        chart.setChartRotationEnabled(false);
        chart.setChartRotation(280, false);
        chart.setCircleFillRatio(0.7f);

        if (isExploded) {
            data.setSlicesSpacing(1);
        }

        if (hasCenterText1) {
            // getDimension returns pixels; px2sp converts them back to sp with the screen's scaled
            // density, because the chart takes font sizes in sp.
            data.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                    (int) getResources().getDimension(R.dimen.sp_14)));
            // The first centre line reads completed over total, for example "3/7" when three
            // statuses are "1".
            String nums = count + "/7";
            SpannableString s = new SpannableString(nums);
            data.setCenterText1(String.valueOf(s));
            Typeface regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextLTPro-Regular.otf");
            data.setCenterText1Typeface(regularTypeface);

        }
        if (hasCenterText2) {
            data.setCenterText2("Milestones");
            Typeface boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/AvenirNextLTPro-Bold.otf");
            data.setCenterText2Typeface(boldTypeface);
            data.setCenterText2FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                    (int) getResources().getDimension(R.dimen.sp_14)));
        }
        data.setCenterText2Color(ContextCompat.getColor(context, R.color.border));
        // Hands the finished data to the chart, which redraws with the new slices and centre
        // texts.
        chart.setPieChartData(data);

    }


    @Override
    public void onSuccess(MilestoneResponse response) {
        // Replaces the previous list, then redraws the whole chart from it. A reply that arrives
        // after the fragment has left the screen is dropped; onResume asks again.
        if (!isAdded()) {
            return;
        }
        milestones = response.getData();
        generateData();
    }

    @Override
    public void onFailure(String msg) {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        tvHeader = (TextView) getActivity().findViewById(R.id.tvHeader);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        tvHeader.setText("ZalvoTor");
        ivRight.setImageResource(R.mipmap.settings);
        // ivRight now refers to the activity toolbar's icon rather than the ivRightFr view the
        // binding assigned, so this settings listener sits on the toolbar icon.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SettingFragment.class));
            }
        });
    }
}
