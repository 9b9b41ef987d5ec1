/*
 * Phone tennis standings screen: the soccer league standings fragment with its pager adapter
 * swapped for a tennis one, and the ribbon id stored under "ID" as for the other sports.
 */
package com.galvimex.andbein.fragments.opta.tennis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerLeagueFragment;
import com.galvimex.andbein.pageradapter.tennis.PhoneStandingsTennisPagerAdapter;

/**
 * The Tennis Standings Phone fragment.
 */
public class PhoneStandingsTennisFragment extends PhoneStandingsSoccerLeagueFragment {

    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        Fragment frg = new PhoneStandingsTennisFragment();
        frg.setArguments(bundle);

        return frg;
    }

    @Override
    protected PagerAdapter getPhoneStandingsAdapter() {
        // Unlike the rugby pager adapters, this one is not given a ribbon id.
        return new PhoneStandingsTennisPagerAdapter(getChildFragmentManager(), getActivity());
    }

}
