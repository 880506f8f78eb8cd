/*
 * Fills a two-column grid of square cells from a caller-owned list of gallery images, and Picasso
 * loads each image by its URL. A tap on the picture calls CalendarCall.onCall, and a confirmed tap
 * on the delete view calls CalendarCall.onDelete, both with the position captured at bind time.
 * The caller acts on its own list and must notify the adapter afterwards.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.model.response.GalleryResponse;
import com.squareup.picasso.Picasso;
import com.zalvotor.R;
import com.zalvotor.interfaces.CalendarCall;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.util.CommonUtils;

import java.util.ArrayList;

/**
 * Grid of property pictures, two square cells per screen width. A tap goes to
 * CalendarCall.onCall; a confirmed delete to CalendarCall.onDelete, both with the position.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    ArrayList<GalleryResponse.Images> images;
    CalendarCall calendarCall;

    public GalleryAdapter(Context context, ArrayList<GalleryResponse.Images> images, CalendarCall call) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.images = images;
        this.calendarCall = call;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_gallery, parent, false);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Half the display width, rounded down: a 1081-pixel display gives 540-pixel cells, and
        // using it for both sides makes each cell square.
        int width = size.x / 2;
        view.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Picasso cancels any earlier request into the same ImageView, so a recycled cell does not
        // end up showing the previous image.
        Picasso.with(context).load(images.get(position).getImage()).into(holder.ivImage);
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarCall.onCall(position);
            }
        });
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete reaches the caller only after the yes answer of the CommonUtils
                // dialog.
                CommonUtils.showDialog(context, "Do you really want to delete this image?", new DialogCallback() {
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
        // The row count follows the list directly, so the list must not change without a notify
        // call.
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.iv_del)
        TextView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
