package com.galvimex.andbein.abstracts;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galvimex.andbein.abstracts.chromecast.NetcoChromecastActivity;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.BottomAdView;

/**
 * Activity base that adds a bottom banner ad and interstitial ads on top of
 * NetcoChromecastActivity. The banner view is built in onPostCreate, so an ad id passed to
 * displayBottomAd before then is stored in mAdID and loaded once the view exists. Resume, pause
 * and destroy are passed on to the banner. An interstitial is shown as soon as it loads, unless
 * the activity is paused by then.
 */
public abstract class NetcoAdActivity extends NetcoChromecastActivity {
    private static final String TAG = NetcoAdActivity.class.getName();

    protected BottomAdView mBottomAdView;
    protected InterstitialAd mInterstitialAd;

    /**
     * Read from resources in onCreate and passed to the banner when it is set up.
     */
    protected boolean mIsTablet = false;
    /**
     * Blocks showing an interstitial that finishes loading while the activity is paused.
     */
    protected boolean mIsPaused = false;

    /**
     * Banner ad id waiting for the banner view to exist.
     */
    private String mAdID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsTablet = getResources().getBoolean(R.bool.is_tablet);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The banner is created here, after onCreate, so any ad id requested earlier is loaded
        // now.
        setUpAdView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomAdView != null) {
            mBottomAdView.onResume();
        }
        mIsPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomAdView != null) {
            mBottomAdView.onPause();
        }
        mIsPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomAdView != null) {
            mBottomAdView.onDestroy();
        }
    }


    /**
     * Empty or null ids are ignored; otherwise the ad loads at once, or is stored until
     * setUpAdView runs.
     */
    public void displayBottomAd(String adID) {
        if (!TextUtils.isEmpty(adID)) {
            if (mBottomAdView != null) {
                mBottomAdView.loadAd(adID);
                mAdID = null;
            } else {
                mAdID = adID;
            }
        }
    }

    /**
     * Builds a new interstitial on each call and shows it from onAdLoaded, so it appears as soon
     * as loading completes.
     */
    public void displayInterstitialAd(String adID) {
        if (!TextUtils.isEmpty(adID)) {
            AdRequest request = new AdRequest.Builder().build();
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showInterstitialAd();
                }
            });
            mInterstitialAd.setAdUnitId(adID);
            if (request != null) {
                mInterstitialAd.loadAd(request);
            }
        }
    }

    /**
     * Initialize the bottom ad view
     */
    protected void setUpAdView() {
        mBottomAdView = new BottomAdView(this);
        mBottomAdView.initAdView(this, mIsTablet);
        if (!TextUtils.isEmpty(mAdID)) {
            displayBottomAd(mAdID);
        }
    }


    private void showInterstitialAd() {
        Log.d("DEBUG====", "showInterstitialAd");
        // An interstitial that loads while the activity is paused is not shown, and nothing here
        // shows it later.
        if (mInterstitialAd.isLoaded() && !mIsPaused) {
            Log.d("DEBUG====", "showInterstitialAd : show");
            mInterstitialAd.show();
        }
    }
}
