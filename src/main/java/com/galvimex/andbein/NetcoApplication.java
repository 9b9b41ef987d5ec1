/*
 * Application subclass that sets up shared services once per process and exposes them through
 * static helpers that take any Context. onCreate hands the application context to AppUtils,
 * creates the configured analytics tracker, then initializes the cast manager. The static helpers
 * reach the instance methods by casting context.getApplicationContext() to the interfaces this
 * class implements, so they work only when the running Application implements those interfaces.
 * The parsed Settings object lives in a static field shared by every caller; it is loaded lazily
 * from preferences or replaced through setInit.
 */
package com.galvimex.andbein;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.libraries.cast.companionlibrary.cast.CastConfiguration;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.galvimex.andbein.abstracts.FontInterface;
import com.galvimex.andbein.abstracts.FragmentsInterface;
import com.galvimex.andbein.abstracts.GoogleAnalyticsInterface;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.fragments.fr.PhoneTickerFragment;
import com.galvimex.andbein.fragments.fr.TickerFragment;
import com.galvimex.andbein.helpers.AppUtils;
import com.galvimex.andbein.helpers.PrefsHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.TimeAgoHelper;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NetcoApplication extends Application implements FragmentsInterface, FontInterface, GoogleAnalyticsInterface {

    public static final double VOLUME_INCREMENT = 0.05d;

    /**
     * Trackers are cached by tracking id, so each id maps to one Tracker for the life of the
     * process; access goes through the synchronized getTracker.
     */
    HashMap<String, Tracker> mTrackers = new HashMap<String, Tracker>();

    /**
     * Process-wide settings cache; null until getInit parses the stored JSON or setInit supplies a
     * value.
     */
    private static Settings sInit;
    /**
     * Time of the latest setInit call, taken from TimeAgoHelper; stays 0 until setInit first runs.
     */
    private static long lastUpdateInit = 0;
    @Override
    public void onCreate() {
        super.onCreate();

        // The application context is used rather than an activity's, so AppUtils holds a context
        // that lives as long as the process.
        AppUtils.setContext(getApplicationContext());
        initTracker();

        initChromecast();
    }

    private void initTracker() {
        final GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(getApplicationContext());
        // Hits are queued locally and sent every 1800 seconds, that is every 30 minutes.
        googleAnalytics.setLocalDispatchPeriod(1800);

        // getTracker caches this instance, so later getTracker calls with the same id get this
        // tracker with exception, advertising-id and automatic activity tracking already turned
        // on.
        Tracker t = getTracker(getString(R.string.ga_trackingId));

        t.enableExceptionReporting(true);
        t.enableAdvertisingIdCollection(true);
        t.enableAutoActivityTracking(true);
    }


    public void initChromecast() {
        String appId = "YOUR_CAST_APP_ID";
        CastConfiguration options = new CastConfiguration.Builder(appId)
                .enableAutoReconnect()
                .enableCaptionManagement()
                .enableDebug()
                .enableLockScreen()
                .enableNotification()
                .enableWifiReconnection()
                .setCastControllerImmersive(true)
                .setLaunchOptions(false, Locale.getDefault())
                .setNextPrevVisibilityPolicy(2)
                .addNotificationAction(1, true)
                .addNotificationAction(4, true)
                .setForwardStep(10)
                .build();
        // The cast manager is initialized here, at process start, so activities can use it as soon
        // as they are created.
        VideoCastManager.initialize(this, options);
    }

    @Override
    public Fragment getTickerFragment(boolean isFromHome) {
        // isFromHome selects PhoneTickerFragment; any other caller gets TickerFragment.
        return isFromHome ? PhoneTickerFragment.newInstance() : TickerFragment.newInstance();
    }

    /**
     * @param context
     * @return tickerFragment
     */
    public static Fragment getTickerFragment(Context context, boolean isFromHome) {

        final Fragment tickerFragment;
        try {
            // The fragment comes from whichever Application implements FragmentsInterface. A
            // failed cast or an error in the factory is printed and null is returned, so callers
            // must handle null.
            tickerFragment = ((FragmentsInterface) context.getApplicationContext()).getTickerFragment(isFromHome);
            return tickerFragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Settings getInit(Context context) {
        // The settings are parsed only once and later calls reuse sInit. If the stored string is
        // not valid JSON, the error is printed, null is returned and the next call tries again.
        if (sInit == null) {
            try {
                sInit = new Settings(new JSONObject(PrefsHelper.getInit(context)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sInit;
    }

    public static void setInit(Settings init) {
        // This replaces the cached settings for every caller and records when the replacement
        // happened.
        sInit = init;
        lastUpdateInit = TimeAgoHelper.getCurrentTimestamp();
    }

    @Override
    public Typeface getTypeFaceBold() {
        return null;
    }

    @Override
    public Typeface getTypeFaceNormal() {
        return null;
    }

    @Override
    public Typeface getTypeFaceThin() {
        return null;
    }

    /*
     * @see
     * com.galvimex.andbein.abstracts.FontInterface#getTypeFaceBold()
     */
    public static Typeface getTypeFaceBold(Context context) {
        // Unlike getTickerFragment, a ClassCastException here is not caught and reaches the
        // caller.
        return ((FontInterface) context.getApplicationContext()).getTypeFaceBold();
    }

    /*
     * @see
     * com.galvimex.andbein.abstracts.FontInterface#getTypeFaceNormal()
     */
    public static Typeface getTypeFaceNormal(Context context) {
        return ((FontInterface) context.getApplicationContext()).getTypeFaceNormal();
    }

    /*
     * @see
     * com.galvimex.andbein.abstracts.FontInterface#getTypeFaceThin()
     */
    public static Typeface getTypeFaceThin(Context context) {
        return ((FontInterface) context.getApplicationContext()).getTypeFaceThin();
    }

    @Override
    public synchronized Tracker getTracker(String trackerId) {
        // The method is synchronized because HashMap is not thread-safe: without it, two threads
        // asking for a new id at once could create two trackers for that id.
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            t = analytics.newTracker(trackerId);

            mTrackers.put(trackerId, t);
            return t;
        } else {
            return mTrackers.get(trackerId);
        }
    }

}
