/*
 * Tablet match statistics panel for handball that shows goals-per-shots and saves-per-shots pies
 * for each team, plus comparison bars for assists, steals, blocked shots, yellow cards and
 * two-minute counts. onViewCreated binds the inherited pie, value and bar fields and starts the
 * loader. setMatch stores each non-null MatchDetail and fills those views through populateViews. A
 * null detail, or a call to setError, shows the no-results state.
 */
package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.MatchCenterPieView;

public class TabletMatchCenterHandBallMatchStatsFragment extends TabletMatchCenterHandBallStatsChildFragment {

    /**
     * Sets no arguments, so an instance built here starts with a null mMatchDetail; onCreate reads
     * MATCH only if a caller supplied arguments separately.
     */
    public static TabletMatchCenterHandBallMatchStatsFragment newInstance() {
        TabletMatchCenterHandBallMatchStatsFragment frag = new TabletMatchCenterHandBallMatchStatsFragment();
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("MATCH")) {
            mMatchDetail = getArguments().getParcelable("MATCH");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_handball_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //goals
        mGoal1       = (MatchCenterPieView) findViewById(R.id.goalsPerShots1);

        mGoal2       = (MatchCenterPieView) findViewById(R.id.goalsPerShots2);
        mGoals1Value = (TextView) findViewById(R.id.goals1Value);
        mGoals2Value = (TextView) findViewById(R.id.goals2Value);

        //saves
        mSaves1       = (MatchCenterPieView) findViewById(R.id.savesPerShots1);
        mSaves2       = (MatchCenterPieView) findViewById(R.id.savesPerShots2);
        mSaves1Value = (TextView) findViewById(R.id.saves1Value);
        mSaves2Value = (TextView) findViewById(R.id.saves2Value);

        //bars
        mBarAssists	    = findViewById(R.id.barAssists);
        mBarSteals	    = findViewById(R.id.barSteals);
        mBarBlockedShots = findViewById(R.id.barBlockedShots);
        mBarYellowCards  = findViewById(R.id.barYellowCards);
        mBarTwoMins      = findViewById(R.id.barTwoMins);

		/* Start the loading animation */
        ActivityHelper.startLoaderAnimation(getView());
    }

    /**
     * Must run after onViewCreated, since it works on the bound bar fields. The four pies are
     * addressed by view id, and each bar gets its title from a string resource.
     */
    private void populateViews(boolean isUpdated) {
        initialzieMatchStatsPie(R.id.goalsPerShots1, isUpdated);
        initialzieMatchStatsPie(R.id.goalsPerShots2, isUpdated);
        initialzieMatchStatsPie(R.id.savesPerShots1, isUpdated);
        initialzieMatchStatsPie(R.id.savesPerShots2, isUpdated);

        initializeBar(mBarAssists, getString(R.string.hmc_total_assists));
        initializeBar(mBarSteals,  getString(R.string.hmc_total_steals));
        initializeBar(mBarBlockedShots, getString(R.string.hmc_total_blocked_shots));
        initializeBar(mBarYellowCards, getString(R.string.hmc_total_yellow_cards));
        initializeBar(mBarTwoMins, getString(R.string.hmc_total_two_mins));
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    public void setMatch(MatchDetail matchDetail) {
        if (matchDetail != null) {
            Util.switchViewSwitcher(this);

            // isUpdated is false for the first non-null detail and true for every later one; the
            // field is replaced before populateViews in both branches.
            if (mMatchDetail == null) {
                mMatchDetail = matchDetail;
                populateViews(false);
            } else {
                mMatchDetail = matchDetail;
                populateViews(true);
            }

        } else {
            Util.setNoResults(this);
        }

    }

    public void setError() {
        Util.setNoResults(this);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.ga_hmc_stats_match);
    }

}
