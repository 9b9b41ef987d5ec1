// Stand-in for the IMA SDK (not served by any registry): no ad is ever served, every ads request ends in an AdErrorEvent.
package com.google.ads.interactivemedia.v3.api;

/**
 * Hands over the AdsManager of a successful request; never raised here.
 */
public interface AdsManagerLoadedEvent {

    AdsManager getAdsManager();
}
