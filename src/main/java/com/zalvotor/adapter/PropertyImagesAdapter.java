/*
 * Shows picked picture Uris in a RecyclerView, with the last cell acting as an add-picture button.
 * Taps go to an OnCamClick listener. The add icon calls onCamClick, and a picture's delete icon
 * calls onPicRemove with that cell's current adapter position. The list is held by reference, so
 * its last entry stands for the button cell and is never loaded. setCam must be called before any
 * tap.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvotor.R;
import com.zalvotor.interfaces.OnCamClick;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PropertyImagesAdapter extends RecyclerView.Adapter<PropertyImagesAdapter.ViewHolder> {

    private ArrayList<Uri> uris;
    private Context context;
    /**
     * Null until setCam, so a tap before that throws NullPointerException.
     */
    private OnCamClick onCamClick;

    public PropertyImagesAdapter(Context context, ArrayList<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    public void setCam(OnCamClick onCamClick) {
        this.onCamClick = onCamClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.property_pic_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The last item is the add-picture button instead of a picture
        if (position == uris.size() - 1) {

            // With three Uris, positions 0 and 1 show pictures and position 2 shows only the add
            // button.
            holder.llPic.setVisibility(View.GONE);
            holder.iv_property_click.setVisibility(View.VISIBLE);
        } else {
            // Each branch sets both visibilities because a recycled holder may arrive in the other
            // state.
            holder.llPic.setVisibility(View.VISIBLE);
            holder.iv_property_click.setVisibility(View.GONE);

            Picasso.with(context).load(uris.get(position)).into(holder.iv_property_pic);
        }

    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_property_pic)
        ImageView iv_property_pic;
        @BindView(R.id.iv_property_click)
        ImageView iv_property_click;
        @BindView(R.id.iv_del_pic)
        ImageView iv_del_pic;
        @BindView(R.id.llPic)
        FrameLayout llPic;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The listeners are set once per holder rather than on each bind, since they read only
            // the listener field and the position at tap time.
            iv_property_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCamClick.onCamClick();
                }
            });

            iv_del_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows earlier removals. During a
                    // pending layout it can be NO_POSITION, -1.
                    onCamClick.onPicRemove(getAdapterPosition());
                }
            });

        }
    }
}
