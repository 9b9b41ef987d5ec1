/*
 * Callback contract that a cast-hosting activity uses to tell registered views about connection
 * changes, remote playback states and remote progress.
 */
package com.galvimex.andbein.abstracts.chromecast;

public interface ChromeCastPlayerView {

    void onApplicationConnected();

    void onApplicationDisconnected();

    void onDisconnected();

    void onRemoteProgressChanged(final int position, final int duration);

    void onVideoPaused();

    void onVideoFinished();

    void onVideoPlaying();

    void onVideoBuffering();
}
