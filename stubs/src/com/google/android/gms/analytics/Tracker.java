// Stand-in for the Google Analytics SDK (not served by any registry): trackers only keep the hits sent to them.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records every hit it is given, tagged with the current screen name; nothing leaves the device.
 */
public class Tracker {

    /** Hit key the SDK uses for the screen name. */
    private static final String KEY_SCREEN_NAME = "&cd";

    private String mScreenName;
    private final List<Map<String, String>> mSentHits = new ArrayList<Map<String, String>>();

    Tracker() {
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        if (mScreenName != null && !hit.containsKey(KEY_SCREEN_NAME)) {
            hit.put(KEY_SCREEN_NAME, mScreenName);
        }
        mSentHits.add(hit);
    }
}
