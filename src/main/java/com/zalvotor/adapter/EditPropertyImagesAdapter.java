/*
 * Shows a caller-owned list of CommonImageType entries as a strip of property pictures whose last
 * entry is an add-picture button. Each holder wires its add and delete views to the OnCamClick set
 * by setCam, so setCam must be called before the first tap. The caller reacts by changing the list
 * and notifying the adapter.
 */
package com.zalvotor.adapter;

import android.content.Context;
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
import com.zalvotor.util.CommonImageType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * PropertyImagesAdapter for the edit screen: pictures are local Uris to upload (id 0) or URLs
 * already on the server (id 1), followed by an add-picture button.
 */
public class EditPropertyImagesAdapter extends RecyclerView.Adapter<EditPropertyImagesAdapter.ViewHolder> {

    private ArrayList<CommonImageType> uris;
    private Context context;
    private OnCamClick onCamClick;

    public EditPropertyImagesAdapter(Context context, ArrayList<CommonImageType> uris) {
        this.context = context;
        this.uris = uris;
    }

    /**
     * Only stored; the holders read the field when clicked, so a later call changes the target for
     * rows that already exist too.
     */
    public void setCam(OnCamClick onCamClick) {
        this.onCamClick = onCamClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.property_pic_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The last item is the add-picture button instead of a picture
        if (position == uris.size() - 1) {
            // Both visibilities are set in each branch because holders are recycled between
            // picture positions and the button position.
            holder.llPic.setVisibility(View.GONE);
            holder.iv_property_click.setVisibility(View.VISIBLE);
        } else {
            holder.llPic.setVisibility(View.VISIBLE);
            holder.iv_property_click.setVisibility(View.GONE);
            // Id 0 loads the local Uri and any other id loads the URL string.
            if (uris.get(position).getId() == 0) {
                Picasso.with(context).load(uris.get(position).getUri()).into(holder.iv_property_pic);
            } else {
                Picasso.with(context).load(uris.get(position).getUrl()).into(holder.iv_property_pic);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With three entries, positions 0 and 1 are pictures and 2 is the button, so the caller
        // must keep a placeholder entry last, since that entry is never loaded.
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
            // Listeners are set once per holder, not per bind, so the delete handler asks
            // getAdapterPosition at click time for the row's current place.
            iv_property_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCamClick.onCamClick();
                }
            });
            iv_del_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCamClick.onPicRemove(getAdapterPosition());
                }
            });
        }
    }
}
