package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Interface;

public interface OnDetailedClick {

    /**
     * Receives both names of the tapped entry along with its position.
     */
    void DetailedClick(String hindiName, String urduNAme, Integer pos);
}
