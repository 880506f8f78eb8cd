/*
 * Shows a list of tip strings in a RecyclerView, one row_tips row per string. Rows alternate
 * between two background colours, and when id is "3", "4" or "6" the text of the row at position 0
 * is bold. getItemViewType returns the position, so every row has its own view type. Holders are
 * therefore never reused from one position to another, and per-row styling cannot carry over to a
 * different row.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvotor.R;

import java.util.ArrayList;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {
    private ArrayList<String> tipsList;
    private LayoutInflater mInflater;
    private Context context;
    private String id;


    public TipsAdapter(Context context, ArrayList<String> tipsList, String id) {
        this.tipsList = tipsList;
        this.context = context;
        this.id = id;
        mInflater = LayoutInflater.from(context);

    }


    @Override
    public TipsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.row_tips, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TipsAdapter.ViewHolder holder, int position) {
        holder.tvTips.setText(tipsList.get(position));

        // Even positions get light_white and odd ones white; position 3 gives 3 % 2 = 1, so that
        // row is white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.light_white));
        } else {
            holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.white));
        }
        if((id.equals("3") || id.equals("4") || id.equals("6")) && position == 0 ){
            holder.tvTips.setTypeface(null, Typeface.BOLD);
        }
    }

    @Override
    public int getItemCount() {
        return tipsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

         TextView tvTips;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
