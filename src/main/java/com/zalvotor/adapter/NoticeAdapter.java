/*
 * Shows saved notes as rows with subject, formatted creation date and description on alternating
 * backgrounds. Editing and deleting are handed elsewhere. The edit icon calls the
 * NoticeAdapterCallBack with the row's note. A confirmed delete passes the row index to the
 * CalendarCall, which is the NotesFragment given to the constructor. The adapter never changes
 * notesList itself.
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

import com.example.model.response.GetNotesResponse;
import com.zalvotor.R;
import com.zalvotor.fragment.resources.NotesFragment;
import com.zalvotor.interfaces.CalendarCall;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.util.CommonUtils;

import java.util.ArrayList;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    // data is passed into the constructor
    private ArrayList<GetNotesResponse.Notes> notesList;
    /**
     * Must be set through setAdapterCallBack before any edit icon is tapped, because the click
     * calls it without a null check.
     */
    private NoticeAdapterCallBack noticeAdapterCallBack;
    CalendarCall calendarCall;

    public void setAdapterCallBack(NoticeAdapterCallBack noticeAdapterCallBack) {
        this.noticeAdapterCallBack = noticeAdapterCallBack;
    }


    /**
     * Storing NotesFragment as a CalendarCall means that one fragment both hosts the list and
     * receives delete requests.
     */
    public NoticeAdapter(Context context, ArrayList<GetNotesResponse.Notes> notesList, NotesFragment call) {
        this.context = context;
        this.calendarCall = call;
        mInflater = LayoutInflater.from(context);
        this.notesList = notesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_notes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Even rows get light_white and odd rows white, so rows 0, 1 and 2 are light_white, white
        // and light_white.
        if (position % 2 == 0) {

            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));

        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.tvHeading.setText(notesList.get(position).getSubject());
        // The stored timestamp is parsed with the full date-time pattern and shown as an
        // abbreviated month name, a two-digit day and the year.
        holder.tvDate.setText(CommonUtils.convertDate("yyyy-MM-dd HH:mm:ss",
                notesList.get(position).getCreated_date(), "MMM dd, yyyy"));
        holder.tvDescription.setText(notesList.get(position).getDescription());
        holder.ivEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeAdapterCallBack.onClickEdit(notesList.get(position));
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.showDialog(context, "Do you really want to delete this note?", new DialogCallback() {
                    @Override
                    public void onYes(String answer) {
                        // Only the row index captured at bind time is reported; the adapter
                        // removes nothing itself.
                        calendarCall.onDelete(position);
                    }
                });

            }
        });

    }


    // total number of rows
    @Override
    public int getItemCount() {
        return notesList.size();
    }


    // stores and recycles views as they are scrolled off screen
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
            ButterKnife.bind(this, itemView);

        }


    }


    /**
     * Receives the note object itself, not its position, when an edit icon is tapped.
     */
    public interface NoticeAdapterCallBack {
        void onClickEdit(GetNotesResponse.Notes notes);

    }


}
