// Stand-in for the IMA SDK (not served by any registry): no ad is ever served, every ads request ends in an AdErrorEvent.
package com.google.ads.interactivemedia.v3.api;

/**
 * An ad playback event; never raised here since no ad loads.
 */
public interface AdEvent {

    AdEventType getType();

    enum AdEventType {
        LOADED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        STARTED,
        PAUSED,
        RESUMED,
        COMPLETED,
        ALL_ADS_COMPLETED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }
}
