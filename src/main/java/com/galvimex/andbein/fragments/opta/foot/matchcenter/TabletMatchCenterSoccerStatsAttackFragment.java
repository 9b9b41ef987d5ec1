/*
 * Shows the attack section of a match's soccer stats on tablets: goals, shots, blocked shots,
 * shots on and off target, offsides and corners, as bars and pies. newInstance stores the
 * SoccerFeed under the same SOCCER_FEED key the sibling stats fragments use. onViewCreated binds
 * each view to a field inherited from TabletMatchCenterSoccerStatsChildFragment and gives it its
 * title through initializeBar or initialziePie.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.MatchCenterPieView;

public class TabletMatchCenterSoccerStatsAttackFragment extends TabletMatchCenterSoccerStatsChildFragment {

    public static Fragment newInstance(SoccerFeed soccerFeed) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SOCCER_FEED", soccerFeed);
        Fragment fragment = new TabletMatchCenterSoccerStatsAttackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail_stats_attack,
            container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each view is stored in its field before its initializer runs; bars are passed to the
        // initializer as views, pies by their id.
        mBarGoal = findViewById(R.id.barGoals);
        initializeBar(mBarGoal, getString(R.string.fmc_goals));
        mShots = (MatchCenterPieView) findViewById(R.id.pieShots);
        initialziePie(R.id.pieShots, getString(R.string.fmc_shots));
        mBarBlocked = findViewById(R.id.barBlocked);
        initializeBar(mBarBlocked, getString(R.string.fmc_shots_blocked));
        mBarOnTarget = findViewById(R.id.barOnTarget);
        initializeBar(mBarOnTarget, getString(R.string.fmc_shots_on_target));
        mBarOffTarget = findViewById(R.id.barOffTarget);
        initializeBar(mBarOffTarget, getString(R.string.fmc_shots_off_target));
        mOffSides = findViewById(R.id.barOffSides);
        initializeBar(mOffSides, getString(R.string.fmc_offsides));
        // Corners and shots are the only pies here; every other stat is a bar.
        mCorners = (MatchCenterPieView) findViewById(R.id.pieCorners);
        initialziePie(R.id.pieCorners, getString(R.string.fmc_corners));
    }

    /**
     * Empty, since nothing in this fragment starts a request.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }
}
