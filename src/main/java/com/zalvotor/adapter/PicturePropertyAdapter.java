/*
 * Shows a property's image URLs as ViewPager pages. Each URL is loaded with Picasso at 450 by 450.
 * A null or empty array instead yields a single page with the add_home placeholder. getCount and
 * instantiateItem run the same null-or-empty test, so they must change together to keep the page
 * count and page content in step.
 */
package com.zalvotor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvotor.R;
import com.squareup.picasso.Picasso;

public class PicturePropertyAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String[] imagelist;

    public PicturePropertyAdapter(Context context, String[] images) {
        this.mContext = context;
        imagelist = images;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        if (imagelist != null && imagelist.length > 0) {
            return imagelist.length;
        }
        // A null or zero-length array gives one page, position 0, which instantiateItem fills with
        // the placeholder.
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView1 = (ImageView) itemView.findViewById(R.id.ivPagerItem);

        if (imagelist != null && imagelist.length > 0) {
            // resize makes Picasso decode each image at 450 by 450 pixels, whatever its original
            // size.
            Picasso.with(mContext).load(imagelist[position]).resize(450,450).into(imageView1);
        } else {
            Picasso.with(mContext).load(R.drawable.add_home).into(imageView1);
        }

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view from instantiateItem. The cast requires pager_item's root to
        // be a FrameLayout.
        container.removeView((FrameLayout) object);
    }
}
