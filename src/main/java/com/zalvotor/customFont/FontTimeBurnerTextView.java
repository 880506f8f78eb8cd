/*
 * A text view that loads the timeburnernormal.ttf asset font in each of its three constructors, so
 * instances made in code and instances inflated from layouts share that face. The typeface is set
 * after super, overriding any family from the attributes, and onDraw only delegates.
 */
package com.zalvotor.customFont;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FontTimeBurnerTextView extends AppCompatTextView {
    public FontTimeBurnerTextView(Context context) {

        super(context);
        this.setTypeface(Typeface
                .createFromAsset(context.getAssets(), "fonts/timeburnernormal.ttf"));
    }

    /**
     * Layout inflation uses this two-argument constructor.
     */
    public FontTimeBurnerTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.setTypeface(Typeface
                .createFromAsset(context.getAssets(), "fonts/timeburnernormal.ttf"));
    }

    public FontTimeBurnerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(Typeface
                .createFromAsset(context.getAssets(), "fonts/timeburnernormal.ttf"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
