/*
 * Static helpers for Wi-Fi state, the tablet flag and digit extraction; they rely on a Context
 * stored once at process level.
 */
package com.galvimex.andbein.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;

import com.galvimex.andbein.master.R;

public class AppUtils {

    private static Context sContext;

    /**
     * Must be called before isWifiConnected or isTablet, which dereference sContext.
     */
    public static void setContext(Context context) {
        sContext = context;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) sContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return wifi != null && wifi.isConnected();
    }

    public static String getNumberFromString(@Nullable String strId) {
        // Keeps only the digits, e.g. "id-42a7" gives "427"; null gives "".
        return strId == null ? "" : strId.replaceAll("[^\\d]", "");
    }

    public static boolean isTablet() {
        return sContext.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Fixed vertical and horizontal image URLs for cast display.
     */
    public static final String CHROMECAST_VERTICAL = "http://cdn.example/chromecast/handball_vertical_placeholder.jpg";

    public static final String CHROMECAST_HORIZONTAL = "http://cdn.example/chromecast/handball_horizontal_placeholder.jpg";
}
