// Stand-in for the IMA SDK (not served by any registry): no ad is ever served, every ads request ends in an AdErrorEvent.
package com.google.ads.interactivemedia.v3.api.player;

/**
 * Playback position and duration in milliseconds.
 */
public class VideoProgressUpdate {

    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1, -1);

    private final long mCurrentTime;
    private final long mDuration;

    public VideoProgressUpdate(long currentTime, long duration) {
        mCurrentTime = currentTime;
        mDuration = duration;
    }
}
