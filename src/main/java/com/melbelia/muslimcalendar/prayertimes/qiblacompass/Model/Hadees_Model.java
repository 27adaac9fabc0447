/*
 * Plain holder for two strings, txt_name and txt_name_urdu, set by the constructor and replaceable
 * through setters; neither is checked, so null is kept as given.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Model;

public class Hadees_Model {
    String txt_name, txt_name_urdu;

    public Hadees_Model(String txt_name, String txt_name_urdu) {
        this.txt_name = txt_name;
        this.txt_name_urdu = txt_name_urdu;
    }

    public String getTxt_name() {
        return txt_name;
    }

    public String getTxt_name_urdu() {
        return txt_name_urdu;
    }

    public void setTxt_name(String txt_name) {
        this.txt_name = txt_name;
    }

    public void setTxt_name_urdu(String txt_name_urdu) {
        this.txt_name_urdu = txt_name_urdu;
    }
}
