// Stand-in for the IMA SDK (not served by any registry): no ad is ever served, every ads request ends in an AdErrorEvent.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests ads; here every request is answered at once with an AdErrorEvent, so callers go on
 * with their content. Loaded listeners are never called.
 */
public class AdsLoader {

    private final List<AdErrorEvent.AdErrorListener> mErrorListeners = new ArrayList<AdErrorEvent.AdErrorListener>();
    private final List<AdsLoadedListener> mLoadedListeners = new ArrayList<AdsLoadedListener>();

    AdsLoader() {
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        mErrorListeners.add(listener);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        mLoadedListeners.add(listener);
    }

    /**
     * Listeners hear the error before this returns; the IMA SDK answers asynchronously.
     */
    public void requestAds(AdsRequest request) {
        AdErrorEvent event = new AdErrorEvent(new AdError("No ads are available in this build"));
        // Copied so a listener may add or remove listeners while being told.
        for (AdErrorEvent.AdErrorListener listener : new ArrayList<AdErrorEvent.AdErrorListener>(mErrorListeners)) {
            listener.onAdError(event);
        }
    }

    /**
     * Tells the loader the content ended; without ads nothing follows.
     */
    public void contentComplete() {
    }

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }
}
