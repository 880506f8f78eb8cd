/*
 * Shows the parts of one milestone as an expandable list, where opening one part closes the
 * others. Open state lives in each item's checked flag. Tapping a closed header calls openTips,
 * which clears every flag, sets the tapped one and rebinds all rows. Each row offers a done
 * button, shown when the part's status is "1", that sends an update request and reports back
 * through OnUndone. Two panel buttons push TipsFragment or TaskFragment into HomeActivity's
 * container. All rows share one MileStonesDesignDetail for colours and icons.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.model.request.UndoneMilestoneRequest;
import com.example.model.response.GetMilestonePartResponse;
import com.example.model.response.UndoneMilestoneResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.HomeActivity;
import com.zalvotor.fragment.budget.MileStonePart;
import com.zalvotor.fragment.budget.TaskFragment;
import com.zalvotor.fragment.budget.TipsFragment;
import com.zalvotor.interfaces.OnUndone;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.MileStonesDesignDetail;
import com.lorberel.logic.service.userAuthServices.UndoneMilestoneService;

import java.util.ArrayList;

public class MileStonesPartAdapter extends RecyclerView.Adapter<MileStonesPartAdapter.Holder> {
    private Context context;
    private ArrayList<GetMilestonePartResponse.MilestonePartData> arrayList;
    private MileStonesDesignDetail designDetail;
    private OnUndone undone;
    /**
     * Sent unchanged as additional_info in the done request.
     */
    private String which;
    private View parent;
    /**
     * Becomes true once MileStonePart.status equals the row count, and is then handed to
     * TaskFragment.
     */
    private boolean complete;

    public MileStonesPartAdapter(Context context, ArrayList<GetMilestonePartResponse.MilestonePartData> arrayList, MileStonesDesignDetail designDetail, String which, OnUndone undone) {
        this.context = context;
        this.arrayList = arrayList;
        this.designDetail = designDetail;
        this.undone = undone;
        this.which = which;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.milestonepart_layout, parent, false);
        Holder holder = new Holder(view);
        this.parent = parent;
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final GetMilestonePartResponse.MilestonePartData data = arrayList.get(position);
        holder.tvPartName.setText(data.getName());
        // The done button and the panel take their fills from the design detail's main colour and
        // sub colour.
        holder.tvStartingDone.setBackground(CommonUtils.createShape(ContextCompat.getColor(context, designDetail.getColors())));
        holder.llTipsnTask.setBackground(CommonUtils.createShape(ContextCompat.getColor(context, designDetail.getSubBg())));
        // The last row drops its divider line; with a single row, that row is also the last.
        if (arrayList.size() == 1 || position == arrayList.size() - 1) {
            holder.v_border.setVisibility(View.GONE);
        }
        if (data.isChecked()) {
            holder.llTipsnTask.setVisibility(View.VISIBLE);
            // Icons are looked up by row index, so the detail's icon array needs at least as many
            // entries as there are parts.
            holder.tvPartName.setCompoundDrawablesWithIntrinsicBounds(designDetail.getIcons()[position], 0, R.mipmap.arrow_up, 0);
        } else {
            holder.llTipsnTask.setVisibility(View.GONE);
            holder.tvPartName.setCompoundDrawablesWithIntrinsicBounds(designDetail.getIcons()[position], 0, R.mipmap.arrow_down, 0);
        }
        holder.tvPartName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing only hides the panel and flips the arrow in place. Expanding goes
                // through openTips so that the other rows close.
                if (holder.llTipsnTask.getVisibility() == View.VISIBLE) {
                    holder.llTipsnTask.setVisibility(View.GONE);
                    holder.tvPartName.setCompoundDrawablesWithIntrinsicBounds(designDetail.getIcons()[holder.getAdapterPosition()], 0, R.mipmap.arrow_down, 0);
                } else {
                    openTips(data);
                }
            }
        });
        // The status must be non-null; a null value throws NullPointerException during binding.
        if (data.getStatus().equals("1")) {
            holder.tvStartingDone.setVisibility(View.VISIBLE);
        } else {
            holder.tvStartingDone.setVisibility(View.GONE);
        }
        // MileStonePart.status is a static value compared with the number of parts. For example, 4
        // with four parts marks the milestone complete.
        if (MileStonePart.status == arrayList.size()) {
            complete = true;
        }

        holder.tvStartingDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UndoneMilestoneRequest undoneMilestoneRequest = new UndoneMilestoneRequest();
                // The user id comes from the saved User_id preference, the milestone id from the
                // design detail and the category id from this part.
                undoneMilestoneRequest.setUser_id(CommonUtils.getPreferencesString(context, "User_id"));
                undoneMilestoneRequest.setMilestone_id(designDetail.getId());
                undoneMilestoneRequest.setMilestone_cat_id(data.getId());
                undoneMilestoneRequest.setMethod_name("update_milestones_cat");
                undoneMilestoneRequest.setAdditional_info(which);
                Log.e("<<<REQUEST>>>" , new Gson().toJson(undoneMilestoneRequest));
                // Success and failure go straight to the OnUndone listener. The adapter itself
                // changes neither the list nor the status.
                new UndoneMilestoneService().undone(undoneMilestoneRequest, new UndoneMilestoneService.Undone() {
                    @Override
                    public void onSuccess(UndoneMilestoneResponse response) {
                        undone.onOk();
                    }

                    @Override
                    public void onFailure(String msg) {
                        undone.onFail(msg);
                    }
                });
            }
        });
        holder.llStartingTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipsFragment tipsFragment = new TipsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", designDetail);
                bundle.putSerializable("data2", data);
                // pos is the index bound to this row when the listener was created.
                bundle.putInt("pos", position);
                tipsFragment.setArguments(bundle);
                // Like the task button below, this needs the context to be a HomeActivity. It
                // records the fragment in HomeActivity.milestones and commits with a back stack
                // entry.
                FragmentTransaction ft = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.flContainer, tipsFragment, "tipsFragment");
                HomeActivity.milestones.add(tipsFragment);
                ft.addToBackStack("tipsFragment");
                ft.commit();
            }
        });
        holder.llStartingTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskFragment fragment = new TaskFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", designDetail);
                bundle.putSerializable("data2", data);
                bundle.putInt("pos", position);
                // The task screen gets the complete flag as it stands at click time.
                bundle.putBoolean("complete", complete);
                fragment.setArguments(bundle);
                FragmentTransaction ft = ((HomeActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.flContainer, fragment, "taskFragment");
                HomeActivity.milestones.add(fragment);
                ft.addToBackStack("taskFragment");
                ft.commit();
            }
        });
    }

    /**
     * Clears every checked flag, sets the given one and rebinds all rows. For example, opening
     * part 2 while part 0 is open closes part 0.
     */
    private void openTips(GetMilestonePartResponse.MilestonePartData data) {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setChecked(false);
        }
        data.setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position ties each holder to a single row, so state such as a hidden
        // divider never moves to another row.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvPartName, tvStartingDone;
        LinearLayout llTipsnTask, llStartingTips, llStartingTask;
        View v_border;

        private Holder(View itemView) {
            super(itemView);
            tvPartName = (TextView) itemView.findViewById(R.id.tvPartName);
            tvStartingDone = (TextView) itemView.findViewById(R.id.tvStartingDone);
            llTipsnTask = (LinearLayout) itemView.findViewById(R.id.llTipsnTask);
            llStartingTips = (LinearLayout) itemView.findViewById(R.id.llStartingTips);
            llStartingTask = (LinearLayout) itemView.findViewById(R.id.llStartingTask);
            v_border = itemView.findViewById(R.id.v_border);
        }
    }
}
