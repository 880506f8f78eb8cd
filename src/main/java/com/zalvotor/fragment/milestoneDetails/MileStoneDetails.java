/*
 * Inflates the mbudget_layout screen and, once the activity exists, restyles the activity's shared
 * header. It sets the title text and colour, the toolbar's navigation icon and background, and the
 * left and right image buttons. Views inside the fragment's own layout come from the binding
 * class. The header views are found in the activity, so onActivityCreated depends on the activity
 * layout containing tvHeader, toolbar, ivLeft and ivRight.
 */
package com.zalvotor.fragment.milestoneDetails;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvotor.R;

public class MileStoneDetails extends Fragment
{
    TextView tvBudget;
    RecyclerView rv_milestonesDetail;
    private TextView tvHeader;
    private Toolbar toolbar;
    private Context context;
    private ImageView ivLeft;
    private ImageView ivRight;
    
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Stored for the colour lookups in onActivityCreated.
        this.context = context;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.mbudget_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // getActivity is dereferenced directly, so this only works while the fragment is attached
        // to an activity.
        tvHeader = (TextView) getActivity().findViewById(R.id.tvHeader);
        tvHeader.setText("Milestone -1");
        tvHeader.setTextColor(ContextCompat.getColor(context,R.color.white));
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(null);
        ivLeft = (ImageView) getActivity().findViewById(R.id.ivLeft);
        ivRight = (ImageView) getActivity().findViewById(R.id.ivRight);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.back);
        ivLeft.setImageResource(R.mipmap.back_white);
        ivRight.setImageResource(R.mipmap.home_white);
        // The toolbar's background is replaced with a solid colour drawable built from
        // R.color.red.
        toolbar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.red)));
    }
}
