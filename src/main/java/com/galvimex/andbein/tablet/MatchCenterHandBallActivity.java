/*
 * Shows a handball match centre on a tablet as four fragment panes (header, match stats and two
 * team panes) and keeps them in sync with a stats request that is refreshed on a timer. onCreate
 * reads the match id and an optional Match from the intent extras, places the panes in one
 * animated transaction and registers the auto refresh. onResume asks for the stats again. Each
 * successful result is stored in mMatchDetail and pushed to the panes through setMatch, and
 * failures go through setError. A team pane can be swapped for a player stats pane in the same
 * container and back again with replacePlayerFragment and replaceTeamFragment.
 */
package com.galvimex.andbein.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.Player;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.handball.matchcenter.TabletMatchCenterHandBallHeaderFragment;
import com.galvimex.andbein.fragments.opta.handball.matchcenter.TabletMatchCenterHandBallMatchStatsFragment;
import com.galvimex.andbein.fragments.opta.handball.matchcenter.TabletMatchCenterHandBallPlayerStatsFragment;
import com.galvimex.andbein.fragments.opta.handball.matchcenter.TabletMatchCenterHandBallTeamFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

public class MatchCenterHandBallActivity extends NetcoDataUpActivity {

    /**
     * Stays 0 when the intent has no "ID" extra; it is the only key sent with the stats request
     * and the auto refresh.
     */
    protected long mMatchId;
    protected Match mMatch;
    /**
     * Latest stats from the server; null until the first successful request, so panes created
     * before then are given null.
     */
    protected MatchDetail mMatchDetail;
    /**
     * Shared by onCreate and the replace methods; each one begins and commits its own transaction,
     * so the field only holds the most recent one.
     */
    protected FragmentTransaction ft;

    protected TabletMatchCenterHandBallHeaderFragment mHeaderFragment;
    protected TabletMatchCenterHandBallMatchStatsFragment mMatchStatsFragment;
    /**
     * Both team panes are cached so that replaceTeamFragment puts back the same instance instead
     * of building a new one.
     */
    protected TabletMatchCenterHandBallTeamFragment mTeam1Fragment;
    protected TabletMatchCenterHandBallTeamFragment mTeam2Fragment;
    /**
     * Unlike the team panes, the player panes are rebuilt on every player selection.
     */
    protected TabletMatchCenterHandBallPlayerStatsFragment mPlayerStatsTeam1Fragment;
    protected TabletMatchCenterHandBallPlayerStatsFragment mPlayerStatsTeam2Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean fromBackground) {
        super.onCreate(savedInstanceState, fromBackground);
        // Missing extras leave mMatchId at 0 and mMatch null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("ID")) {
                mMatchId = getIntent().getExtras().getLong("ID");
            }
            if (getIntent().getExtras().containsKey("MATCH")) {
                mMatch = getIntent().getExtras().getParcelable("MATCH");
            }
        }
        // All four panes go in one transaction so they appear together with the pop animation.
        ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.ad_pop_in, R.anim.ad_pop_out);
        // The fields are null on a fresh instance, so each replace runs and the getter creates the
        // fragment as it is added.
        if (mHeaderFragment == null) {
            ft.replace(R.id.containerHeader, getHeaderFragment());
        }
        if (mMatchStatsFragment == null) {
            ft.replace(R.id.containerStats, getStatsFragment());
        }
        if (mTeam1Fragment == null) {
            ft.replace(R.id.containerTeam1, getTeam1Fragment());
        }
        if (mTeam2Fragment == null) {
            ft.replace(R.id.containerTeam2, getTeam2Fragment());
        }
        ft.commit();

        // Registered after the panes exist, because each refresh result ends in setMatch on them.
        addAutoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, on top of the timed refresh; the result arrives in
        // onRequestFinishedSuccess.
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_MATCH_CENTER_HANDBALL_STATS, RequestManagerHelper.getMatchIdBundle(mMatchId));
    }

    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getMatchIdBundle(mMatchId), ActivityHelper.getAutoRefreshPeriod(this),
                DataService.WORKER_TYPE.OPTA_GET_MATCH_CENTER_HANDBALL_STATS);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_match_center_handball_tablet);
    }

    /**
     * Lazy getter. The header is built with whatever mMatchDetail and mMatch hold at the first
     * call, and in onCreate that means no detail yet.
     */
    protected Fragment getHeaderFragment() {
        if (mHeaderFragment == null) {
            mHeaderFragment = TabletMatchCenterHandBallHeaderFragment.newInstance(mMatchDetail, mMatch);
        }
        return mHeaderFragment;
    }

    protected Fragment getStatsFragment() {
        if (mMatchStatsFragment == null) {
            mMatchStatsFragment = TabletMatchCenterHandBallMatchStatsFragment.newInstance();
        }
        return mMatchStatsFragment;
    }

    protected Fragment getTeam1Fragment() {
        if (mTeam1Fragment == null) {
            // The argument 1 or 2 selects the team, matching the order value used by
            // replacePlayerFragment and replaceTeamFragment.
            mTeam1Fragment = TabletMatchCenterHandBallTeamFragment.newInstance(1);
        }
        return mTeam1Fragment;
    }

    protected Fragment getTeam2Fragment() {
        if (mTeam2Fragment == null) {
            mTeam2Fragment = TabletMatchCenterHandBallTeamFragment.newInstance(2);
        }
        return mTeam2Fragment;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle data) {
        // Only the handball stats request is handled; other worker types are ignored.
        switch (type) {
            case OPTA_GET_MATCH_CENTER_HANDBALL_STATS:
                if (data != null) {
                    // A missing "result" entry gives null, and setMatch then does nothing.
                    mMatchDetail = data.getParcelable("result");
                    setMatch(mMatchDetail);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle data) {
        switch (type) {
            case OPTA_GET_MATCH_CENTER_HANDBALL_STATS:
                setError();
                break;
        }
    }

    /**
     * Each getter call creates its pane if needed, so the instanceof checks pass and every pane
     * exists after this runs. Header and stats always get the data, but the team panes only get it
     * while visible, since a player pane may occupy their container.
     */
    public void setMatch(MatchDetail matchDetail) {
        if (matchDetail != null) {
            if (getHeaderFragment() instanceof TabletMatchCenterHandBallHeaderFragment) {
                mHeaderFragment.setMatch(matchDetail);
            }
            if (getStatsFragment() instanceof TabletMatchCenterHandBallMatchStatsFragment) {
                mMatchStatsFragment.setMatch(matchDetail);
            }
            if (getTeam1Fragment() instanceof TabletMatchCenterHandBallTeamFragment) {
                // A team pane hidden behind a player pane is given mMatchDetail by
                // replaceTeamFragment when it comes back.
                if (mTeam1Fragment.isVisible()) {
                    mTeam1Fragment.setMatch(matchDetail);
                }
            }
            if (getTeam2Fragment() instanceof TabletMatchCenterHandBallTeamFragment) {
                if (mTeam2Fragment.isVisible()) {
                    mTeam2Fragment.setMatch(matchDetail);
                }
            }
        }
    }

    /**
     * Follows the same visibility rule as setMatch, so a hidden team pane is not told about the
     * error.
     */
    public void setError() {
        if (getHeaderFragment() instanceof TabletMatchCenterHandBallHeaderFragment) {
            mHeaderFragment.setError();
        }
        if (getStatsFragment() instanceof TabletMatchCenterHandBallMatchStatsFragment) {
            mMatchStatsFragment.setError();
        }
        if (getTeam1Fragment() instanceof TabletMatchCenterHandBallTeamFragment) {
            if (mTeam1Fragment.isVisible()) {
                mTeam1Fragment.setError();
            }
        }
        if (getTeam2Fragment() instanceof TabletMatchCenterHandBallTeamFragment) {
            if (mTeam2Fragment.isVisible()) {
                mTeam2Fragment.setError();
            }
        }
    }

    /**
     * An order of 1 targets team 1's container and any other value targets team 2's. The two teams
     * slide in from opposite sides, and replaceTeamFragment uses the other animation pair for the
     * way back.
     */
    public void replacePlayerFragment(Player player, int order) {
        ft = getSupportFragmentManager().beginTransaction();
        if (order == 1) {
            ft.setCustomAnimations(R.anim.slide_left, R.anim.slide_left_exit);
            ft.replace(R.id.containerTeam1, getPlayerStatsTeam1(player));
        } else {
            ft.setCustomAnimations(R.anim.slide_right, R.anim.slide_right_exit);
            ft.replace(R.id.containerTeam2, getPlayerStatsTeam2(player));
        }
        ft.commit();
    }

    /**
     * Puts the cached team pane back in its container, with 1 meaning team 1 and anything else
     * team 2. The last stored stats are handed over at once so the pane does not wait for the next
     * refresh.
     */
    public void replaceTeamFragment(int order) {
        ft = getSupportFragmentManager().beginTransaction();
        if (order == 1) {
            ft.setCustomAnimations(R.anim.slide_right, R.anim.slide_right_exit);
            ft.replace(R.id.containerTeam1, getTeam1Fragment());
            ft.commit();

            if (mMatchDetail != null) {
                mTeam1Fragment.setMatch(mMatchDetail);
            }
        } else {
            ft.setCustomAnimations(R.anim.slide_left, R.anim.slide_left_exit);
            ft.replace(R.id.containerTeam2, getTeam2Fragment());
            ft.commit();

            if (mMatchDetail != null) {
                mTeam2Fragment.setMatch(mMatchDetail);
            }
        }
    }

    /**
     * Builds a new pane for the given player on each call, replacing the previous one in the
     * field.
     */
    protected Fragment getPlayerStatsTeam1(Player player) {
        mPlayerStatsTeam1Fragment = TabletMatchCenterHandBallPlayerStatsFragment.newInstance(player, 1);
        return mPlayerStatsTeam1Fragment;
    }

    protected Fragment getPlayerStatsTeam2(Player player) {
        mPlayerStatsTeam2Fragment = TabletMatchCenterHandBallPlayerStatsFragment.newInstance(player, 2);
        return mPlayerStatsTeam2Fragment;
    }
}
