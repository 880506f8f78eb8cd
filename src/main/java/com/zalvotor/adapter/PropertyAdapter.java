/*
 * Lists properties in a RecyclerView with striped rows. Each row shows the price formatted after a
 * dollar sign and the address flattened to one line and cut to 40 characters. It also shows the
 * bedroom, bathroom and garage values. The image is the first URL of a comma-separated list, drawn
 * with rounded corners, or a placeholder when that list is null or empty.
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

import com.example.model.response.PropertyResponse;
import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;
import com.zalvotor.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference, so the caller's later changes appear after a notify.
     */
    private ArrayList<PropertyResponse.Properties> propertylist;
    private LayoutInflater mInflater;

    public PropertyAdapter(Context context, ArrayList<PropertyResponse.Properties> propertylist) {
        this.context = context;
        this.propertylist = propertylist;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_property, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Even positions get light_white and odd ones white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        PropertyResponse.Properties model = propertylist.get(position);
        // The price is a string parsed as a double, so a non-numeric price throws
        // NumberFormatException while binding.
        holder.tvPropertyRate.setText("$ " + CommonUtils.currencyFormat2(Double.parseDouble(model.getPrice())));

        String address = manageAddress(model.getAddress());

        // A 50-character address keeps its first 40 characters plus "...", 43 in all. Addresses of
        // 40 or fewer characters are shown whole.
        if (address.length() > 40) {
            address = address.substring(0, 40) + "...";
        }
        holder.tvPropertyAddress.setText(address);

        holder.tvBedroom.setText(model.getBedrooms());
        holder.tvWashroom.setText(model.getBathrooms());
        holder.tvGarage.setText(model.getCar_parking_garage());

        // A null or empty image string gets the placeholder. Otherwise only the first URL is
        // shown, so "a.jpg,b.jpg" loads a.jpg resized to 450 by 250.
        if (model.getImage() != null) {

            String[] imgstr = model.getImage().split(",");

            if (model.getImage().equals("")) {
                Picasso.with(context).load(R.drawable.add_home).transform(new RoundedTransformation(20, 0)).into(holder.ivPropertyImage);
            } else {
                Picasso.with(context).load(imgstr[0]).resize(450,250).transform(new RoundedTransformation(20, 0)).into(holder.ivPropertyImage);
            }
        } else {
            Picasso.with(context).load(R.drawable.add_home).transform(new RoundedTransformation(20, 0)).into(holder.ivPropertyImage);
        }
    }

    @Override
    public int getItemCount() {
        return propertylist.size();
    }

    /**
     * Its fields stay non-private because the generated binding class writes them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPropertyImage)
        ImageView ivPropertyImage;
        @BindView(R.id.tvPropertyRate)
        TextView tvPropertyRate;
        @BindView(R.id.tvPropertyAddress)
        TextView tvPropertyAddress;
        @BindView(R.id.tvBedroom)
        TextView tvBedroom;
        @BindView(R.id.tvWashroom)
        TextView tvWashroom;
        @BindView(R.id.tvGarage)
        TextView tvGarage;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    // Puts a multi-line address on one line
    private String manageAddress(String objectAddress){

        // Copies the address one character at a time and turns each '\n' into a space, so "12 Main
        // St\nSpringfield" becomes "12 Main St Springfield". Other characters, '\r' included, pass
        // through unchanged.
        StringBuilder stringBuilder=new StringBuilder();
        for (int i=0;i<objectAddress.length();i++){
            if (objectAddress.charAt(i)=='\n')
                stringBuilder.append(' ');
            else
                stringBuilder.append(objectAddress.charAt(i));
        }

        return stringBuilder.toString();
    }
}
