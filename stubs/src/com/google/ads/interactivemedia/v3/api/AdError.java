// Stand-in for the IMA SDK (not served by any registry): no ad is ever served, every ads request ends in an AdErrorEvent.
package com.google.ads.interactivemedia.v3.api;

/**
 * Why no ad could be played.
 */
public class AdError extends Exception {

    AdError(String message) {
        super(message);
    }
}
