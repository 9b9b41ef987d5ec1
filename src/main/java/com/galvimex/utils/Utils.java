package com.galvimex.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.galvimex.utils.interfaces.FragmentPagerInterface;
import com.galvimex.utils.interfaces.ViewPagerParallaxInterface;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Static helpers shared by the screens: number formatting, store and share intents, progress
 * dialogs, web view setup and the parallax effects of the article pager.
 */
public final class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    /**
     * App scheme link, opened by the store app; URL_PLAY_STORE is the web form of the same page.
     */
    private static final String URL_PLAY_STORE_MARKET = "market://details?id=";
    private static final String URL_PLAY_STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Images move at half the speed of the page or of the scroll.
     */
    private static final float PARALLAX_FACTOR = 0.5f;

    private Utils() {
    }

    /**
     * Text for a count, so it is never taken as a resource id by setText. The -1 "missing" value
     * of the parsers is printed as it is.
     */
    public static String toString(int value) {
        return String.valueOf(value);
    }

    /**
     * Text for a ratio: whole values lose their ".0" (-1 gives "-1"), others keep their decimals
     * (0.777 gives "0.777").
     */
    public static String toString(float value) {
        // The cast truncates toward zero, so the two are equal only for whole values in int range:
        // 2.0f gives "2", 2.5f gives "2.5". NaN never equals, so it prints "NaN".
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    /**
     * Null-safe pass-through: null gives an empty string.
     */
    public static String toString(String value) {
        return value != null ? value : "";
    }

    /**
     * "monday 12" gives "Monday 12"; null and empty strings are returned unchanged.
     */
    public static String asUpperCaseFirstChar(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // Only the first char is upper-cased, with the device locale, so the result can differ by
        // language (the Turkish dotted i); the rest stays as given.
        return value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1);
    }

    /**
     * Store app link for this application, e.g. market://details?id=com.example.
     */
    public static String getUrlPlayStoreMarket(Context context) {
        return URL_PLAY_STORE_MARKET + context.getPackageName();
    }

    /**
     * Web store link for this application, for texts shared outside the device.
     */
    public static String getUrlPlayStore(Context context) {
        return URL_PLAY_STORE + context.getPackageName();
    }

    /**
     * Plain text share intent wrapped in a chooser titled chooserTitle.
     */
    public static Intent getShareIntent(String text, String subject, String chooserTitle) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, chooserTitle);
    }

    /**
     * Shows an indeterminate progress dialog; back cancels it, a touch outside does not.
     */
    public static ProgressDialog showProgressDialog(Context context) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        // Cancelable so back can close it; the caller still has to dismiss it when the work ends.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses a dialog if it is showing; null is ignored, and so is a window already gone with
     * its activity.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // dismiss can throw once the activity's window is gone; the error is logged, not
            // rethrown, so a late callback does not crash.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Log.w(TAG, "dialog could not be dismissed", e);
            }
        }
    }

    /**
     * First address of the device that is not a loopback one, or an empty string.
     *
     * @param useIPv4 true for an IPv4 address, false for an IPv6 one (without its zone suffix)
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // "First" follows the order the platform lists interfaces and addresses. A null
            // enumeration throws here and falls to the catch, giving an empty string.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    final String hostAddress = address.getHostAddress();
                    final boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return hostAddress;
                    }
                    if (!useIPv4 && !isIPv4) {
                        // drops the "%wlan0" zone suffix
                        final int zone = hostAddress.indexOf('%');
                        // Upper-cased so hex digits always read the same: fe80::1%wlan0 gives
                        // FE80::1.
                        return (zone < 0 ? hostAddress : hostAddress.substring(0, zone)).toUpperCase(Locale.US);
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no network interface", e);
        }
        return "";
    }

    /**
     * Sets up a web view to stay inside the app and report finished pages to the listener.
     *
     * @param javaScriptEnabled turns JavaScript on
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView, boolean javaScriptEnabled, OnPageFinishedInterface listener) {
        webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        // Wide viewport with overview mode lays pages out at their declared width and zooms out to
        // fit them on load.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // The listener is reached only through this client; a later setWebViewClient on the same
        // view replaces it.
        webView.setWebViewClient(new CustomWebViewClient(listener));
    }

    /**
     * Forwards a pager scroll to the two pages on screen that implement
     * ViewPagerParallaxInterface: the leaving page gets the offset, the coming one the offset less
     * its width (negative while it is still on the right).
     */
    public static void applyParallaxEffect(FragmentPagerInterface adapter, int position, float positionOffset,
            int positionOffsetPixels) {
        final Fragment current = adapter.getFragment(position);
        if (current instanceof ViewPagerParallaxInterface) {
            ((ViewPagerParallaxInterface) current).onPageScrolled(positionOffsetPixels);
        }
        // The last page has no next one; its scroll only moves the current page.
        if (position + 1 < adapter.getCount()) {
            final Fragment next = adapter.getFragment(position + 1);
            // getView is null before the page's view exists, so such a page is skipped. With 1080
            // px pages scrolled 300 px, the current page gets 300 and the next -780.
            if (next instanceof ViewPagerParallaxInterface && next.getView() != null) {
                ((ViewPagerParallaxInterface) next).onPageScrolled(positionOffsetPixels - next.getView().getWidth());
            }
        }
    }

    /**
     * Horizontal parallax: the image moves at half the speed of its page.
     */
    public static void manageParallax(View image, int positionOffsetPixels) {
        if (image != null) {
            // 300 px of page offset moves the image 150 px.
            image.setTranslationX(positionOffsetPixels * PARALLAX_FACTOR);
        }
    }

    /**
     * Vertical parallax: the image scrolls at half the speed of the content.
     *
     * @param fade also fades the image out as it leaves the screen
     */
    public static void manageVerticalParallax(View image, int scrollY, boolean fade) {
        if (image == null) {
            return;
        }
        image.setTranslationY(scrollY * PARALLAX_FACTOR);
        if (fade) {
            final int height = image.getHeight();
            // Scrolled fraction of the image height, clamped to 0..1: 150 px of a 300 px image
            // gives alpha 0.5. Before the first layout the height is 0 and the image stays opaque;
            // a negative scroll keeps it opaque too.
            final float ratio = height > 0 ? Math.min(1f, Math.max(0f, (float) scrollY / height)) : 0f;
            image.setAlpha(1f - ratio);
        }
    }
}
