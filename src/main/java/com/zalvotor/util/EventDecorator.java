/*
 * A MaterialCalendarView decorator. The calendar asks shouldDecorate for each day and applies
 * decorate to the days that answer true, so the date set fixed in the constructor decides which
 * days get the dot.
 */
package com.zalvotor.util;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * Puts a dot of the given colour under each day that has an event.
 */
public class EventDecorator implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;
    private final float radius;

    public EventDecorator(int color, Collection<CalendarDay> dates, Context context) {
        this.color = color;
        // Copied into a HashSet so each day lookup is a hash check, and later changes to the
        // caller's collection have no effect.
        this.dates = new HashSet<>(dates);
        // 3dp
        this.radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(radius, color));
    }
}
