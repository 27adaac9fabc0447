/*
 * Plain holder for three strings, txt_name, txt_description and txt_name_urdu, plus an int count,
 * all set by the constructor and replaceable through setters without checks.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Model;

public class Ninty_Nine_Model {
    String txt_name, txt_description, txt_name_urdu;
    int count;

    /**
     * The three strings share one type, so swapping them compiles but stores each under the wrong
     * field; count is taken as given, negative values included.
     */
    public Ninty_Nine_Model(String txt_name, String txt_description, String txt_name_urdu, int count) {
        this.txt_name = txt_name;
        this.txt_description = txt_description;
        this.txt_name_urdu = txt_name_urdu;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getTxt_description() {
        return txt_description;
    }

    public String getTxt_name() {
        return txt_name;
    }

    public String getTxt_name_urdu() {
        return txt_name_urdu;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTxt_description(String txt_description) {
        this.txt_description = txt_description;
    }

    public void setTxt_name(String txt_name) {
        this.txt_name = txt_name;
    }

    public void setTxt_name_urdu(String txt_name_urdu) {
        this.txt_name_urdu = txt_name_urdu;
    }
}
