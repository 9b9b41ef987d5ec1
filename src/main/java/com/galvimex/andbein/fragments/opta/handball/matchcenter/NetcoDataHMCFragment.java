/*
 * Base class for handball match-center fragments that reports a screen view to Google Analytics
 * when the fragment starts. onStart gets a Tracker through the application context, but only when
 * that context implements GoogleAnalyticsInterface. It then sends an app-view hit under the name
 * from getScreenName, which subclasses override.
 */
package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galvimex.andbein.abstracts.GoogleAnalyticsInterface;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.master.R;

public abstract class NetcoDataHMCFragment extends NetcoDataFragment {

    @Override
    public void onStart() {
        super.onStart();

        // Sends a screen view if we have a tracker
        if (getActivity() != null && getActivity().getApplicationContext() instanceof GoogleAnalyticsInterface) {
            Tracker tracker = ((GoogleAnalyticsInterface) getActivity().getApplicationContext()).getTracker(getString(R.string.ga_trackingId));

            if (!TextUtils.isEmpty(getScreenName())) {
                tracker.setScreenName(getScreenName());
                tracker.send(new HitBuilders.AppViewBuilder().build());
            }
        }
    }

    /**
     * Empty by default, and onStart skips empty names, so a subclass that does not override this
     * is never tracked.
     */
    protected String getScreenName() {
        return "";
    }

}
