// Stand-in for the Google Cast SDK (not served by any registry): no cast session ever exists.
package com.google.android.gms.cast;

/**
 * Describes a receiver application; only handed to connection callbacks, which never fire here.
 */
public final class ApplicationMetadata {

    private ApplicationMetadata() {
    }
}
