// Stand-in for Fabric / Crashlytics (not served by any registry): crash reporting does nothing.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Kit host; starting kits does nothing.
 */
public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
