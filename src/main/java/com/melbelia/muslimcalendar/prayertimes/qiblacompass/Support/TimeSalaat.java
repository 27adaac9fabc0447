/*
 * Computes one day's prayer times. getPrayerTimes stores the place and a Julian date in fields,
 * then refines seven guessed hours in two passes through sunAngleTime, midDay and asrTime, which
 * read those fields and sunPosition. It shifts the results to the zone clock, applies the method's
 * minute rules and the high-latitude limits, and formats each time with its tune offset. The
 * setters take effect on the next getPrayerTimes, which reads calcMethod, asrJuristic,
 * adjustHighLats and timeFormat on each call.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Prayer-time calculator: works out the day's times from the sun's position (declination and
 * equation of time) for a place and a time-zone offset in hours. getPrayerTimes returns seven
 * times in the order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha.
 */
public class TimeSalaat {

    // Time formats: 0 24-hour, 1 12-hour, 2 12-hour without suffix, 3 floating hours
    public static final int TIME24 = 0;
    public static final int TIME12 = 1;
    private static final int TIME12_NO_SUFFIX = 2;
    private static final int FLOATING = 3;

    // Per method: Fajr angle; Maghrib 0 = angle, 1 = minutes after sunset; its value; Isha 0 = angle,
    // 1 = minutes after Maghrib; its value. Index = method number.
    private static final double[][] METHODS = {
            {16, 0, 4, 0, 14},      // 0 Jafari
            {18, 1, 0, 0, 18},      // 1 University of Islamic Sciences, Karachi
            {15, 1, 0, 0, 15},      // 2 Islamic Society of North America
            {18, 1, 0, 0, 17},      // 3 Muslim World League
            {18.5, 1, 0, 1, 90},    // 4 Umm al-Qura, Makkah
            {19.5, 1, 0, 0, 17.5},  // 5 Egyptian General Authority of Survey
            {18, 1, 0, 0, 17},      // 6 custom
            {17.7, 0, 4.5, 0, 14},  // 7 Institute of Geophysics, Tehran
    };
    private static final String[] NAMES = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"};
    private static final String INVALID = "-----";

    private int calcMethod = 0;
    private int asrJuristic = 0;     // 0 Shafi'i (shadow factor 1), 1 Hanafi (factor 2)
    private int adjustHighLats = 1;  // 0 none, 1 middle of the night, 2 one-seventh, 3 angle-based
    private int timeFormat = TIME24;
    /**
     * Zero by default, so untuned times get no shift.
     */
    private int[] offsets = new int[7];
    /**
     * Set by getPrayerTimes and read by the sun-position helpers during that same call.
     */
    private double latitude, longitude, timeZone, julianDate;

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * Used as an index into METHODS, so it must be 0 to 7.
     */
    public void setCalcMethod(int calcMethod) {
        this.calcMethod = calcMethod;
    }

    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    /** Minutes added to each of the seven times, in the order of getPrayerTimes. */
    public void tune(int[] offsets) {
        // Copies exactly seven entries: a shorter array is padded with zeros, extra entries are
        // ignored, and later edits to the caller's array have no effect.
        this.offsets = Arrays.copyOf(offsets, 7);
    }

    public ArrayList<String> getTimeNames() {
        // A fresh list on each call, so callers may change it.
        return new ArrayList<>(Arrays.asList(NAMES));
    }

    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timeZoneHours) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZoneHours;
        // Calendar.MONTH counts from 0, hence the +1. Subtracting longitude/360 days moves the
        // reference instant by the place's longitude, e.g. 90° east takes 0.25 day off.
        julianDate = julianDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
                - longitude / (15 * 24.0);

        double[] method = METHODS[calcMethod];
        // first guesses in hours; each pass refines them with the sun's position at those hours
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        // Each pass turns the hours into fractions of the day (12 h becomes 0.5), so declination
        // and equation of time are taken near each event rather than at one fixed instant.
        for (int pass = 0; pass < 2; pass++) {
            double[] t = new double[7];
            for (int i = 0; i < 7; i++) {
                t[i] = times[i] / 24;
            }
            // Sunrise and sunset use 0.833°, and Asr uses factor 1 or 2 from asrJuristic. Maghrib
            // and Isha pass the method's values as angles even when they are minute counts; those
            // results are overwritten below.
            times = new double[]{
                    sunAngleTime(method[0], t[0], true),
                    sunAngleTime(0.833, t[1], true),
                    midDay(t[2]),
                    asrTime(asrJuristic + 1, t[3]),
                    sunAngleTime(0.833, t[4], false),
                    sunAngleTime(method[2], t[5], false),
                    sunAngleTime(method[4], t[6], false)};
        }

        for (int i = 0; i < 7; i++) {
            // Converts from the longitude's solar time to the zone clock. At longitude 82.5 in
            // zone 5.5 the shift is 5.5 − 5.5 = 0; at longitude 0 in zone 1 it is +1 h.
            times[i] += timeZone - longitude / 15;
        }
        if (method[1] == 1) {
            // Maghrib as minutes after sunset: a value of 0 makes it equal to sunset.
            times[5] = times[4] + method[2] / 60;
        }
        if (method[3] == 1) {
            // Isha as minutes after Maghrib, so this must run after the Maghrib line; Umm
            // al-Qura's 90 gives Maghrib + 1.5 h.
            times[6] = times[5] + method[4] / 60;
        }
        // Runs after the minute rules; only angle-based Maghrib and Isha are limited there.
        adjustHighLatitudes(times, method);

        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // offsets are minutes, so an offset of 3 adds 0.05 h before formatting.
            result.add(format(times[i] + offsets[i] / 60.0));
        }
        return result;
    }

    // Fajr and Isha are kept within a part of the night where twilight never ends (high latitudes)
    private void adjustHighLatitudes(double[] times, double[] method) {
        // Mode 0 keeps NaN times, which format shows as INVALID.
        if (adjustHighLats == 0) {
            return;
        }
        // Night from sunset to sunrise, wrapped through midnight: sunset 18.5 and sunrise 5.5 give
        // fixHour(−13) = 11 h.
        double night = fixHour(times[1] - times[4]);
        double fajrLimit = nightPortion(method[0]) * night;
        // NaN means the sun never reached the Fajr angle. Otherwise Fajr moves only if it lies
        // more than the limit before sunrise. With an 11 h night and portion 1/2, Fajr becomes no
        // earlier than sunrise − 5.5 h.
        if (Double.isNaN(times[0]) || fixHour(times[1] - times[0]) > fajrLimit) {
            times[0] = times[1] - fajrLimit;
        }
        // Minute-based Isha (method[3] = 1) is left alone, and the limit then stays an unused 0.
        double ishaLimit = method[3] == 0 ? nightPortion(method[4]) * night : 0;
        if (method[3] == 0 && (Double.isNaN(times[6]) || fixHour(times[6] - times[4]) > ishaLimit)) {
            times[6] = times[4] + ishaLimit;
        }
        // Only angle-based Maghrib, as in the Jafari and Tehran rows, is limited, in the same way.
        double maghribLimit = method[1] == 0 ? nightPortion(method[2]) * night : 0;
        if (method[1] == 0 && (Double.isNaN(times[5]) || fixHour(times[5] - times[4]) > maghribLimit)) {
            times[5] = times[4] + maghribLimit;
        }
    }

    private double nightPortion(double angle) {
        if (adjustHighLats == 3) {
            // Angle-based: the angle over 60, so 18° gives 0.3 of the night.
            return angle / 60;
        }
        // 2 gives one seventh; any other value, including 1, gives half.
        return adjustHighLats == 2 ? 1 / 7.0 : 1 / 2.0;
    }

    private String format(double time) {
        if (Double.isNaN(time)) {
            return INVALID;
        }
        if (timeFormat == FLOATING) {
            // Raw hours, neither wrapped into 0–24 nor rounded.
            return String.valueOf(time);
        }
        // Adding half a minute before flooring rounds the time: 13.2583 h (13:15.5) becomes
        // 13.2667 and shows 13:16. fixHour keeps values such as −0.5 or 24.2 within one day.
        time = fixHour(time + 0.5 / 60);  // rounds to the nearest minute
        int hours = (int) Math.floor(time);
        int minutes = (int) Math.floor((time - hours) * 60);
        if (timeFormat == TIME24) {
            return String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes);
        }
        // (hours + 11) % 12 + 1 maps 0 to 12 and 13 to 1, so midnight reads 12:xx AM.
        String text = String.format(Locale.ENGLISH, "%02d:%02d", (hours + 11) % 12 + 1, minutes);
        return timeFormat == TIME12_NO_SUFFIX ? text : text + (hours < 12 ? " AM" : " PM");
    }

    // ---- the sun's position ----

    private static double julianDate(int year, int month, int day) {
        // January and February count as months 13 and 14 of the previous year.
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        // Gregorian correction: for year 1999, a = 19 and b = 2 − 19 + 4 = −13.
        double b = 2 - a + Math.floor(a / 4);
        // For year 2000, month 1, day 1 (taken as 1999, month 13) this gives 2452653 + 428 + 1 −
        // 13 − 1524.5 = 2451544.5, the midnight that starts that day.
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /** Declination [0] and equation of time [1] (hours) at the given Julian date. */
    private static double[] sunPosition(double jd) {
        // Days since the J2000.0 epoch, 2451545.0.
        double d = jd - 2451545.0;
        double meanAnomaly = fixAngle(357.529 + 0.98560028 * d);
        double meanLongitude = fixAngle(280.459 + 0.98564736 * d);
        double eclipticLongitude = fixAngle(meanLongitude + 1.915 * dsin(meanAnomaly) + 0.020 * dsin(2 * meanAnomaly));
        double obliquity = 23.439 - 0.00000036 * d;
        double declination = Math.toDegrees(Math.asin(dsin(obliquity) * dsin(eclipticLongitude)));
        double rightAscension = Math.toDegrees(Math.atan2(dcos(obliquity) * dsin(eclipticLongitude), dcos(eclipticLongitude))) / 15;
        // In hours. Using atan2 picks the right quadrant, and fixHour keeps right ascension in
        // 0–24. The difference can still be off by 24 h, which midDay's fixHour removes.
        double equation = meanLongitude / 15 - fixHour(rightAscension);
        return new double[]{declination, equation};
    }

    private double midDay(double dayFraction) {
        // Solar noon in hours: 12 minus the equation of time, wrapped into 0–24.
        return fixHour(12 - sunPosition(julianDate + dayFraction)[1]);
    }

    /** Time at which the sun is angle degrees below the horizon, before or after noon. */
    private double sunAngleTime(double angle, double dayFraction, boolean beforeNoon) {
        double declination = sunPosition(julianDate + dayFraction)[0];
        double noon = midDay(dayFraction);
        // Hour angle from cos H = (−sin a − sin δ sin φ)/(cos δ cos φ), at 15° per hour. When the
        // quotient leaves −1..1 the sun never reaches that angle; acos then yields NaN, which
        // flows on to adjustHighLatitudes and format.
        double hourAngle = Math.toDegrees(Math.acos((-dsin(angle) - dsin(declination) * dsin(latitude))
                / (dcos(declination) * dcos(latitude)))) / 15;
        return noon + (beforeNoon ? -hourAngle : hourAngle);
    }

    /** Asr: the time an object's shadow is its noon shadow plus factor times its height. */
    private double asrTime(int factor, double dayFraction) {
        double declination = sunPosition(julianDate + dayFraction)[0];
        // Altitude = arccot(factor + tan|φ − δ|): with φ = δ and factor 1 it is atan(1) = 45°.
        double altitude = Math.toDegrees(Math.atan(1 / (factor + Math.tan(Math.toRadians(Math.abs(latitude - declination))))));
        // Negated because sunAngleTime measures below the horizon, while Asr's sun is above it.
        return sunAngleTime(-altitude, dayFraction, false);
    }

    private static double dsin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double dcos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double fixAngle(double a) {
        // Wraps any angle into 0–360: −30 becomes 330 and 725 becomes 5.
        a = a - 360 * Math.floor(a / 360);
        return a < 0 ? a + 360 : a;
    }

    private static double fixHour(double h) {
        // The same wrap in hours: −1 becomes 23 and 25 becomes 1.
        h = h - 24 * Math.floor(h / 24);
        return h < 0 ? h + 24 : h;
    }
}
