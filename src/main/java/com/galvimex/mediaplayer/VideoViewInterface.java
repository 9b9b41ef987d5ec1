package com.galvimex.mediaplayer;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Common interface of video players
 */
public interface VideoViewInterface {

    /** start playback
     */
    void start();

    /** resume playback */
    void resume();

    /**
     * Sets the path of the video to play.
     * @param path video path
     */
    void setVideoPath(String path);

    /**
     * Pause playback
     */
    void pause();

    /**
     * Get current playing position
     * @return Number of ms
     */
    int getCurrentPosition();

    /**
     * Get duration
     * @return Duration
     */
    int getDuration();

    /**
     * Check if currently playing
     * @return TRUE/FALSE
     */
    boolean isPlaying();

    /**
     * Seek to the defined position
     * @param timeMs time in ms
     */
    void seekTo(int timeMs);

    /**
     * If video preparation is delayed we need to call
     * this method after the initialization
     */
    void ensureSize();

    /** Set on click listener
     * @param l {@link android.view.View.OnClickListener}
     */
    void setOnClickListener(View.OnClickListener l);

    /** Set prepared listener
     * @param l {@link android.media.MediaPlayer.OnPreparedListener}
     */
    void setOnPreparedListener(MediaPlayer.OnPreparedListener l);

    /** Set error listener
     * @param l {@link android.media.MediaPlayer.OnErrorListener}
     */
    void setOnErrorListener(MediaPlayer.OnErrorListener l);

    /** Set visibility state
     * @param visibility see {@link android.view.View#setVisibility(int)}
     */
    void setVisibility(int visibility);

    /** Set on completion listener
     * @param l {@link android.media.MediaPlayer.OnCompletionListener}
     */
    void setOnCompletionListener(MediaPlayer.OnCompletionListener l);

    /**Stop playback
     */
    void stopPlayback();

    /**Set layout Params
     * @param params {@link android.view.ViewGroup.LayoutParams}
     */
    void setLayoutParams(ViewGroup.LayoutParams params);

    /** Release internal resources of the player
     * @param cleartargetstate TRUE/FALSE
     */
    void release(boolean cleartargetstate);

    /** Get parent.
     * @return {@link android.view.ViewParent}
     */
    ViewParent getParent();

    /** If playing get buffering percentage of the video
     * @return Percentage [0...100]
     */
    public int getBufferPercentage();

    /** Set translation Y in pixels
     * @param translationY Value in pixels
     */
    public void setTranslationY(float translationY);
}
