/*
 * Turns animation progress into a shrinking cosine wave around 1, so the animated value overshoots
 * and swings back before it settles.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Animation;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    double mAmplitude = 1.0D;
    double mFrequency = 10.0D;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.mAmplitude = amplitude;
        this.mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        double mAmplitude = this.mAmplitude;
        byte sign;
        if (mAmplitude > 0.0D) {
            sign = 1;
        } else {
            sign = (byte) (mAmplitude == 0.0D ? 0 : -1);
        }
        double negtiveTime = -time;
        Double.isNaN(negtiveTime);
        // Computes 1 - e^(-t/amplitude)·cos(frequency·t): t=0 gives 0, and with amplitude 1 and
        // frequency 10, t=1 gives about 1.31.
        return (float) (1.0D + -1.0d * Math.pow(Math.E, negtiveTime / this.mAmplitude) * Math.cos(mFrequency * (double) time));
    }
}
