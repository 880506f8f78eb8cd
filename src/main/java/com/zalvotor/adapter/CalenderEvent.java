/*
 * Shows a caller-owned list of calendar events, one row each, with alternating backgrounds, the
 * subject, a reformatted date and time, and the description. Actions go back through the
 * CalendarCall given at construction. The edit icon calls onCall at once, while the delete icon
 * first opens a CommonUtils confirmation dialog, and only its yes answer calls onDelete. The
 * caller must notify the adapter after it changes eventList.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.model.response.GetEventResponse;
import com.zalvotor.R;
import com.zalvotor.interfaces.CalendarCall;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.util.CommonUtils;

import java.util.ArrayList;

/**
 * Calendar events on the notes row layout. Edit goes to CalendarCall.onCall; delete asks for
 * confirmation and then goes to CalendarCall.onDelete, both with the row position.
 */
public class CalenderEvent extends RecyclerView.Adapter<CalenderEvent.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<GetEventResponse.Events> eventList;
    CalendarCall calendarCall;

    public CalenderEvent(Context context, ArrayList<GetEventResponse.Events> eventList, CalendarCall call) {
        this.context = context;
        this.calendarCall = call;
        mInflater = LayoutInflater.from(context);
        this.eventList = eventList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_notes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Even positions get light_white and odd ones white, so rows 0, 1 and 2 go light, plain,
        // light; the colour is set on every bind because recycled rows keep the last one.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // The H:mm pattern drops the seconds and the leading zero of the hour: "09:30:00" shows as
        // 9:30 after the formatted date.
        GetEventResponse.Events event = eventList.get(position);
        holder.tvHeading.setText(event.getSubject());
        // The server keeps "yyyy-MM-dd" and "HH:mm:ss", as EditEventDialogBoxActivity reads them.
        holder.tvDate.setText(CommonUtils.convertDate("yyyy-MM-dd", event.getDate(), "MMM dd, yyyy")
                + " " + CommonUtils.convertDate("HH:mm:ss", event.getTime(), "H:mm"));
        holder.tvDescription.setText(event.getDescription());
        // position is the one captured when this row was bound, and it is what onCall and onDelete
        // receive.
        holder.ivEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarCall.onCall(position);
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing reaches the caller unless the dialog fires onYes; the answer string is
                // not used.
                CommonUtils.showDialog(context, "Do you really want to delete this event?", new DialogCallback() {
                    @Override
                    public void onYes(String answer) {
                        calendarCall.onDelete(position);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHeading)
        TextView tvHeading;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.ivEditNote)
        ImageView ivEditNote;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated fields from row_notes through
            // CalenderEvent$ViewHolder_ViewBinding, which throws if an id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
