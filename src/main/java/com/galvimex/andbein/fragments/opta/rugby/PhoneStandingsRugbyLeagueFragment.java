/*
 * Shows league rugby standings by reusing the soccer league fragment and supplying a rugby pager
 * adapter built for the current ribbon.
 */
package com.galvimex.andbein.fragments.opta.rugby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerLeagueFragment;
import com.galvimex.andbein.pageradapter.rugby.PhoneStandingsRugbyPagerAdapter;

public class PhoneStandingsRugbyLeagueFragment extends PhoneStandingsSoccerLeagueFragment {

    public static Fragment newInstance(int ribbonId) {
        final Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        final PhoneStandingsRugbyLeagueFragment frag = new PhoneStandingsRugbyLeagueFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected PagerAdapter getPhoneStandingsAdapter() {
        // Unlike the cup adapter, which starts with null and gets its data through setData, this
        // adapter receives mRibbonId when it is built.
        return new PhoneStandingsRugbyPagerAdapter(getChildFragmentManager(), getActivity(), mRibbonId);
    }
}
