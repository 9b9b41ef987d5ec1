// Stand-in for the Google Cast SDK (not served by any registry): no cast session ever exists.
package com.google.android.gms.cast;

/**
 * Remote side of a cast session; without a receiver there is never a status.
 */
public class RemoteMediaPlayer {

    public MediaStatus getMediaStatus() {
        return null;
    }
}
