// Stand-in for the Cast Companion Library (not served by any registry): never connected to a cast device.
package com.google.android.libraries.cast.companionlibrary.cast.callbacks;

import com.google.android.gms.cast.ApplicationMetadata;

/**
 * Cast session events; see {@link VideoCastConsumerImpl} for no-op defaults.
 */
public interface VideoCastConsumer {

    void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched);

    void onApplicationDisconnected(int errorCode);

    void onDisconnected();

    void onRemoteMediaPlayerStatusUpdated();

    void onCastAvailabilityChanged(boolean castPresent);
}
