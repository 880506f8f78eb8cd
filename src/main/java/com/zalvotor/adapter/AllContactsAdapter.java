/*
 * Turns a caller-owned list of contacts into square grid cells. onCreateViewHolder sizes each
 * inflated row from the screen width and the column count given at construction. onBindViewHolder
 * fills the name, the formatted phone and either a loaded picture or initials. The list is read by
 * index on each bind and counted by getItemCount, so the caller must call the notify methods after
 * changing it.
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

import com.example.model.response.ContactResponse;
import com.squareup.picasso.Picasso;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;

import java.util.ArrayList;

/**
 * Contact cards with picture, or initials when there is none, name and phone. Taps are caught by
 * the caller's RecyclerListener.
 */
public class AllContactsAdapter extends RecyclerView.Adapter<AllContactsAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<ContactResponse.Contacts> contactlist;
    /**
     * Columns of the caller's grid; cells are that fraction of the screen width, square.
     */
    private int columns;

    /**
     * columns must be above zero: onCreateViewHolder divides the screen width by it, and zero
     * there throws ArithmeticException.
     */
    public AllContactsAdapter(Context context, ArrayList<ContactResponse.Contacts> contactlist, int columns) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.contactlist = contactlist;
        this.columns = columns;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_all_contacts, parent, false);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Integer division drops the remainder: a 1080-pixel display with 3 columns gives
        // 360-pixel cells, and with 7 columns 154 pixels with 2 left over.
        int width = size.x / columns;
        // Width and height both get the cell width, so the cell is square whatever size the layout
        // file gives it.
        view.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactResponse.Contacts contact = contactlist.get(position);
        holder.tvName.setText(contact.getName());
        holder.tvContactNo.setText(CommonUtils.toPhone(contact.getPhone_number()));
        // As ContactDetailsFragment: the picture, or the initials of the first two words.
        if (contact.getImage() != null && !contact.getImage().equals("")) {
            // Both views are set in each branch because a recycled holder may still show the other
            // state from an earlier contact.
            holder.tv_picname.setVisibility(View.GONE);
            holder.ivProfilePic.setVisibility(View.VISIBLE);
            // The 250 by 250 resize keeps the decoded bitmap small whatever the size of the source
            // picture.
            Picasso.with(context).load(contact.getImage()).resize(250, 250).into(holder.ivProfilePic);
        } else {
            holder.ivProfilePic.setVisibility(View.GONE);
            holder.tv_picname.setVisibility(View.VISIBLE);
            // Trimming first and splitting on runs of spaces leaves no empty words: "  Ann  Lee
            // Smith " becomes Ann, Lee, Smith, and the text is AL.
            String values[] = contact.getName().trim().split(" +");
            // An empty name splits to one empty string, which the else branch turns into empty
            // text instead of reading a missing character; a single word such as "Ann" gives A.
            if (values.length > 1)
                holder.tv_picname.setText(values[0].charAt(0) + "" + values[1].charAt(0));
            else
                holder.tv_picname.setText(values[0].isEmpty() ? "" : values[0].charAt(0) + "");
        }
    }

    @Override
    public int getItemCount() {
        return contactlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;
        @BindView(R.id.tv_picname)
        TextView tv_picname;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvContactNo)
        TextView tvContactNo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
