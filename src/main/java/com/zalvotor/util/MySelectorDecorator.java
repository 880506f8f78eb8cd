/*
 * Calendar decorator that puts a selection drawable on every day; the drawable shows a blue circle
 * only while a day is checked or pressed.
 */
package com.zalvotor.util;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.zalvotor.R;

/**
 * Draws the selected day as a blue circle.
 */
public class MySelectorDecorator implements DayViewDecorator {

    private final Context context;

    public MySelectorDecorator(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Answers true for each day, so every day uses this selector.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A new drawable per day: the calendar keeps and changes each one's state.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(ContextCompat.getColor(context, R.color.blue));
        StateListDrawable selector = new StateListDrawable();
        // Only the checked and pressed states get the circle; in any other state the list has no
        // match and nothing is drawn.
        selector.addState(new int[]{android.R.attr.state_checked}, circle);
        selector.addState(new int[]{android.R.attr.state_pressed}, circle);
        view.setSelectionDrawable(selector);
    }
}
