/*
 * Tablet variant of the rugby cup standings: requests, refreshes and result handling come
 * unchanged from the phone fragment, and only the pager adapter differs.
 */
package com.galvimex.andbein.fragments.opta.rugby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.pageradapter.rugby.TabletStandingsRugbyCupPagerAdapter;

public class TabletStandingsRugbyCupFragment extends PhoneStandingsRugbyCupFragment {

    public static Fragment newInstance(int ribbonId) {
        final Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        final TabletStandingsRugbyCupFragment frag = new TabletStandingsRugbyCupFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // The inherited success callback casts mPagerAdapter to
        // PhoneStandingsRugbyCupPagerAdapter, so this adapter must be assignable to that type.
        return new TabletStandingsRugbyCupPagerAdapter(getChildFragmentManager(), getActivity(), null);
    }
}
