/*
 * Gives every Sunday in a material calendar view a fixed-color background. The library asks
 * shouldDecorate about each day, then calls decorate for the days that match.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Highlight Sundays with a background color
 */
public class HighlightWeekendsDecorator implements DayViewDecorator {

    /**
     * A reused scratch Calendar that each check overwrites, so one instance should not be checked
     * from several threads at once.
     */
    private final Calendar calendar = Calendar.getInstance();

    private static final int color = Color.parseColor("#c8c8d1");
    /**
     * The same drawable instance is handed to every matching day.
     */
    private final Drawable highlightDrawable = new ColorDrawable(color);

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Only SUNDAY matches, so Saturdays keep the default background.
        return weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(highlightDrawable);
    }

}
