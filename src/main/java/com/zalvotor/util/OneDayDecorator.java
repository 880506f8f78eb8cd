/*
 * Calendar decorator that styles the single day held in date; setDate changes which day that is.
 */
package com.zalvotor.util;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Shows one day (today until setDate) in larger bold text.
 */
public class OneDayDecorator implements DayViewDecorator {

    private CalendarDay date;

    public OneDayDecorator() {
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // CalendarDay equality compares year, month and day only.
        return day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // 1.4f makes the day's number 40% larger than the other days.
        view.addSpan(new RelativeSizeSpan(1.4f));
    }

    /**
     * Call invalidateDecorators() on the calendar afterwards.
     */
    public void setDate(Date date) {
        // CalendarDay.from keeps the date's year, month and day; its time of day plays no part in
        // the match.
        this.date = CalendarDay.from(date);
    }
}
