/*
 * Shows a three-column grid of the document entries whose file type is "image", plus a button that
 * opens UploadDocActivity to add more. The caller must run initList before the view is created:
 * onCreateView reads the list that initList built and, if it is still null, leaves the grid and
 * the no-images text as the layout defines them.
 */
package com.zalvotor.fragment.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.model.response.DocumentResponse;
import com.example.model.response.TaskResponse;
import com.zalvotor.R;
import com.zalvotor.activity.UploadDocActivity;
import com.zalvotor.adapter.ImageAdapter;

import java.util.ArrayList;

public class ImageFragment extends Fragment{

    RecyclerView rvImageDocList;

    TextView tvAddNewImages;

    TextView tvNoImages;

    /**
     * Null until initList runs; afterwards it holds only image entries.
     */
    ArrayList<DocumentResponse.DocImages> images;

    /**
     * Sent to the upload screen as the "data" extra.
     */
    TaskResponse.TaskData data;

    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.images_frag, container, false);
        ButterKnife.bind(this, view);
        // A null list means initList has not run, so neither the grid nor the no-images text is
        // touched.
        if (images != null) {
            if (images.size() > 0) {
                tvNoImages.setVisibility(View.GONE);
                rvImageDocList.setLayoutManager(new GridLayoutManager(context, 3));
                ImageAdapter adapter = new ImageAdapter(context, images);
                rvImageDocList.setAdapter(adapter);
            } else {
                tvNoImages.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }


    public void addImage()
    {
        // The "which" extra is "image", telling UploadDocActivity which kind of upload this is.
        startActivity(new Intent(context,UploadDocActivity.class).putExtra("which","image").putExtra("data", data));
    }

    // Keeps only the entries whose file type is "image"
    public void initList(ArrayList<DocumentResponse.DocImages> images,TaskResponse.TaskData data)
    {
        // A fresh list is built, so the caller's list is not altered. For example, entries typed
        // "image", "doc", "image" give a two-entry list.
        this.data=data;
        this.images=new ArrayList<>();
        for (int i=0;i<images.size();i++)
        {
            // The match is case-sensitive, so "Image" is dropped; every entry needs a non-null
            // file type.
            if(images.get(i).getFile_type().equals("image"))
            {
                this.images.add(images.get(i));
            }
        }
    }


}
