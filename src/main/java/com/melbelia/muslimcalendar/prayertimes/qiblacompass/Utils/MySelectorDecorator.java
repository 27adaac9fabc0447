/*
 * A DayViewDecorator that applies one selector drawable to all days, leaving the drawable's own
 * states to decide where it shows.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Gives every day the selector drawable, which draws only behind the selected (checked) day.
 */
public class MySelectorDecorator implements DayViewDecorator {

    /**
     * Loaded once and shared by every day cell.
     */
    private final Drawable drawable;

    public MySelectorDecorator(Activity context) {
        drawable = ContextCompat.getDrawable(context, R.drawable.calendar_selector);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // True for all days, so decorate runs on every cell.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
