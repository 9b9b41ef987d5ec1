/*
 * Static helpers shared by the app's screens. They forward data-service callbacks, turn ribbon
 * menu taps into intents built by IntentActionHelper, and switch the UI language by storing it
 * with LangHelper and then applying it through setLocale. They also fill LinearLayouts by reusing
 * child views, start loader animations and send analytics events. Most results come from resource
 * flags, so they follow the device configuration; the class holds only constants.
 */
package com.galvimex.andbein.helpers;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.foxykeep.datadroid.helpers.Util;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.GoogleAnalyticsInterface;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataInterface;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.tablet.HomeActivity;
import com.galvimex.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityHelper {

    /**
     * Request codes for startActivityForResult, so the caller's onActivityResult can tell a login
     * result from a settings result.
     */
    public static final int LOGIN_REQUEST_CODE = 1;
    public static final int SETTINGS_REQUEST_CODE = 2;
    /**
     * SLASH joins the parts of the tracking parameter; FR, EN and AR are the language codes stored
     * through LangHelper and accepted by getLanguage.
     */
    public static final String SLASH = "/";
    public static final String FR = "fr";
    public static final String EN = "en";
    public static final String AR = "ar";

    /**
     * workerTypeInt must be a valid ordinal of DataService.WORKER_TYPE, otherwise values()[...]
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void onRequestFinishedError(final DataInterface dataInterface, int workerTypeInt,
                                              Bundle resultData) {
        DataService.WORKER_TYPE workerType = DataService.WORKER_TYPE.values()[workerTypeInt];
        dataInterface.onRequestFinishedError(workerType, resultData);
    }

    public static void onRequestFinishedSuccess(final DataInterface dataInterface, int workerTypeInt,
                                                Bundle resultData) {
        DataService.WORKER_TYPE workerType = DataService.WORKER_TYPE.values()[workerTypeInt];
        dataInterface.onRequestFinishedSuccess(workerType, resultData);
    }

    /**
     * Returns true after showing ERROR_MESSAGE in an OK dialog, so the caller can stop processing;
     * a key present with a null value still counts as an error.
     */
    public static boolean handleMENAResult(Context context, Bundle data) {
        if (data.containsKey("ERROR_MESSAGE")) {
            String errorMessage = data.getString("ERROR_MESSAGE");
            Util.showAlertDialogWithOkButton(context, errorMessage);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the tap was handled here and false when the caller must handle it, which
     * covers the football, rugby and tennis items and unknown ids. Most branches only choose an
     * intent and fall through to the single startActivity at the end.
     */
    public static boolean RibbonMenuItemClick(final FragmentActivity fragmentActivity, int item) {
        Intent intent = null;
        if (item == R.id.ribbon_menu_home || item == R.id.ribbon_menu_all_sports) {
            intent = IntentActionHelper.getHomeActionIntent(fragmentActivity);
            // CLEAR_TOP reuses an existing home activity and drops the screens above it instead of
            // stacking another home.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else if (item == R.id.ribbon_menu_bein_live) {
            intent = IntentActionHelper.getLiveActivity(fragmentActivity);
        } else if (item == R.id.ribbon_menu_login) {
            // Both login and settings start for a result; the early return keeps the shared
            // startActivity below from launching the intent a second time.
            if (PrefsHelper.isLoggedIn(fragmentActivity)) {
                // open settings
                intent = IntentActionHelper.getSettingsIntent(fragmentActivity);
                if (null != intent) {
                    fragmentActivity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                }
            } else {
                // do login
                intent = IntentActionHelper.getLoginIntent(fragmentActivity);
                if (null != intent) {
                    fragmentActivity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
                }
            }
            return true;
        } else if (item == R.id.ribbon_menu_game_connect) {
            intent = IntentActionHelper.getGameConnectIntent(fragmentActivity);
        } else if (item == R.id.ribbon_menu_football || item == R.id.ribbon_menu_rugby || item == R.id.ribbon_menu_tennis) {
            return false;
        } else if (item == R.id.ribbon_menu_us || item == R.id.ribbon_menu_fr || item == R.id.ribbon_menu_ar) {
            if (item == R.id.ribbon_menu_us) {
                LangHelper.setLang(fragmentActivity, EN);
                intent = IntentActionHelper.getHomeActionIntent(fragmentActivity);
            } else if (item == R.id.ribbon_menu_fr) {
                LangHelper.setLang(fragmentActivity, FR);
                intent = IntentActionHelper.getHomeActionIntent(fragmentActivity);
            } else if (item == R.id.ribbon_menu_ar) {
                LangHelper.setLang(fragmentActivity, AR);
                intent = IntentActionHelper.getHomeActionIntent(fragmentActivity);
            }
            // Reads the language back from preferences; setLang commits synchronously, so the
            // value just stored is already there. setLocale then starts home and finishes this
            // activity.
            setLocale(fragmentActivity, LangHelper.getLang(fragmentActivity), intent);
            return true;
        } else {
            return false;
        }
        if (null != intent) {
            fragmentActivity.startActivity(intent);
        }
        return true;
    }

    /**
     * Replaces the locale in the shared Resources configuration, so strings loaded afterwards use
     * it; lang must not be null. With an intent, the target starts and this activity finishes, so
     * no screen built with the old strings is left behind. With null, only the configuration
     * changes.
     */
    public static void setLocale(Activity activity, String lang, Intent intentToStart) {
        Locale locale = new Locale(lang);
        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        if (intentToStart != null) {
            activity.startActivity(intentToStart);
            activity.finish();
        }
    }

    /**
     * Any failure, such as no loader_progress view or a drawable that is not an AnimationDrawable,
     * is swallowed and nothing happens.
     */
    public static void startLoaderAnimation(View v) {
        try {
            ImageView loader = (ImageView) v.findViewById(R.id.loader_progress);
            ((AnimationDrawable) loader.getDrawable()).start();
        } catch (Exception e) {
        }
    }

    public static void startLoaderAnimation(Activity activity) {
        try {
            ImageView loader = (ImageView) activity.findViewById(R.id.loader_progress);
            ((AnimationDrawable) loader.getDrawable()).start();
        } catch (Exception e) {
        }
    }

    /**
     * Passing -1 for both margins turns margins off in the full overload.
     */
    public static void addToLinear(final Context context, final LinearLayout linearLayout
            , final View.OnClickListener onClickListener, final ArrayList list, final int layoutId, final LinearViewInterface viewInterface) {
        addToLinear(context, linearLayout, onClickListener, list, layoutId, viewInterface, -1, -1);
    }

    /**
     * Binds one child per item and reuses the existing children by index, so repeated calls do not
     * inflate again. Each child gets the item as its tag and then goes to setView with its index.
     * Items after the first get margins only when both margins are 0 or more. An empty list
     * removes all children; a null list throws.
     */
    public static void addToLinear(final Context context, final LinearLayout linearLayout, final View.OnClickListener onClickListener, final ArrayList list, final int layoutId, final LinearViewInterface viewInterface, final int topMargin, final int sideMargin) {
        if (linearLayout != null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            View v = null;
            int i = 0;
            for (Object o : list) {
                // A child that is reused keeps its old click listener; only newly inflated
                // children get onClickListener.
                v = linearLayout.getChildAt(i);
                if (null == v) {
                    // attachToRoot is false, so the view keeps the layout params from its layout
                    // file; addView then appends it at index i.
                    v = inflater.inflate(layoutId, linearLayout, false);
                    linearLayout.addView(v);
                    v.setOnClickListener(onClickListener);
                }
                // The tag lets the shared click listener find the tapped item.
                v.setTag(o);
                if (i != 0 && topMargin > -1 && sideMargin > -1) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                    params.setMargins(sideMargin, topMargin, 0, 0);
                }
                viewInterface.setView(v, o, i);
                i++;
            }
            // Leftover children beyond the list are removed, from the last one backwards.
            if (i < linearLayout.getChildCount()) {
                // Example: 5 children and 3 items leave i at 3, so indexes 4 and then 3 are
                // removed.
                for (int j = linearLayout.getChildCount() - 1; j >= i; j--) {
                    linearLayout.removeViewAt(j);
                }
            }
        }
    }

    /**
     * A device default of de falls back to en; fr, en and ar are kept.
     */
    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        if (language.equals(FR) || language.equals(EN) || language.equals(AR)) {
        } else {
            language = EN;
        }
        return language;
    }

    /**
     * Like startLoaderAnimation, but tints the loader black first.
     */
    public static void startLoaderAnimationInverse(View v) {
        try {
            final ImageView loader = (ImageView) v.findViewById(R.id.loader_progress);
            loader.setColorFilter(Color.BLACK);
            ((AnimationDrawable) loader.getDrawable()).start();
        } catch (Exception e) {
        }
    }

    public static void startLoaderAnimationInverse(Activity activity) {
        try {
            final ImageView loader = (ImageView) activity.findViewById(R.id.loader_progress);
            loader.setColorFilter(Color.BLACK);
            ((AnimationDrawable) loader.getDrawable()).start();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing unless the activity is a HomeActivity.
     */
    public static void checkSpinner(final Activity activity, int dayNumber) {

        if (activity != null && activity instanceof HomeActivity) {
            ((HomeActivity) activity).checkSpinner(dayNumber);
        }
    }

    public static void setActivityBackground(Activity activity, int idRibbon) {

        if (activity != null && activity instanceof HomeActivity) {
            ((HomeActivity) activity).setBackground(idRibbon);
        }
    }

    /**
     * Returns the first league, in enum order, whose ribbon id matches, and FOOT_LIGUE_1 when none
     * matches.
     */
    public static AppSettings.LEAGUES getLeagueFromRibbonId(int id) {
        AppSettings.LEAGUES lget = AppSettings.LEAGUES.FOOT_LIGUE_1;
        for (AppSettings.LEAGUES l : AppSettings.LEAGUES.values()) {
            if (l.getRibbonId() == id) {
                return l;
            }
        }
        return lget;
    }

    /**
     * Converts seconds to milliseconds, e.g. 60 becomes 60000; returns -1 without a context.
     */
    public static int getAutoRefreshPeriod(Context context) {
        if (context != null) {
            return context.getResources().getInteger(R.integer.auto_refresh_period_standard_seconds) * 1000;
        }
        return -1;
    }

    /**
     * With no context, live is reported as disabled.
     */
    public static boolean disableLive(Context context) {
        if (context != null) {
            return context.getResources().getBoolean(R.bool.disable_live);
        }
        return true;
    }

    public static String upperCaseDate(String date) {
        return Utils.asUpperCaseFirstChar(date);
    }

    /**
     * Follows the locale_lang resource chosen for the current configuration, not the stored
     * preference.
     */
    public static boolean isArabic(Context context) {
        return context.getString(R.string.locale_lang).equalsIgnoreCase("ar");
    }

    /**
     * Falls back to Build.MODEL when there is no adapter or its name is null.
     */
    public static String getDeviceName() {
        BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
        String deviceName = myDevice != null ? myDevice.getName() : null;
        if (deviceName == null) {
            deviceName = Build.MODEL;
        }
        return deviceName;
    }

    public static boolean contains(final int id, final int[] allTeams) {
        if (allTeams != null) {
            for (int team : allTeams) {
                if (team == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null without an article. sport and hashtag stay null, so both checks fail and the
     * result is the headline alone.
     */
    public static String getTrackNewsParam(Context context, Article lastReachedArticle, int idRibbon) {
        String param = null;
        if (lastReachedArticle != null) {
            param = "";
            String sport = null;
            String hashtag = null;
            String headline = lastReachedArticle.getHeadline();
            if (!TextUtils.isEmpty(sport)) {
                param += sport;
            }
            if (!TextUtils.isEmpty(hashtag)) {
                if (!TextUtils.isEmpty(param)) {
                    param += SLASH;
                }
                param += hashtag;
            }
            if (!TextUtils.isEmpty(param)) {
                param += SLASH;
            }
            param += headline;
        }
        return param;
    }

    /**
     * Sends only when the enable_ga resource is true and the application implements
     * GoogleAnalyticsInterface; otherwise the event is silently dropped.
     */
    public static void trackEvent(final Context context, final String eventAction, final String category, final String label) {
        if (context.getResources().getBoolean(R.bool.enable_ga)) {
            if (context.getApplicationContext() instanceof GoogleAnalyticsInterface) {
                final String id = context.getString(R.string.ga_trackingId);
                Tracker tracker = ((GoogleAnalyticsInterface) context.getApplicationContext()).getTracker(id);
                tracker.send(new HitBuilders.EventBuilder().setAction(eventAction).setCategory(category).setLabel(label).build());
            }
        }
    }

    /**
     * Called by addToLinear once per item, after the tag and margins are set.
     */
    public static interface LinearViewInterface {
        public void setView(View v, Object o, int position);
    }

}
