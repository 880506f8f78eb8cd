/*
 * Runs a four-page introduction: a ViewPager shows one image per page from mImageResources, and as
 * the pager scrolls highlightIndicator marks the matching one of four indicator images and swaps
 * the heading and caption texts. The skip row starts HomeActivity and stores "No" under the
 * FIRST_TIME_LOIN preference. ButterKnife binds the views in onCreate, which must happen after
 * setContentView and before setAdapter, because setAdapter uses the bound pager.
 */
package com.zalvotor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotor.R;
import com.zalvotor.adapter.PicturePreViewAdapter;
import com.zalvotor.util.CommonUtils;

public class AppTourActivity extends AppCompatActivity {
    @BindView(R.id.ivIndicatorFirst)
    ImageView ivIndicatorFirst;
    @BindView(R.id.ivIndicatorSecond)
    ImageView ivIndicatorSecond;
    @BindView(R.id.ivIndicatorThird)
    ImageView ivIndicatorThird;
    @BindView(R.id.ivIndicatorFourth)
    ImageView ivIndicatorFourth;
    @BindView(R.id.tvSkipIntro)
    TextView tvSkipIntro;
    @BindView(R.id.tvDemoText)
    TextView tvDemoText;
    @BindView(R.id.tv_demo_bottom)
    TextView tv_demo_bottom;
    @BindView(R.id.llSkipIntro)
    LinearLayout llSkipIntro;
    @BindView(R.id.vpIntroduction)
    ViewPager vpIntroduction;
    private PicturePreViewAdapter mAdapter;
    private Context context;
    /**
     * One drawable per page. Its four entries match the four indicators and the positions 0 to 3
     * handled in highlightIndicator, so adding a page also needs a new indicator view and a new
     * branch there.
     */
    private int[] mImageResources = {R.drawable.apptour1, R.mipmap.graph_image, R.mipmap.screen_milestone, R.mipmap.screen_property};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_tour);
        // Kept so the page listener and the skip handler can use the activity as a Context.
        context = this;
        // Binding searches the layout set just above, and a required view missing from it makes
        // the bind throw.
        ButterKnife.bind(this);
        setAdapter();
    }

    private void setAdapter() {
        mAdapter = new PicturePreViewAdapter(context, mImageResources);
        vpIntroduction.setAdapter(mAdapter);
        vpIntroduction.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly while a page moves, with position as the page at the left edge
                // of the view. Dragging from page 2 back toward page 1 reports 1 as soon as page 1
                // comes into view, so the indicator changes before the swipe settles.
                highlightIndicator(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Marks the indicator at currentPosition as selected and the other three as normal, then sets
     * the two texts for that page. The skip label gets the done resource on page 3 and skip_intro
     * on pages 1 and 2. Positions outside 0 to 3 leave every view unchanged.
     */
    private void highlightIndicator(int currentPosition) {
        if (currentPosition == 0) {
            ivIndicatorFirst.setImageResource(R.mipmap.slider_selected);
            ivIndicatorSecond.setImageResource(R.mipmap.slider_normal);
            ivIndicatorThird.setImageResource(R.mipmap.slider_normal);
            ivIndicatorFourth.setImageResource(R.mipmap.slider_normal);
            tvDemoText.setText("Let’s get you started using ZalvoTor");
            tv_demo_bottom.setText("With tips and tasks to help you during your buying process");
        } else if (currentPosition == 1) {
            ivIndicatorFirst.setImageResource(R.mipmap.slider_normal);
            ivIndicatorSecond.setImageResource(R.mipmap.slider_selected);
            ivIndicatorThird.setImageResource(R.mipmap.slider_normal);
            ivIndicatorFourth.setImageResource(R.mipmap.slider_normal);
            tvSkipIntro.setText(R.string.skip_intro);
            tvDemoText.setText("Keep on track of your buying process journey");
            tv_demo_bottom.setText("Start with Milestone 1 and follow the steps");
        } else if (currentPosition == 2) {
            ivIndicatorFirst.setImageResource(R.mipmap.slider_normal);
            ivIndicatorSecond.setImageResource(R.mipmap.slider_normal);
            ivIndicatorThird.setImageResource(R.mipmap.slider_selected);
            ivIndicatorFourth.setImageResource(R.mipmap.slider_normal);
            tvSkipIntro.setText(R.string.skip_intro);
            tvDemoText.setText("Personalise your buying process");
            tv_demo_bottom.setText("Add your own tasks and set reminders");
        } else if (currentPosition == 3) {
            ivIndicatorFirst.setImageResource(R.mipmap.slider_normal);
            ivIndicatorSecond.setImageResource(R.mipmap.slider_normal);
            ivIndicatorThird.setImageResource(R.mipmap.slider_normal);
            ivIndicatorFourth.setImageResource(R.mipmap.slider_selected);
            tvSkipIntro.setText(R.string.done);
            tvDemoText.setText("Store and keep track of your properties");
            tv_demo_bottom.setText("Setup property profiles, save details and add photos");

        }
    }

    @OnClick(R.id.llSkipIntro)
    public void skipIntro(View view) {
        // This activity is not finished here, so it stays below HomeActivity in the back stack.
        Intent intent = new Intent(context, HomeActivity.class);
        startActivity(intent);

        CommonUtils.savePreferencesString(context, "FIRST_TIME_LOIN",
                "No");
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and finishAffinity then also finishes the activities below
        // it in the task that share its affinity, so back here does not return to an earlier
        // screen.
        super.onBackPressed();
        finishAffinity();
    }
}
