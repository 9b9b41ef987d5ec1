package com.galvimex.andbein.helpers;

import android.support.v7.app.ActionBar;

/**
 * Common set-up of the screens' action bars.
 */
public class ActionBarHelper {

    /**
     * Shows the home area and no title; screens needing a title or a custom view set it
     * afterwards. A null action bar (no toolbar yet) is ignored.
     */
    public static void initActionBar(ActionBar actionBar) {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowHomeEnabled(true);
        // With the logo disabled, the home area uses the activity icon.
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
    }
}
