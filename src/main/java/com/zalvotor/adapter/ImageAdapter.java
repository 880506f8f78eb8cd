/*
 * Shows document images in a grid of square cells and lets the user open or delete each one. The
 * adapter keeps the caller's list, so rows are read straight from it and deletions remove items
 * from it. onCreateViewHolder also records the RecyclerView, which anchors every snackbar in the
 * delete flow. Tapping an image opens ImageActivity with its file name. Tapping delete asks for
 * confirmation, checks connectivity and sends a delete request; on success the image is dropped
 * and the grid redrawn.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.CalendarEventRequest;
import com.example.model.response.DocumentResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.ImageActivity;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.util.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    // data is passed into the constructor
    ArrayList<DocumentResponse.DocImages> images;
    CalendarEventRequest request;
    /**
     * Set by onCreateViewHolder to the RecyclerView and used as the anchor view for each snackbar
     * shown after a delete attempt.
     */
    View parent;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.row_gallery, parent, false);
        // The cell size comes from the whole display, not from the parent's width. For example, a
        // display 1080 pixels wide gives cells of 360 by 360.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        this.parent = parent;
        // square cells, three per screen width
        width = width / 3;
        view.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final DocumentResponse.DocImages image = images.get(position);
        // Rows whose file name is null or empty show no image and get no click listeners, so a
        // recycled holder drops its earlier row's picture and listeners.
        if (image.getFile_name() != null && !image.getFile_name().equals("")) {
            Picasso.with(context).load(image.getFile_name()).into(holder.ivImage);
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.showDialog(context, " Do you really want to delete this image?", new DialogCallback() {
                        @Override
                        public void onYes(String answer) {
                            // The request is only sent when the device is online. Otherwise the
                            // no-internet message is shown and the list stays as it is.
                            if (CommonUtils.isOnline(context)) {
                                // A fresh request carries only the image id and the server method
                                // name for deleting a document.
                                CalendarEventRequest request = new CalendarEventRequest();
                                request.setId(image.getId());
                                request.setMethod_name("delete_user_document");
                                ServiceGenerator.createService(MyService.class, "API_USERNAME", "API_PASSWORD")
                                        .deleteDoc("API_KEY", request).enqueue(new Callback<DocumentResponse>() {
                                    @Override
                                    public void onResponse(Call<DocumentResponse> call, Response<DocumentResponse> response) {
                                        Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));
                                        // A null body, as Retrofit gives for an error response,
                                        // shows nothing and keeps the image.
                                        if (response.body() != null) {
                                            // Status 1 means the server deleted the file. Any
                                            // other status shows the server's message and leaves
                                            // the list unchanged.
                                            if (response.body().getStatus() == 1) {
                                                CommonUtils.showSnackbar(parent, "Image deleted successfully");
                                                // The image itself is removed, not the bound index,
                                                // which an earlier delete may have shifted.
                                                images.remove(image);
                                                // This rebinds every row, so each row's listeners
                                                // again capture the image now at its position.
                                                notifyDataSetChanged();
                                            } else {
                                                CommonUtils.showSnackbar(parent, response.body().getMsg());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<DocumentResponse> call, Throwable t) {
                                        // A network or conversion failure leaves the image in
                                        // place and shows a generic retry message.
                                        CommonUtils.showSnackbar(parent, "Something went wrong, Try again");
                                    }
                                });
                            } else CommonUtils.showSnackbar(parent, context.getString(R.string.check_internet));
                        }
                    });
                }
            });
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer gets the same file name string that Picasso loaded, under the URL
                    // extra, with a fixed Document title.
                    context.startActivity(new Intent(context, ImageActivity.class).putExtra("URL", image.getFile_name()).putExtra("title", "Document"));
                }
            });
        } else {
            Picasso.with(context).cancelRequest(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
            holder.iv_del.setOnClickListener(null);
            holder.ivImage.setOnClickListener(null);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return images.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.iv_del)
        TextView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivImage and iv_del through the matching binding class. A row layout lacking
            // either id fails here.
            ButterKnife.bind(this, itemView);

        }


    }


    /**
     * The list is kept by reference, so the caller's list also shrinks when an image is deleted.
     */
    public ImageAdapter(Context context, ArrayList<DocumentResponse.DocImages> images) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.images = images;

    }
}
