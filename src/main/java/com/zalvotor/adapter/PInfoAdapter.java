/*
 * Shows a list of strings as bullet points, one text row per entry, read straight from the list
 * passed in.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvotor.R;

import java.util.ArrayList;

public class PInfoAdapter extends RecyclerView.Adapter<PInfoAdapter.ViewHolder> {

    private ArrayList<String> info;
    private Context context;

    public PInfoAdapter(Context context , ArrayList<String> info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View statusView = LayoutInflater.from(context).inflate(R.layout.p_info_layout, parent, false);
        return new ViewHolder(statusView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry gets a bullet character and a space in front, so an entry abc is shown as •
        // abc.
        holder.tv_info.setText("\u2022 "  + info.get(position));
    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView tv_info;

        /**
         * ButterKnife fills tv_info from the row here, so the field is set before the first bind.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
