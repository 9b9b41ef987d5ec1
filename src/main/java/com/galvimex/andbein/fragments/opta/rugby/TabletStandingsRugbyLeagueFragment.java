/*
 * Tablet rugby league standings: everything comes from the phone league fragment except the pager
 * adapter, which is the tablet rugby one.
 */
package com.galvimex.andbein.fragments.opta.rugby;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.pageradapter.rugby.TabletStandingsRugbyPagerAdapter;
import com.galvimex.andbein.pageradapter.soccer.PhoneStandingsSoccerPagerAdapter;

public class TabletStandingsRugbyLeagueFragment extends PhoneStandingsRugbyLeagueFragment {

    public static Fragment newInstance(int ribbonId) {
        final Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        final TabletStandingsRugbyLeagueFragment frag = new TabletStandingsRugbyLeagueFragment();
        frag.setArguments(b);
        return frag;
    }

    /**
     * The return type is narrowed to PhoneStandingsSoccerPagerAdapter, a covariant override of the
     * PagerAdapter return, so the tablet adapter must extend that soccer adapter.
     */
    @Override
    protected PhoneStandingsSoccerPagerAdapter getPhoneStandingsAdapter() {
        return new TabletStandingsRugbyPagerAdapter(getChildFragmentManager(), getActivity(), mRibbonId);
    }
}
