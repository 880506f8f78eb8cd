/*
 * Pages through four drawable images in a ViewPager. Each page inflates pager_item2 and loads one
 * resource id into it with Picasso. getCount is fixed at four, so the array given to the
 * constructor must hold at least four ids. That array replaces the field's initial array.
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

public class PicturePreViewAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int[] mImageResources = {R.drawable.house_a, R.drawable.images_b, R.drawable.images_c, R.drawable.images_d};

    public PicturePreViewAdapter(Context context, int[] images) {
        this.mContext = context;
        mImageResources = images;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // Always four pages, whatever the array length. A shorter array makes instantiateItem
        // index past its end.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity check matches a
        // page to its view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item2, container, false);
        ImageView imageView1 = (ImageView) itemView.findViewById(R.id.ivPagerItem);
        // Only the third and fourth pages, positions 2 and 3, are switched to FIT_CENTER. The
        // others keep the layout's scale type.
        if (position == 2 || position == 3) {
            imageView1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Picasso.with(mContext).load(mImageResources[position]).into(imageView1);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast requires pager_item2's root view to be a FrameLayout.
        container.removeView((FrameLayout) object);
    }
}
