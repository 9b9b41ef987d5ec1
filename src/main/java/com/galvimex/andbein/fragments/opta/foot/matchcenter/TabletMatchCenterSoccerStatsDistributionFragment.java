/*
 * Shows the distribution section of a match's soccer stats on tablets. Possession is one pie,
 * while passes, long passes and crosses each get a pair of per-team pies. A shared description
 * view above each pair labels the successful and unsuccessful parts. newInstance stores the
 * SoccerFeed under SOCCER_FEED. onViewCreated binds every view into an inherited field and titles
 * each pie through initialziePie.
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
import com.galvimex.andbein.views.MatchCenterFootPieDescriptionView;
import com.galvimex.andbein.views.MatchCenterPieView;

public class TabletMatchCenterSoccerStatsDistributionFragment extends
        TabletMatchCenterSoccerStatsChildFragment {

    public static Fragment newInstance(SoccerFeed soccerFeed) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SOCCER_FEED", soccerFeed);
        Fragment fragment = new TabletMatchCenterSoccerStatsDistributionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail_stats_distribution,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Possession gets one pie for both teams, unlike the pass statistics below, which get one
        // pie per team.
        mPiePossession = (MatchCenterPieView) findViewById(R.id.piePossession);
        initialziePie(R.id.piePossession, getString(R.string.fmc_possession));
        // The description is set once per pair, and both team pies in a pair reuse the same title.
        mPassesDescription = (MatchCenterFootPieDescriptionView) findViewById(R.id.passesDescription);
        mPassesDescription.setDescriptions(getString(R.string.fmc_succesful), getString(R.string.fmc_unsuccesful));
        mPieTotalPassesTeam1 = (MatchCenterPieView) findViewById(R.id.piePassesTeam1);
        initialziePie(R.id.piePassesTeam1, getString(R.string.fmc_passes));
        mPieTotalPassesTeam2 = (MatchCenterPieView) findViewById(R.id.piePassesTeam2);
        initialziePie(R.id.piePassesTeam2, getString(R.string.fmc_passes));

        mLongPassesDescription = (MatchCenterFootPieDescriptionView) findViewById(R.id.longPassesDescription);
        mLongPassesDescription.setDescriptions(getString(R.string.fmc_succesful), getString(R.string.fmc_unsuccesful));
        mPieLongPassesTeam1 = (MatchCenterPieView) findViewById(R.id.pieLongPassesTeam1);
        initialziePie(R.id.pieLongPassesTeam1, getString(R.string.fmc_long_passes));
        mPieLongPassesTeam2 = (MatchCenterPieView) findViewById(R.id.pieLongPassesTeam2);
        initialziePie(R.id.pieLongPassesTeam2, getString(R.string.fmc_long_passes));

        // Crosses use the _normal variants of the successful and unsuccessful strings, unlike
        // passes and long passes.
        mCrossesDescription = (MatchCenterFootPieDescriptionView) findViewById(R.id.crossesDescription);
        mCrossesDescription.setDescriptions(getString(R.string.fmc_succesful_normal), getString(R.string.fmc_unsuccesful_normal));
        mPieCrossesTeam1 = (MatchCenterPieView) findViewById(R.id.pieCrossesTeam1);
        initialziePie(R.id.pieCrossesTeam1, getString(R.string.fmc_crosses));
        mPieCrossesTeam2 = (MatchCenterPieView) findViewById(R.id.pieCrossesTeam2);
        initialziePie(R.id.pieCrossesTeam2, getString(R.string.fmc_crosses));
    }

    /**
     * Empty, since this fragment issues no requests.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }
}
