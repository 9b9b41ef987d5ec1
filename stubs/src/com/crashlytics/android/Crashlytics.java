// Stand-in for Fabric / Crashlytics (not served by any registry): crash reporting does nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Crash reporting kit; reports nothing.
 */
public class Crashlytics extends Kit {
}
