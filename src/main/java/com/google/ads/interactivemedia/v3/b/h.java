/*
 * Shows the UI for one linear ad at a time inside an ad container, using either a native view or
 * the bridge's web view, chosen by the mode that c_3 reports. a(ad) first stops any current ad,
 * then keeps a linear ad in g and attaches its UI through b. a(Ad) and a() detach that UI. In
 * native mode, a view e is built from the ad, passed to b_3 under a_3 and fed progress updates.
 * Its click and skip callbacks go back to b_3 as events.
 */
package com.google.ads.interactivemedia.v3.b;

import android.content.Context;
import android.util.Log;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public class h implements v.a {

    private final String a_3;
    private com.google.ads.interactivemedia.v3.b.a.a g;
    private Context f;
    private com.google.ads.interactivemedia.v3.b.b.e e;
    private s b_3;
    private u c_3;
    private AdDisplayContainer d_3;

    public h(
            String adId,
            u uiMode,
            s adBridge,
            AdDisplayContainer adContainer,
            Context context) {
        this.b_3 = adBridge;
        this.c_3 = uiMode;
        this.f = context;
        this.a_3 = adId;
        this.d_3 = adContainer;
    }

    public void a(com.google.ads.interactivemedia.v3.b.a.a ad) {
        // only linear ads get a UI
        if (this.g != null) {
            // stop the ad that is already going on
            a((Ad) g);
        }
        // After the earlier ad is stopped, g is null, so a non-linear ad leaves no ad current.
        if (ad.isLinear()) {
            this.g = ad;
            b(ad);
        }
    }

    public void a(Ad ad) {
        // A different ad than the current one is refused, but when g is null the teardown still
        // runs.
        if (this.g != null && !this.g.equals(ad)) {
            Log.e("IMASDK", "Cannot stop non current ad UI");
            return;
        }
        // stop ad from playing and remove the view
        a();
        this.g = null;
    }

    private void b(Ad ad) {

        // a() switches on the same mode, so each attach branch here has a matching detach branch
        // there.
        switch (c_3.b()) {
            case nativeUi:
                com.google.ads.interactivemedia.v3.b.b.d model =
                        com.google.ads.interactivemedia.v3.b.b.d.a(ad);

                e =
                        new com.google.ads.interactivemedia.v3.b.b.e(
                                f, d_3.getPlayer(), model, b_3, a_3);
                // The bridge gets the view before the listener is set and before the view is added
                // to the container.
                b_3.a(e, a_3);
                e.a(new a());
                d_3.getAdContainer().addView(e.a());
                // The ad reaches the view only after the view is in the container.
                e.a(ad);
                break;

            case webView:
                d_3.getAdContainer().addView(b_3.a());
                break;
            default:
                break;
        }
    }

    public void a() {
        switch (c_3.b()) {
            case nativeUi:
                // Because e is set to null after teardown, a second call does nothing in native
                // mode.
                if (e != null) {
                    e.b();
                    d_3.getAdContainer().removeView(e.a());
                    e = null;
                    b_3.a(a_3);
                }
                break;
            case webView:
                d_3.getAdContainer().removeView(b_3.a());
                break;
            default:
                break;
        }
    }

    @Override
    public void a(VideoProgressUpdate progress) {
        // Updates are dropped unless a native view is live; in webView mode, e stays null.
        if (e != null) {
            e.a(progress);
        }
    }

    // Reports skip and click events from the native ad UI
    private class a implements com.google.ads.interactivemedia.v3.b.b.e.a {

        /**
         * This callback has an empty body and reports nothing.
         */
        @Override
        public void b() {}

        /**
         * A click sends a click event, then passes the current ad's click-through URL to the
         * bridge.
         */
        @Override
        public void c() {
            b_3.b(
                    new r(
                            r.b.videoDisplay, r.c.click, a_3));
            b_3.b(g.getClickThruUrl());
        }

        @Override
        public void a() {
            // A skip only reports the event; hiding the UI is left to a later stop call.
            b_3.b(
                    new r(
                            r.b.videoDisplay, r.c.skip, a_3));
        }
    }
}
