/*
 * Tablet form of the standings screen: it inherits all spinner and league handling from
 * PhoneStandingsFragment, swaps in the tablet layout, and adds a ticker child once. It also
 * overrides the eight create methods, so setFragment places tablet standings fragments in
 * containerStanding. Because setFragment assigns mCurrentRibbonId before calling a create method,
 * each tablet child receives the ribbon id of the league just chosen.
 */
package com.galvimex.andbein.fragments.opta;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.fragments.opta.basket.TabletStandingsBasketFragment;
import com.galvimex.andbein.fragments.opta.foot.TabletStandingsSoccerCupFragment;
import com.galvimex.andbein.fragments.opta.foot.TabletStandingsSoccerLeagueFragment;
import com.galvimex.andbein.fragments.opta.handball.TabletStandingsHandBallFragment;
import com.galvimex.andbein.fragments.opta.motorsports.TabletStandingsMotorSportsFragment;
import com.galvimex.andbein.fragments.opta.rugby.TabletStandingsRugbyCupFragment;
import com.galvimex.andbein.fragments.opta.rugby.TabletStandingsRugbyLeagueFragment;
import com.galvimex.andbein.fragments.opta.tennis.TabletStandingsTennisFragment;
import com.galvimex.andbein.master.R;

public class TabletStandingsFragment extends PhoneStandingsFragment {

    /**
     * Writes "ID", the key PhoneStandingsFragment.onCreate reads; without these arguments onCreate
     * would throw.
     */
    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);

        TabletStandingsFragment frag = new TabletStandingsFragment();
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fgt_standings_tablet must contain the sportSpinner, leagueSpinner and containerStanding
        // ids that the parent uses, plus containerTicker.
        return inflater.inflate(R.layout.fgt_standings_tablet, container, false);
    }

    public static final String TICKER = "Ticker";
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first, so the spinners, and for a specific default league the standings child
        // too, are set up before the ticker is added.
        super.onViewCreated(view, savedInstanceState);

        final FragmentManager fragmentManager = getChildFragmentManager();
        // Looking up the tag avoids adding a second ticker when the restored child fragment
        // manager already holds one.
        if (fragmentManager.findFragmentByTag(TICKER) == null) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.containerTicker, getTickerFragment(), TICKER);
            ft.commit();
        }
    }

    private Fragment getTickerFragment() {
        return NetcoApplication.getTickerFragment(getActivity(), false);
    }

    /**
     * Used for any tennis league, cup or not, since setFragment checks tennis before the cup flag.
     */
    @Override
    protected Fragment createStandingsTennisFragment() {
        return TabletStandingsTennisFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createStandingsRugbyCupFragment() {
        return TabletStandingsRugbyCupFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createStandingsSoccerCupFragment() {
        return TabletStandingsSoccerCupFragment.newInstance(mCurrentRibbonId);
    }

    /**
     * setFragment uses this for basketball both in and out of cups.
     */
    @Override
    protected Fragment createStandingsBasketFragment() {
        return TabletStandingsBasketFragment.newInstance(mCurrentRibbonId);
    }

    /**
     * Reached only for handball cups, since setFragment has no non-cup handball case.
     */
    @Override
    protected Fragment createStandingsHandBallFragment() {
        return TabletStandingsHandBallFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createStandingsRugbyLeagueFragment() {
        return TabletStandingsRugbyLeagueFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createStandingsSoccerLeagueFragment() {
        return TabletStandingsSoccerLeagueFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createStandingsMotorSportsFragment() {
        return TabletStandingsMotorSportsFragment.newInstance(mCurrentRibbonId);
    }
}
