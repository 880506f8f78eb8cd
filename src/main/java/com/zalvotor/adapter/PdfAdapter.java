/*
 * Lists document entries in a RecyclerView and lets the user open or delete each one. Each row
 * shows the file name after its last slash, on a background that alternates by position. Tapping
 * the row opens WebViewActivity with the stored file name as its URL. Tapping the delete icon asks
 * for confirmation. If the device is online, it then sends an asynchronous delete request, and on
 * status 1 it removes that entry from the shared list and redraws. Snackbars are anchored on the
 * parent view captured in onCreateViewHolder, which always runs before any row is bound.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.MyService;
import com.example.ServiceGenerator;
import com.example.model.request.CalendarEventRequest;
import com.example.model.response.DocumentResponse;
import com.google.gson.Gson;
import com.zalvotor.R;
import com.zalvotor.activity.WebViewActivity;
import com.zalvotor.interfaces.DialogCallback;
import com.zalvotor.util.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference, so a delete here also removes the entry from the caller's list.
     */
    ArrayList<DocumentResponse.DocImages> images;
    private LayoutInflater mInflater;
    /**
     * The RecyclerView last passed to onCreateViewHolder. It is used only as the snackbar anchor
     * for delete results.
     */
    View parent;

    public PdfAdapter(Context context, ArrayList<DocumentResponse.DocImages> images) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.pdf_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        this.parent = parent;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Even positions get light_white and odd ones white, so positions 0 and 2 are light and 1
        // and 3 are white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // Final so both click listeners capture this entry itself rather than a position that can
        // shift later.
        final DocumentResponse.DocImages image = images.get(position);
        String filename = image.getFile_name();
        // Keeps the text after the last slash, so "files/a.pdf" shows "a.pdf". A name without a
        // slash gives lastIndexOf -1, so substring(0) keeps it whole.
        final String filename1 = filename.substring(filename.lastIndexOf("/") + 1);
        holder.tv_name_doc.setText(filename1);

        holder.iv_del_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent unless the user confirms. The reason string passed to onYes is
                // not used.
                CommonUtils.showDialog(context, " Do you really want to delete this PDF?", new DialogCallback() {
                    @Override
                    public void onYes(String reason) {
                        // When offline, no request is made and a snackbar reports the lost
                        // connection instead.
                        if (CommonUtils.isOnline(context)) {
                            CalendarEventRequest request = new CalendarEventRequest();
                            request.setId(image.getId());
                            request.setMethod_name("delete_user_document");

                            // A service is built for each delete. enqueue returns at once, and
                            // Retrofit delivers the callbacks later on the main thread.
                            MyService myService = ServiceGenerator.createService(MyService.class, "YOUR_USERNAME", "YOUR_PASSWORD");
                            myService.deleteDoc("YOUR_API_KEY", request).enqueue(new Callback<DocumentResponse>() {
                                @Override
                                public void onResponse(Call<DocumentResponse> call, Response<DocumentResponse> response) {
                                    Log.e("<<<<RESPONSE>>>>", new Gson().toJson(response.body()));

                                    // A null body, as Retrofit gives for a non-success HTTP code,
                                    // changes nothing and shows no message.
                                    if (response.body() != null) {

                                        // Only status 1 removes the row. Any other status shows
                                        // the server's message and leaves the list as it was.
                                        if (response.body().getStatus() == 1) {
                                            CommonUtils.showSnackbar(parent, "PDF deleted successfully");

                                            // The document itself is removed, not the bound index,
                                            // which an earlier delete may have shifted.
                                            images.remove(image);
                                            // Rebinds every row, so the rows that moved up one
                                            // place also get their striping redone for their new
                                            // positions.
                                            notifyDataSetChanged();
                                        } else {
                                            CommonUtils.showSnackbar(parent, response.body().getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<DocumentResponse> call, Throwable t) {
                                    // Reached on network or conversion errors. The list is left
                                    // untouched.
                                    CommonUtils.showSnackbar(parent, "Something went wrong, Try again");
                                }
                            });

                        } else {
                            CommonUtils.showSnackbar(parent, context.getString(R.string.check_internet));
                        }
                    }
                });

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full stored file name, not the trimmed label, as the URL extra.
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("URL", image.getFile_name()).putExtra("type","pdf").putExtra("title","Document"));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so its current size counts at each layout.
        return images.size();
    }

    /**
     * Its fields stay non-private because ButterKnife's generated binding class assigns them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_del_doc)
        ImageView iv_del_doc;
        @BindView(R.id.tv_name_doc)
        TextView tv_name_doc;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
