/*
 * Shows the image from the "URL" extra in a screen whose toolbar arrow closes it.
 */
package com.zalvotor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zalvotor.R;

/**
 * Shows the picture in extra "URL" under the title in extra "title".
 */
public class ImageActivity extends AppCompatActivity {

    /**
     * Both fields are assigned by ButterKnife.bind through ImageActivity_ViewBinding, and they
     * stay null until then.
     */
    ImageView ivImage;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Has to follow setContentView, because the required lookups search the inflated layout.
        ButterKnife.bind(this);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Picasso loads the image asynchronously, so the screen shows before the image arrives.
        Picasso.with(this).load(getIntent().getStringExtra("URL")).into(ivImage);
    }
}
