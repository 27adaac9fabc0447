/*
 * Robolectric test of the holiday calendar. It holds back the holiday task until the activity
 * exists, runs it, and moves the calendar to the Eid month. It then reads day cells, found by
 * walking the view tree, to check the red dot and the label that a tap shows or hides.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Activity.CalendarActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    /** The day IslamicChronology gives for 1 Shawwal 1440 (Eid ul-Fitr 2019). */
    private static final LocalDate EID = new DateTime(1440, 10, 1, 0, 0, IslamicChronology.getInstanceUTC())
            .withChronology(ISOChronology.getInstanceUTC()).toLocalDate();

    /**
     * Set by the test method and read by the helpers below.
     */
    private CalendarActivity activity;

    /**
     * Searches the calendar view only, and yields null if that date's cell is not on screen.
     */
    private View day(LocalDate date) throws Exception {
        return find(activity.findViewById(R.id.calendarView), date);
    }

    /** The day cell (the library's package-private DayView) showing that date. */
    private static View find(View view, LocalDate date) throws Exception {
        // Day cells are CheckedTextViews; any other leaf ends that branch of the search.
        if (view instanceof CheckedTextView) {
            Method getDate = view.getClass().getMethod("getDate");
            // getMethod finds only public methods, and setAccessible lets invoke work although the
            // declaring class is package-private.
            getDate.setAccessible(true);
            return CalendarDay.from(date.toDate()).equals(getDate.invoke(view)) ? view : null;
        }
        // Depth-first search; the instanceof in the loop condition skips the loop for views that
        // are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), date);
            if (found != null) return found;
        }
        return null;
    }

    private int dots(LocalDate date) throws Exception {
        CharSequence text = ((TextView) day(date)).getText();
        // Counts DotSpan marks in the cell's text; plain unspanned text means no marks.
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), DotSpan.class).length : 0;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void holidaysAreMarkedAndTappingOneShowsItsDatesWhileAnOrdinaryDayHidesThem() throws Exception {
        // AsyncTask background work waits in this executor until runAll, so the holiday
        // computation happens only after the activity is set up.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        background.runAll(); // the holiday task (ApiSimulator) adds the red marks
        ((MaterialCalendarView) activity.findViewById(R.id.calendarView)).setCurrentDate(EID.toDate());
        // Runs the posted main-thread work, such as the calendar's redraw, before the cells are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dots(EID));
        // The next day has no dot, so the mark sits on the holiday alone.
        assertEquals(0, dots(EID.plusDays(1)));

        // The label group that a holiday tap shows.
        View label = activity.findViewById(R.id.rel_text);
        day(EID).performClick();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("EID-UL-FITR", text(R.id.txt_fest));
        // Built with the same pattern and default locale as HelperClass.format(LocalDate).
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(EID.toDate()), text(R.id.txt_holiday_date));
        // The Hijri text as HelperClass.format(HelperClass) builds it.
        assertEquals("1 Shawwal 1440 AH", text(R.id.txt_holiday_hdate));

        // A tap on an ordinary day hides the label again.
        day(EID.plusDays(1)).performClick();
        assertEquals(View.GONE, label.getVisibility());
    }
}
