package com.galvimex.andbein.fragments.fr;

import android.support.v4.app.Fragment;

/**
 * Ticker placed on the phone home screens. Layout, request and auto-refresh come from the parent;
 * subclasses swap the request through makeRequest and getAutoRefreshWorkerType.
 */
public class PhoneTickerFragment extends TickerFragment {

    /**
     * Sets no arguments; everything this fragment needs comes from TickerFragment.
     */
    public static Fragment newInstance() {
        PhoneTickerFragment frag = new PhoneTickerFragment();
        return frag;
    }
}
