// Stand-in for the Google Analytics SDK (not served by any registry): trackers only keep the hits sent to them.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Process-wide analytics entry point; hands out trackers that record hits locally.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /**
     * Nothing is ever dispatched, so the period is ignored.
     */
    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
