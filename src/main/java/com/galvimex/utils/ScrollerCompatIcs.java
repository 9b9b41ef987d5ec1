/*
 * Returns a Scroller's current velocity by delegating to Scroller.getCurrVelocity.
 */
package com.galvimex.utils;

import android.widget.Scroller;

class ScrollerCompatIcs {
    public static float getCurrVelocity(Scroller scroller) {
         return scroller.getCurrVelocity();
    }
}
