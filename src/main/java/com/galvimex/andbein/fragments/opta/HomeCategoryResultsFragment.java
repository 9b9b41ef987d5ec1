/*
 * Hosts the results panel for one ribbon by choosing a sport-specific results fragment and placing
 * it in containerStanding. onCreate turns the ribbon id argument into a league, and onViewCreated
 * hands that league to setFragment. setFragment records the ribbon id the child needs and commits
 * the child through the child fragment manager. The fragment loads no data itself: both request
 * callbacks are empty. The create methods are protected so that subclasses can swap in other
 * children.
 */
package com.galvimex.andbein.fragments.opta;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.opta.basket.results.HomeTabletResultsBasketFragment;
import com.galvimex.andbein.fragments.opta.foot.results.HomeTabletResultsSoccerFragment;
import com.galvimex.andbein.fragments.opta.handball.livescore.HomeTabletLiveScoreFragment;
import com.galvimex.andbein.fragments.opta.motorsports.results.HomeTabletResultsMotorSportsFragment;
import com.galvimex.andbein.fragments.opta.rugby.results.HomeTabletResultsRugbyFragment;
import com.galvimex.andbein.fragments.opta.tennis.results.HomeTabletResultsTennisFragment;
import com.galvimex.andbein.master.R;

public class HomeCategoryResultsFragment extends NetcoDataFragment {

    protected int mRibbonId;
    protected String mCatId;

    /**
     * Ribbon id passed to the child results fragments; it keeps its initial 0 only until
     * setFragment sets it, which happens before any create method reads it.
     */
    protected int mCurrentRibbonId = 0;

    /**
     * Null when the ribbon id maps to no league; setFragment handles that case.
     */
    protected AppSettings.LEAGUES mDefaultLeague;

    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        HomeCategoryResultsFragment frag = new HomeCategoryResultsFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRibbonId = getArguments().getInt("ID");
        mDefaultLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_home_category_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation; because setFragment uses replace, the container ends up
        // holding a single child.
        setFragment(mDefaultLeague);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData) {

    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle resultData) {

    }

    protected void setFragment(AppSettings.LEAGUES item) {
        // Example: a null league keeps mRibbonId, say 5, and yields soccer results for ribbon 5,
        // while a rugby league yields rugby results for that league's own ribbon id.
        if (item != null) {
            mCurrentRibbonId = item.getRibbonId();
        } else {
            mCurrentRibbonId = mRibbonId;
        }
        // without a league, fall back to the soccer results
        AppSettings.SPORTS sport = item != null ? item.getSport() : null;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (sport == AppSettings.SPORTS.RUGBY) {
            transaction.replace(R.id.containerStanding, createResultsRugbyFragment());
        } else if (sport == AppSettings.SPORTS.TENNIS) {
            transaction.replace(R.id.containerStanding, createResultsTennisFragment());
        } else if (sport == AppSettings.SPORTS.MOTORSPORTS) {
            transaction.replace(R.id.containerStanding, createResultsMotorSportsFragment());
        } else if (sport == AppSettings.SPORTS.BASKETBALL) {
            transaction.replace(R.id.containerStanding, createResultsBasketFragment());
        } else if (sport == AppSettings.SPORTS.HANDBALL) {
            transaction.replace(R.id.containerStanding, createResultsHandBallFragment());
        } else {
            transaction.replace(R.id.containerStanding, createResultsSoccerFragment());
        }
        transaction.commit();
    }

    protected Fragment createResultsRugbyFragment() {
        return HomeTabletResultsRugbyFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createResultsTennisFragment() {
        return HomeTabletResultsTennisFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createResultsMotorSportsFragment() {
        return HomeTabletResultsMotorSportsFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createResultsBasketFragment() {
        return HomeTabletResultsBasketFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createResultsHandBallFragment() {
        // Handball shows the live score fragment, which is built without the current ribbon id.
        return HomeTabletLiveScoreFragment.newInstance();
    }

    protected Fragment createResultsSoccerFragment() {
        return HomeTabletResultsSoccerFragment.newInstance(mCurrentRibbonId);
    }
}
