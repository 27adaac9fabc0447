/*
 * Holds a Hijri date and offers static conversions. getHolidays maps each holiday's Hijri month
 * and day to Gregorian dates within one year, and getHoliday names a holiday. The two format
 * methods produce the text the calendar screen shows for either calendar.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A Hijri date, and the Islamic holidays of a Gregorian year, worked out from the Hijri calendar
 * with joda-time's IslamicChronology (the tabular calendar, which may differ by a day from the
 * sighting of the moon).
 */
public class HelperClass {

    /**
     * Both chronologies are in UTC, so midnight converts to midnight whatever the device zone.
     */
    private static final Chronology ISLAMIC = IslamicChronology.getInstanceUTC();
    private static final Chronology GREGORIAN = ISOChronology.getInstanceUTC();

    private static final String[] HOLIDAYS = {"MUHARRAM", "MILAD-UL-NABI", "SHAB E MIRAJ",
            "SHAB-I-BARAT", "RAMZAN", "EID-UL-FITR", "EID-UL-ZUHA"};
    /**
     * Hijri month and day of each holiday, in the order of HOLIDAYS.
     */
    private static final int[][] HOLIDAY_DATES = {{1, 1}, {3, 12}, {7, 27}, {8, 15}, {9, 1}, {10, 1}, {12, 10}};
    private static final String[] MONTHS = {"Muharram", "Safar", "Rabi' al-awwal", "Rabi' al-thani",
            "Jumada al-awwal", "Jumada al-thani", "Rajab", "Sha'ban", "Ramadan", "Shawwal",
            "Dhu al-Qi'dah", "Dhu al-Hijjah"};

    private final int year, month, day;

    /**
     * Stores the parts unchecked; format needs a month from 1 to 12.
     */
    public HelperClass(int hijriYear, int hijriMonth, int hijriDay) {
        year = hijriYear;
        month = hijriMonth;
        day = hijriDay;
    }

    /**
     * One row per holiday falling in that Gregorian year: Hijri day, month, year, Gregorian day,
     * month, year, and the 1-based holiday number. The list may be added to.
     */
    public static List<int[]> getHolidays(int gregorianYear) {
        List<int[]> rows = new ArrayList<>();
        // A Gregorian year overlaps two or three Hijri years of about 354 days, so the loop spans
        // the Hijri years of both 1 January and 31 December.
        int firstYear = new DateTime(gregorianYear, 1, 1, 0, 0, GREGORIAN).withChronology(ISLAMIC).getYear();
        int lastYear = new DateTime(gregorianYear, 12, 31, 0, 0, GREGORIAN).withChronology(ISLAMIC).getYear();
        // The same holiday can fall twice in one Gregorian year, once per Hijri year, giving two
        // rows for it.
        for (int hijriYear = firstYear; hijriYear <= lastYear; hijriYear++) {
            for (int i = 0; i < HOLIDAY_DATES.length; i++) {
                int[] hijri = HOLIDAY_DATES[i];
                LocalDate date = new DateTime(hijriYear, hijri[0], hijri[1], 0, 0, ISLAMIC)
                        .withChronology(GREGORIAN).toLocalDate();
                // Drops conversions outside the requested year, which come from the edges of the
                // first and last Hijri years.
                if (date.getYear() == gregorianYear) {
                    // Day comes before month in both halves of the row.
                    rows.add(new int[]{hijri[1], hijri[0], hijriYear,
                            date.getDayOfMonth(), date.getMonthOfYear(), date.getYear(), i + 1});
                }
            }
        }
        return rows;
    }

    public static String getHoliday(int index) {
        // Zero-based, while rows carry numbers from 1, so a row's last value needs −1 before it is
        // passed here.
        return HOLIDAYS[index];
    }

    /**
     * The Hijri date as text, e.g. "1 Shawwal 1440 AH".
     */
    public static String format(HelperClass date) {
        // month is 1-based, hence the −1; outside 1 to 12 the array lookup throws.
        return date.day + " " + MONTHS[date.month - 1] + " " + date.year + " AH";
    }

    /**
     * The Gregorian date in the "MMM dd, yyyy" pattern the calendar screen parses and compares.
     */
    public static String format(LocalDate date) {
        // The month abbreviation follows the default locale, and toDate() gives midnight in the
        // default zone.
        return new SimpleDateFormat("MMM dd, yyyy").format(date.toDate());
    }
}
