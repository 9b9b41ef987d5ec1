// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever loaded.
package com.google.android.gms.ads;

/**
 * Ad lifecycle callbacks with empty defaults; only onAdFailedToLoad is ever called here.
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
