/*
 * A plain holder of three public strings, all null until a caller fills them.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Utils;

/**
 * One holiday as the calendar screen shows it: its name, Hijri date and Gregorian date
 * ("MMM dd, yyyy").
 */
public class DataClass {

    public String name;
    public String HicriDate;
    public String localdate;
}
