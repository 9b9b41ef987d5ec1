/*
 * Shows the defense section of a match's soccer stats on tablets: tackles and fouls as pies, and
 * saves, clearances, red cards and yellow cards as bars. newInstance stores the SoccerFeed in the
 * arguments under SOCCER_FEED, like the sibling stats fragments. onViewCreated binds each view
 * into a field inherited from TabletMatchCenterSoccerStatsChildFragment and labels it through the
 * inherited initializers.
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

public class TabletMatchCenterSoccerStatsDefenseFragment extends TabletMatchCenterSoccerStatsChildFragment {

    public static Fragment newInstance(SoccerFeed soccerFeed) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SOCCER_FEED", soccerFeed);
        Fragment fragment = new TabletMatchCenterSoccerStatsDefenseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail_stats_defense,
            container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every field is set before its initializer runs; pies are passed by their layout id and
        // bars as views.
        mPieTacklesTeam = (MatchCenterPieView) findViewById(R.id.pieTackles);
        initialziePie(R.id.pieTackles, getString(R.string.fmc_tackles));
        mBarSaves = findViewById(R.id.barSaves);
        initializeBar(mBarSaves, getString(R.string.fmc_saves));
        mBarClearance = findViewById(R.id.barCleareances);
        initializeBar(mBarClearance, getString(R.string.fmc_clearances));
        mPieFoulsTeam = (MatchCenterPieView) findViewById(R.id.pieFoulsTeam);
        initialziePie(R.id.pieFoulsTeam, getString(R.string.fmc_fouls));
        mBarRedCards = findViewById(R.id.barRedCards);
        initializeBar(mBarRedCards, getString(R.string.fmc_red_cards));
        mBarYellowCards = findViewById(R.id.barYellowCards);
        initializeBar(mBarYellowCards, getString(R.string.fmc_yellow_cards));
    }

    /**
     * Empty, because the stats come in through the arguments and no request is made here.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }
}
