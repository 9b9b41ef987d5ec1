package com.galvimex.andbein.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.galvimex.mediaplayer.TextureVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Video view that keeps track of its playback state and forwards playback events to the registered
 * {@link com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback}s.
 * It listens to completion internally; a completion listener set from outside is still called
 * after the internal handling.
 */
public class TextureTrackingVideoView extends TextureVideoView implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    public static interface CompleteCallback {
        void onComplete();
    }

    private CompleteCallback completeCallback;
    private final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>(1);

    /**
     * Starts as STOPPED, so the first togglePlayback() call starts playback.
     */
    private PlaybackState state = PlaybackState.STOPPED;

    private enum PlaybackState {
        STOPPED, PAUSED, PLAYING
    }

    // ======================================
    // Constructors
    // ======================================

    public TextureTrackingVideoView(Context context) {
        super(context);
        init(context);
    }

    public TextureTrackingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextureTrackingVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // ======================================
    // Init
    // ======================================

    public void init(Context context) {
        // Listen to Completion, and Error events
        super.setOnCompletionListener(this);
        // Completion and error go to this view itself; an outside completion listener is kept in
        // mOnCompletionListener and called from onCompletion instead of replacing this one.
        super.setOnErrorListener(this);

    }

    public void setCompleteCallback(CompleteCallback completeCallback){
        this.completeCallback=completeCallback;
    }

    // ======================================
    // Controls
    // ======================================
    public void togglePlayback() {
        // STOPPED and PAUSED both start playback; only PLAYING pauses it.
        switch (state) {
            case STOPPED:
            case PAUSED:
                start();
                break;
            case PLAYING:
                pause();
                break;
            default:
                break;
        }
    }

    /**
     * Same as start() but reports onResume instead of onPlay to the ad callbacks, for resuming
     * after a pause.
     */
    public void startVideoAndTrackResume() {
        super.start();
        state = PlaybackState.PLAYING;
        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
            callback.onResume();
        }
    }

    @Override
    public void start() {
        super.start();
        state = PlaybackState.PLAYING;
        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
            callback.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        state = PlaybackState.PAUSED;
        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
            callback.onPause();
        }
    }
    @Override
    public void stopPlayback() {
        super.stopPlayback();
        onStop();
    }

    /**
     * Only the tracked state changes here; the ad callbacks are not told about a stop.
     */
    private void onStop() {
        if (state != PlaybackState.STOPPED) {
            state = PlaybackState.STOPPED;
        }
    }

    // ======================================
    // OnCompletionListener
    // ======================================

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Order on completion: state goes to STOPPED, then ad callbacks get onEnded, then the
        // complete callback, then the outside listener last.
        onStop();
        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
            callback.onEnded();
        }
        if(completeCallback!=null){
            completeCallback.onComplete();
        }
        if(mOnCompletionListener != null){
            mOnCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    // ======================================
    // OnErrorListener
    // ======================================


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Ad callbacks hear onError while the state is still the old one; returning true marks the
        // error as handled, so the player does not call onCompletion afterwards.
        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
            callback.onError();
        }
        onStop();
        return true;
    }

    // ======================================
    // AdPlayer
    // ======================================


    public void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        adCallbacks.add(callback);
    }


    public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        adCallbacks.remove(callback);
    }


    /**
     * Returns the live list, not a copy; changes made through it affect which callbacks get
     * events.
     */
    public List<VideoAdPlayer.VideoAdPlayerCallback> getAdCallbacks() {
        return adCallbacks;
    }

    // ======================================
    // Media player
    // ======================================
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    /**
     * Stores the listener rather than handing it to the superclass, which would replace this view
     * as the completion listener set in init.
     */
    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

}
