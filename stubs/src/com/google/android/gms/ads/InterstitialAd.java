// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Full-screen ad that never loads: every load fails with {@link AdRequest#ERROR_CODE_NO_FILL}
 * and isLoaded() stays false.
 */
public final class InterstitialAd {

    private String mAdUnitId;
    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Fails at once; the real SDK reports asynchronously.
     */
    public void loadAd(AdRequest request) {
        if (mAdListener != null) {
            mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Nothing is loaded, so there is nothing to show.
     */
    public void show() {
    }
}
