/*
 * Bolds the text of one calendar day, which is today by default. shouldDecorate compares each day
 * with the stored day, and setDate replaces that day.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Decorate a day by making the text bold
 */
public class OneDayDecorator implements DayViewDecorator {

  private CalendarDay date;

  public OneDayDecorator() {
    date = CalendarDay.today();
  }

  @Override
  public boolean shouldDecorate(CalendarDay day) {
    // CalendarDay equality means the year, month and day must all match.
    return date != null && day.equals(date);
  }

  @Override
  public void decorate(DayViewFacade view) {
    view.addSpan(new StyleSpan(Typeface.BOLD));
    // A size factor of 1 leaves the text size unchanged.
    view.addSpan(new RelativeSizeSpan(1f));
  }

  /**
   * Sets the day to decorate.
   */
  public void setDate(Date date) {
    // The stored day is read on each shouldDecorate call, so the change shows when the decorators
    // next run.
    this.date = CalendarDay.from(date);
  }
}
