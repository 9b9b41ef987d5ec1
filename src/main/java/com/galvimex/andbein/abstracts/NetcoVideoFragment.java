/*
 * Base fragment that plays an IMA pre-roll ad in the player view and then starts the content. A
 * subclass builds mPlayerView in initView and supplies the ad tag and the content URL. requestAd
 * either skips straight to content when there is no tag or asks a new AdsLoader for ads. When the
 * manager loads it is initialised and LOADED starts it, while CONTENT_RESUME_REQUESTED or any ad
 * error hands over to playVideo. contentStarted records whether content has begun, so SDK pause
 * and resume requests only touch content already playing; the screen stays on while the fragment
 * is resumed.
 */
package com.galvimex.andbein.abstracts;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.galvimex.andbein.views.BeInPlayerView;
import com.galvimex.andbein.views.TextureTrackingVideoView;

public abstract class NetcoVideoFragment extends NetcoDataFragment
        implements AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener, TextureTrackingVideoView.CompleteCallback {
    public static final String TAG = "NetcoVideoFragment";

    /* Ima objects */
    protected ImaSdkFactory sdkFactory;
    protected AdsLoader adsLoader;
    protected AdsManager adsManager;
    protected AdDisplayContainer container;
    protected ImaSdkSettings sdkSettings;

    protected BeInPlayerView mPlayerView;

    /**
     * Cleared by requestAd and set by playVideo; it decides whether CONTENT_RESUME_REQUESTED
     * resumes content or starts it.
     */
    protected boolean contentStarted = false;
    protected boolean isAdRequested = false;
    /**
     * Track the current ad from the STARTED, PAUSED, RESUMED and completion events; here they are
     * only logged.
     */
    protected boolean isAdStarted, isAdPlaying;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so mPlayerView is set before the callback is attached and before any
        // immediate ad request uses it.
        initView();
        onViewCreated();
    }

    public void onViewCreated() {
        if(mPlayerView != null) {
            mPlayerView.setCompletionCallback(this);
        }
        sdkFactory = ImaSdkFactory.getInstance();
        if(requestAdImmediately()) {
            requestAd();
        }
    }

    /**
     * Subclasses return true to request the ad as soon as the view exists; otherwise they call
     * requestAd themselves.
     */
    protected boolean requestAdImmediately() {
        return false;
    }

    /**
     * Does nothing when the fragment is detached; each call builds a new loader with this fragment
     * as its error and load listener.
     */
    protected void createAdsLoader() {
        if (getActivity() != null) {
            adsLoader = sdkFactory.createAdsLoader(getActivity(), getImaSdkSettings());
            adsLoader.addAdErrorListener(this);
            adsLoader.addAdsLoadedListener(this);
        }
    }

    /**
     * Created once per fragment and reused by every loader.
     */
    protected ImaSdkSettings getImaSdkSettings(){
        if(sdkSettings == null){
            sdkSettings = sdkFactory.createImaSdkSettings();
        }
        return sdkSettings;
    }

    /**
     * Content is marked as started before setVideoUrl so later SDK pause and resume requests act
     * on it.
     */
    public void playVideo() {
        contentStarted = true;
        setVideoUrl();
    }

    protected abstract void initView();

    public abstract void setVideoUrl();

    /**
     * Builds an IMA ads request for the given ad tag, creating the ad display
     * container around the player view.
     */
    protected AdsRequest buildAdsRequest(String adTagUrl) {
        Log.e(TAG, "requestAd");

        // Create an AdDisplayContainer. Pass it the video view and the container
        container = sdkFactory.createAdDisplayContainer();
        // Needs mPlayerView set; the SDK draws its ad controls inside the player's UI container.
        container.setPlayer(mPlayerView);
        container.setAdContainer(mPlayerView.getUiContainer());

        // Create an ads request.
        AdsRequest request = sdkFactory.createAdsRequest();
        if(adTagUrl != null) {
            Log.e("videoAdTagUrl", adTagUrl);
        }
        request.setAdTagUrl(adTagUrl);
        request.setAdDisplayContainer(container);
        return request;
    }

    protected void requestAd() {
        // Clearing the flag makes the SDK's resume request after the ad start content with
        // playVideo instead of resuming it.
        contentStarted = false;
        String adTagUrl = getVideoAdTagUrl();
        if (TextUtils.isEmpty(adTagUrl)) {
           // With no tag there is no ad, so the player is told ads are done and content starts at
           // once.
           onAdComplete();
        } else {
            isAdRequested = true;
            // Requires mPlayerView and an attached fragment, since the loader used next comes from
            // createAdsLoader.
            mPlayerView.resetAds();
            createAdsLoader();
            adsLoader.requestAds(buildAdsRequest(adTagUrl));
        }
    }

    private void onAdComplete(){
        if (mPlayerView != null) {
            mPlayerView.allAdsCompleted();
        }
        playVideo();
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Log.e(TAG, adErrorEvent.getError().getMessage() + "\n");
        // An ad error does not stop playback: content plays as if the ads had finished.
        onAdComplete();
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        Log.e(TAG, "Ads loaded!");
        // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
        // events for ad playback and errors.
        adsManager = adsManagerLoadedEvent.getAdsManager();

        // Attach event and error event listeners.
        adsManager.addAdErrorListener(this);
        adsManager.addAdEventListener(this);

        // Initializes the AdsManager.
        Log.e(TAG, "Calling init.");
        // init leads the SDK to fire LOADED, which onAdEvent answers by starting ad playback.
        adsManager.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getActivity() != null){
            // Keep-screen-on is cleared here and set again in onResume, so only a resumed fragment
            // holds the screen on.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null){
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onComplete() {
        // The loader is told content finished only when content, not an ad, was playing, which
        // lets the SDK play any post-roll.
        if(mPlayerView != null && mPlayerView.isContentPlaying() && adsLoader != null) {
            adsLoader.contentComplete();
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.e(TAG, "Event:" + adEvent.getType());
        Log.e(TAG, "isAdStarted:" + isAdStarted);
        Log.e(TAG, "isAdPlaying:" + isAdPlaying);
        switch (adEvent.getType()) {
            case LOADED:
                // AdEventType.LOADED will be fired when ads are ready to be played.
                // AdsManager.start() begins ad playback.
                Log.e(TAG, "Calling start.");
                adsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                // AdEventType.CONTENT_PAUSE_REQUESTED is fired immediately before a video
                // ad is played.
                if(contentStarted) {
                    mPlayerView.pauseContent();
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                // AdEventType.CONTENT_RESUME_REQUESTED is fired when the ad is completed
                // and you should start playing your content.
                if(contentStarted) {
                    mPlayerView.resumeContent();
                } else {
                    // Reached when the ad ends before content began, as after requestAd, so
                    // content starts now.
                    playVideo();
                }
                break;
            case STARTED:
                isAdStarted = true;
                isAdPlaying = true;
                break;
            case COMPLETED:
                isAdStarted = false;
                isAdPlaying = false;
                break;
            case ALL_ADS_COMPLETED:
                isAdStarted = false;
                isAdPlaying = false;
                // After the last ad the manager is destroyed and the player is told ads are over.
                adsManager.destroy();
                mPlayerView.allAdsCompleted();
                break;
            case PAUSED:
                isAdPlaying = false;
                break;
            case RESUMED:
                isAdPlaying = true;
                break;
            default:
                break;
        }
    }

    protected abstract String getVideoAdTagUrl();
}
