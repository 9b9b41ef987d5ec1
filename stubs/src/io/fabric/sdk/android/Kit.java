// Stand-in for Fabric / Crashlytics (not served by any registry): crash reporting does nothing.
package io.fabric.sdk.android;

/**
 * A component started through {@link Fabric#with}.
 */
public abstract class Kit {
}
