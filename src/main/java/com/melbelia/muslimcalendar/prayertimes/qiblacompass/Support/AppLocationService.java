/*
 * Wraps LocationManager as a listener. getLocation registers for updates on each enabled provider
 * and seeds the cached fix from the last known position. onLocationChanged then overwrites that
 * cache, and stopUsingGPS unregisters the listener. Instances must come from the Context
 * constructor to be usable.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Support;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

/**
 * The device's position from the LocationManager (GPS first, then the network): built with a
 * context, it asks both providers for updates and answers the newest fix it has, or the last
 * known one, or null. The callers ask for the location permissions first.
 */
public class AppLocationService extends Service implements LocationListener {

    /**
     * Minimum interval and distance handed to requestLocationUpdates: 60 000 ms and 10 m between
     * updates.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 10;
    private LocationManager locationManager;
    private Location location;

    /**
     * Leaves locationManager null, so only stopUsingGPS, which checks for that, works on such an
     * instance.
     */
    public AppLocationService() {
    }

    public AppLocationService(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLocation() {
        // GPS is tried first, so its last known fix wins; the network fix only fills a cache that
        // is still null.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    // Callbacks are delivered on the main looper, so this call works from threads
                    // that have no looper of their own.
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (location == null) {
                        location = last;
                    }
                }
            } catch (SecurityException e) {
                // A missing permission skips that provider; with both skipped, the cached value,
                // possibly null, is returned.
                LogUtils.logInfo("no location permission for " + provider);
            }
        }
        return location;
    }

    /**
     * Every getLocation call leaves this listener registered, so updates continue until this is
     * called.
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The newest update replaces the cache, so the next getLocation returns it instead of the
        // last known fix.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
