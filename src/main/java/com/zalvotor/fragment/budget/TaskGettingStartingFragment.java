/*
 * Shows a layout with notes, contacts, calculator and calendar tiles and restyles the host
 * activity's shared header for it. onCreateView only inflates and binds, and each of the four tile
 * clicks shows the same toast. onActivityCreated looks up the header title, toolbar and two side
 * images in the activity, then sets the title, the icons and a red toolbar background. The host
 * layout must therefore provide all of those ids.
 */
package com.zalvotor.fragment.budget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;

public class TaskGettingStartingFragment extends Fragment {
    private Context context;
    /**
     * Views owned by the host activity, fetched in onActivityCreated rather than bound from this
     * fragment's layout.
     */
    private ImageView ivLeft,ivRight;
    @BindView(R.id.llNotes)
    LinearLayout llNotes;
    @BindView(R.id.llContacts)
    LinearLayout llContacts;
    /**
     * ButterKnife casts this id to LinearLayout, so the layout element must be one.
     */
    @BindView(R.id.tvCalculator)
    LinearLayout tvCalculator;
    @BindView(R.id.tvCalendar)
    LinearLayout tvCalendar;

    @BindView(R.id.tvMileStoneDone)
    TextView tvMileStoneDone;
    @BindView(R.id.tvStartingDone)
    TextView tvStartingDone;
    private Toolbar toolbar;
    private TextView tvHeader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * ButterKnife passes in the clicked view, but the handler does not use it and only shows a
     * toast.
     */
    @OnClick(R.id.llContacts)
    public void onClickContacts(View view){
        CommonUtils.showToast(context,"Work in progress");
    }

    @OnClick(R.id.llNotes)
    public void onClickNotes(View view){
        CommonUtils.showToast(context,"Work in progress");
    }

    @OnClick(R.id.tvCalendar)
    public void onClickCalendar(View view){
        CommonUtils.showToast(context,"Work in progress");
    }

    @OnClick(R.id.tvCalculator)
    public void onClickCalculator(View view){
        CommonUtils.showToast(context,"Work in progress");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads views from the activity, so this must run after the activity's layout exists,
        // which onActivityCreated provides.
        tvHeader = (TextView)getActivity().findViewById(R.id.tvHeader);
        tvHeader.setText("Tasks");
        tvHeader.setTextColor(ContextCompat.getColor(context,R.color.white));
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Passing null removes the navigation icon, leaving ivLeft and ivRight as the header's
        // buttons.
        toolbar.setNavigationIcon(null);
        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivLeft.setVisibility(View.VISIBLE);
        // The next line sets a different resource on the same view, so back_white is the icon that
        // ends up shown.
        ivLeft.setImageResource(R.mipmap.back);
        ivLeft.setImageResource(R.mipmap.back_white);
        ivRight.setImageResource(R.mipmap.home_white);
        // Fills the toolbar with the red colour resource, wrapped in a ColorDrawable.
        toolbar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.red)));
    }
}
