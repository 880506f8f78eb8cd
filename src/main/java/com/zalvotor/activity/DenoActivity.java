/*
 * Shows two RoundedCornerImageView layouts with their corners clipped to a 50-pixel radius.
 * RoundedCornerImageView is a LinearLayout that clips its drawing to a rounded rectangle, and
 * setRadius changes the radius of that rectangle.
 */
package com.zalvotor.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvotor.R;

public class DenoActivity extends AppCompatActivity {
    @BindView(R.id.tvllOne)
    RoundedCornerImageView tvllOne;
    @BindView(R.id.tvllTwo)
    RoundedCornerImageView tvllTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deno);
        ButterKnife.bind(this);
        // The radius is in pixels and is used for both x and y on every corner. setRadius
        // invalidates the view, so the new value shows on the next draw.
        tvllOne.setRadius(50);
        tvllTwo.setRadius(50);
    }


    public static class RoundedCornerImageView extends LinearLayout {
        /**
         * Default corner radius, used until setRadius is called.
         */
        private int radius = 10;

        public RoundedCornerImageView(Context context) {
            super(context);
        }

        public RoundedCornerImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void draw(Canvas canvas) {
            // The path is rebuilt on every draw, so it follows the current width and height after
            // a resize. Clipping in draw covers the background and the children too.
            Path path = new Path();
            float width = this.getWidth();
            float height = this.getHeight();
            RectF rect = new RectF(0, 0, width, height);
            path.addRoundRect(rect, this.radius, this.radius, Path.Direction.CW);
            canvas.clipPath(path);
            super.draw(canvas);
        }

        public void setRadius(int factor) {
            this.radius = factor;
            invalidate();
        }
    }

    /**
     * A zero-duration animation with fillAfter set makes both views jump straight to the given
     * angle and stay there. Each view turns around its own centre, at 0.5 of its width and height.
     */
    private void rotate(float degree) {
        RotateAnimation rotateAnim = new RotateAnimation(0.0f, degree,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(0);
        rotateAnim.setFillAfter(true);
        tvllOne.startAnimation(rotateAnim);
        // The same animation object drives both views.
        tvllTwo.startAnimation(rotateAnim);
    }
}
