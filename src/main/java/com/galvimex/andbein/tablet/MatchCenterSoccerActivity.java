/*
 * Shows a soccer match centre on a tablet as header, timeline and detail panes, fed by a foot
 * stats request that is keyed by the match id from the intent and refreshed on a timer. onCreate
 * places the three panes in one animated transaction and registers the auto refresh, and onResume
 * asks for the stats again. A successful result is stored in mSoccerFeed and pushed to the header
 * and detail panes. A failure reaches only the detail pane. The timeline pane is given only the
 * match id and gets nothing more from this activity.
 */
package com.galvimex.andbein.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.TabletMatchCenterSoccerDetailFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.TabletMatchCenterSoccerHeaderFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.TabletMatchCenterSoccerTimelineFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

public class MatchCenterSoccerActivity extends NetcoDataUpActivity {

    /**
     * Stays 0 when the intent has no "ID" extra; it keys the stats request, the auto refresh and
     * the timeline and detail panes.
     */
    protected long mMatchId;
    /**
     * Null until the first successful request.
     */
    protected SoccerFeed mSoccerFeed;

    protected FragmentTransaction ft;

    protected TabletMatchCenterSoccerHeaderFragment mHeaderFragment;
    protected TabletMatchCenterSoccerTimelineFragment mTimelineFragment;
    protected TabletMatchCenterSoccerDetailFragment mDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean fromBackground) {
        super.onCreate(savedInstanceState, fromBackground);
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("ID")) {
                mMatchId = getIntent().getExtras().getLong("ID");
            }
        }
        ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.ad_pop_in, R.anim.ad_pop_out);
        // Each getter creates its pane on the first call, so every pane is built here and added to
        // its container.
        if (getHeaderFragment() != null) {
            ft.replace(R.id.containerHeader, getHeaderFragment());
        }
        if (getTimelineFragment() != null) {
            ft.replace(R.id.containerTimeline, getTimelineFragment());
        }
        if (getDetailFragment() != null) {
            ft.replace(R.id.containerDetail, getDetailFragment());
        }
        ft.commit();

        addAutoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stats on every resume, on top of the timed refresh.
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_MATCH_CENTER_FOOT_STATS, RequestManagerHelper.getMatchIdBundle(mMatchId));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_match_center_soccer_tablet);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle data) {
        switch (type) {
            // Other worker types are ignored.
            case OPTA_GET_MATCH_CENTER_FOOT_STATS:
                if (data != null) {
                    mSoccerFeed = data.getParcelable("result");
                    setSoccerFeed(mSoccerFeed);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle data) {
        switch (type) {
            case OPTA_GET_MATCH_CENTER_FOOT_STATS:
                setError();
                break;
        }
    }

    /**
     * Built with mSoccerFeed, which is still null when onCreate makes the first call; later data
     * arrives through setSoccerFeed.
     */
    protected Fragment getHeaderFragment() {
        if (mHeaderFragment == null) {
            mHeaderFragment = TabletMatchCenterSoccerHeaderFragment.newInstance(mSoccerFeed);
        }
        return mHeaderFragment;
    }

    /**
     * The timeline pane is given only the match id.
     */
    protected Fragment getTimelineFragment() {
        if (mTimelineFragment == null) {
            mTimelineFragment = TabletMatchCenterSoccerTimelineFragment.newInstance(mMatchId);
        }
        return mTimelineFragment;
    }

    protected Fragment getDetailFragment() {
        if (mDetailFragment == null) {
            mDetailFragment = TabletMatchCenterSoccerDetailFragment.newInstance(mMatchId);
        }
        return mDetailFragment;
    }

    /**
     * A null feed is ignored. Only the header and detail panes are updated here.
     */
    public void setSoccerFeed(SoccerFeed soccerFeed) {
        if (soccerFeed != null) {
            if (getHeaderFragment() instanceof TabletMatchCenterSoccerHeaderFragment) {
                ((TabletMatchCenterSoccerHeaderFragment) getHeaderFragment()).setSoccerFeed(soccerFeed);
            }
            if (getDetailFragment() instanceof TabletMatchCenterSoccerDetailFragment) {
                ((TabletMatchCenterSoccerDetailFragment) getDetailFragment()).setSoccerFeed(soccerFeed);
            }
        }
    }

    /**
     * Only the detail pane shows the error; the header and timeline keep their last state.
     */
    public void setError() {
        if (getDetailFragment() instanceof TabletMatchCenterSoccerDetailFragment) {
            ((TabletMatchCenterSoccerDetailFragment) getDetailFragment()).setError();
        }
    }

    /**
     * Uses the same worker type and match id bundle as onResume, with the period taken from
     * ActivityHelper.
     */
    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getMatchIdBundle(mMatchId), ActivityHelper.getAutoRefreshPeriod(this),
                DataService.WORKER_TYPE.OPTA_GET_MATCH_CENTER_FOOT_STATS);
    }
}
