/*
 * Lists milestones as one styled button per row and opens a milestone's parts screen when a row is
 * tapped. Each bind builds a MileStonesDesignDetail for the row index and tags it with a one-based
 * position and the milestone's id. The label text, background and header icon all come from that
 * detail. The click handler passes the detail and the milestone to a new MileStonePart fragment
 * shown inside HomeActivity.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.model.response.MilestoneResponse;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.budget.MileStonePart;
import com.zalvotor.util.MileStonesDesignDetail;

import java.util.List;

public class MileStonesAdapter extends RecyclerView.Adapter<MileStonesAdapter.Holder> {
    List<MilestoneResponse.MilestoneData> milestones;
    private Context context;

    public MileStonesAdapter(Context context, List<MilestoneResponse.MilestoneData> milestones) {
        this.context = context;
        this.milestones = milestones;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.milestones_layout, parent, false);
        return new Holder(v);
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MileStonesDesignDetail designDetail = new MileStonesDesignDetail().takeDetails(position);
        // Positions are one-based here, so row 0 is stored as 1.
        designDetail.setPosition(position + 1);
        designDetail.setId(milestones.get(position).getId());
        // getName and getBackgroud return resource ids, which are resolved here against the
        // context.
        holder.tvBudget.setText(context.getResources().getString(designDetail.getName()));
        holder.tvBudget.setBackground(ContextCompat.getDrawable(context, designDetail.getBackgroud()));
        unlockMilestone(holder, designDetail, position);
    }

    @Override
    public int getItemCount() {
        return milestones.size();
    }

    private void unlockMilestone(Holder holder, MileStonesDesignDetail designDetail, int position) {
        // The detail's header icon goes on the left and a fixed arrow on the right. The zeros
        // leave top and bottom empty.
        holder.tvBudget.setCompoundDrawablesWithIntrinsicBounds(designDetail.getHeader(), 0, R.mipmap.next_arrow_wh, 0);
        holder.tvBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MileStonePart mileStonePart = new MileStonePart();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", designDetail);
                bundle.putSerializable("data2", milestones.get(position));
                mileStonePart.setArguments(bundle);
                // The cast requires the adapter's context to be a HomeActivity; any other context
                // throws ClassCastException on tap.
                FragmentTransaction ft = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.flContainer, mileStonePart, "mileStonePart");
                // The fragment is also added to HomeActivity's static milestones list. The back
                // stack entry lets Back return to this list.
                HomeActivity.milestones.add(mileStonePart);
                ft.addToBackStack("mileStonePart");
                ft.commit();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder made for one row is never recycled into
        // another.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvBudget;


        private Holder(View itemView) {
            super(itemView);
            tvBudget = (TextView) itemView.findViewById(R.id.tvBudget);
        }
    }
}
