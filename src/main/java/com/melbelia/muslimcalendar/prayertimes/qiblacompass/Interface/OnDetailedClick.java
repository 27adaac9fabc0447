package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Interface;

public interface OnDetailedClick {

    /**
     * Receives the title, description and image resource of the tapped entry.
     */
    void DetailedClick(String title, String description, Integer image);
}
