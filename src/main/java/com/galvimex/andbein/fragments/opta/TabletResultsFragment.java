/*
 * Tablet form of the results screen: it inflates the tablet layout, adds a ticker child fragment
 * once, and overrides the parent's results factory methods so that each sport gets its tablet
 * results fragment. The ticker goes into containerTicker under the TICKER tag after
 * super.onViewCreated has set up the inherited views.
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
import com.galvimex.andbein.fragments.opta.basket.results.TabletResultsBasketFragment;
import com.galvimex.andbein.fragments.opta.foot.results.TabletResultsSoccerFragment;
import com.galvimex.andbein.fragments.opta.handball.results.TabletResultsHandBallFragment;
import com.galvimex.andbein.fragments.opta.motorsports.results.TabletResultsMotorSportsFragment;
import com.galvimex.andbein.fragments.opta.rugby.results.TabletResultsRugbyFragment;
import com.galvimex.andbein.fragments.opta.tennis.results.TabletResultsTennisFragment;
import com.galvimex.andbein.master.R;

public class TabletResultsFragment extends PhoneResultsFragment {

    /**
     * Stores the ribbon id under the "ID" key, the same key the phone screens' factories use.
     */
    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);

        TabletResultsFragment frag = new TabletResultsFragment();
        frag.setArguments(bundle);


        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Besides the inherited views, this layout must provide containerTicker for the ticker
        // transaction below.
        return inflater.inflate(R.layout.fgt_standings_tablet, container, false);
    }

    public static final String TICKER = "Ticker";
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentManager fragmentManager = getChildFragmentManager();
        // Checking the tag first keeps a second ticker from being added when the child fragment
        // manager restores the existing one after recreation.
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
     * Each override builds the tablet variant for its sport with mCurrentRibbonId, in place of the
     * parent's fragment.
     */
    @Override
    protected Fragment createResultsRugbyFragment() {
        return TabletResultsRugbyFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createResultsTennisFragment() {
        return TabletResultsTennisFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createResultsMotorSportsFragment() {
        return TabletResultsMotorSportsFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createResultsBasketFragment() {
        return TabletResultsBasketFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createResultsHandballFragment() {
        return TabletResultsHandBallFragment.newInstance(mCurrentRibbonId);
    }

    @Override
    protected Fragment createResultsSoccerFragment() {
        return TabletResultsSoccerFragment.newInstance(mCurrentRibbonId);
    }
}
