// Stand-in for the IMA SDK (not served by any registry): no ad is ever served, every ads request ends in an AdErrorEvent.
package com.google.ads.interactivemedia.v3.api;

/**
 * Carries the error of a failed ads request.
 */
public class AdErrorEvent {

    private final AdError mError;

    AdErrorEvent(AdError error) {
        mError = error;
    }

    public AdError getError() {
        return mError;
    }

    public interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }
}
