package com.galvimex.andbein.helpers;

import android.content.Context;

import com.foxykeep.datadroid.helpers.Util;

/**
 * Network availability checks of the app.
 */
public class ConnectionHelper {

    /**
     * True when an active network is connected and available.
     */
    public static boolean checkInternetConnection(Context context) {
        // A thin wrapper, so callers do not use the DataDroid helper directly.
        return Util.hasConnection(context);
    }
}
