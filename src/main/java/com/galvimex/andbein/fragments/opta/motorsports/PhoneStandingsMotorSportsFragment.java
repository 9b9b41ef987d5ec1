package com.galvimex.andbein.fragments.opta.motorsports;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerLeagueFragment;
import com.galvimex.andbein.pageradapter.motosports.PhoneStandingsMotorSportsPagerAdapter;

/**
 * Motorsports standings as tabs (drivers, teams), on the league standings screen as tennis and
 * rugby do. Each page requests its own table.
 */
public class PhoneStandingsMotorSportsFragment extends PhoneStandingsSoccerLeagueFragment {

    public static Fragment newInstance(int ribbonId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);

        final PhoneStandingsMotorSportsFragment frag = new PhoneStandingsMotorSportsFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected PagerAdapter getPhoneStandingsAdapter() {
        // Everything but the pages comes from the soccer league standings screen.
        return new PhoneStandingsMotorSportsPagerAdapter(getChildFragmentManager(), getActivity(), mRibbonId);
    }
}
