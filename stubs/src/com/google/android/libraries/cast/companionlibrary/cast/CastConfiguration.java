// Stand-in for the Cast Companion Library (not served by any registry): never connected to a cast device.
package com.google.android.libraries.cast.companionlibrary.cast;

import java.util.Locale;

/**
 * Cast set-up options; only the receiver application id is kept, the rest matters only once
 * connected.
 */
public class CastConfiguration {

    private final String mApplicationId;

    private CastConfiguration(String applicationId) {
        mApplicationId = applicationId;
    }

    public static class Builder {

        private final String mApplicationId;

        public Builder(String applicationId) {
            mApplicationId = applicationId;
        }

        /**
         * This setter and all the option setters after it only return the builder and ignore their
         * arguments, whereas the library's builder records each option; only the application id is
         * kept.
         */
        public Builder enableAutoReconnect() {
            return this;
        }

        public Builder enableCaptionManagement() {
            return this;
        }

        public Builder enableDebug() {
            return this;
        }

        public Builder enableLockScreen() {
            return this;
        }

        public Builder enableNotification() {
            return this;
        }

        public Builder enableWifiReconnection() {
            return this;
        }

        public Builder setCastControllerImmersive(boolean immersive) {
            return this;
        }

        public Builder setLaunchOptions(boolean relaunchIfRunning, Locale locale) {
            return this;
        }

        public Builder setNextPrevVisibilityPolicy(int policy) {
            return this;
        }

        public Builder addNotificationAction(int actionType, boolean showInCompactView) {
            return this;
        }

        public Builder setForwardStep(int lengthInSeconds) {
            return this;
        }

        public CastConfiguration build() {
            return new CastConfiguration(mApplicationId);
        }
    }
}
