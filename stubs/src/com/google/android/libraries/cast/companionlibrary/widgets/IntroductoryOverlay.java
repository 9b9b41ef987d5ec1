// Stand-in for the Cast Companion Library (not served by any registry): never connected to a cast device.
package com.google.android.libraries.cast.companionlibrary.widgets;

import android.app.Activity;
import android.view.MenuItem;

/**
 * First-use hint pointing at the cast button; with no cast device there is nothing to introduce,
 * so show() does nothing.
 */
public class IntroductoryOverlay {

    private IntroductoryOverlay() {
    }

    public void show() {
    }

    public static class Builder {

        public Builder(Activity activity) {
        }

        public Builder setMenuItem(MenuItem menuItem) {
            return this;
        }

        public Builder setTitleText(int titleResId) {
            return this;
        }

        public Builder setSingleTime() {
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay();
        }
    }
}
