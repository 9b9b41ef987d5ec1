/*
 * Hands out a Google Analytics Tracker chosen by a tracker name.
 */
package com.galvimex.andbein.abstracts;

import com.google.android.gms.analytics.Tracker;

public interface GoogleAnalyticsInterface {
    public Tracker getTracker(String trackerName);
}
