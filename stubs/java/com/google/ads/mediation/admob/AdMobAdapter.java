/*
 * Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK (not served): the app
 * names it only as the key of its network-extras bundle.
 */
package com.google.ads.mediation.admob;

/**
 * Empty here, unlike the SDK's working mediation adapter.
 */
public class AdMobAdapter {
}
