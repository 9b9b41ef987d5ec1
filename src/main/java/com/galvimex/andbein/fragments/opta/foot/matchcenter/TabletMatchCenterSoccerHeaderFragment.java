/*
 * Shows the tablet match header: team names and logos, the score, the shoot-out result, the venue,
 * the status and the current minute, plus two auto-scrolling lists of each side's goals.
 * onViewCreated looks up every view, and setSoccerFeed then fills those views from a feed pushed
 * in from outside, so it must not be called before the view exists. Throughout, index 0 of the
 * feed's team lists is treated as home and index 1 as away. Scrolling of the goal lists follows
 * the lifecycle, pausing in onPause and resuming in onResume, and is also gated by the mAutoScroll
 * flag set through setAutoScroll.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.soccer.HighLightAdapter;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.AutoScrollListView;

public class TabletMatchCenterSoccerHeaderFragment extends NetcoDataFragment {
    protected ViewSwitcher mViewSwitcher;
    protected TextView teamHome;
    protected TextView teamAway;
    protected AsyncImageView imageAway;
    protected AsyncImageView imageHome;
    protected TextView score;
    protected TextView penalties;
    protected TextView stadium;
    protected TextView minutes;
    protected TextView status;
    protected AutoScrollListView mVerticalScrollView1;
    protected AutoScrollListView mVerticalScrollView2;
    protected HighLightAdapter mAdapter1;
    protected HighLightAdapter mAdapter2;
    protected SoccerFeed mSoccerFeed;
    /**
     * Starts true. While it is false, the goal lists stay paused through onResume and
     * initAutoScrollList until setAutoScroll(true) is called.
     */
    protected boolean mAutoScroll = true;
    /**
     * Read from resources in onViewCreated and applied to the score when the feed has no match
     * period.
     */
    protected int colorLive;
    public static final String OPEN_BRACKET = "(";
    public static final String CLOSE_BRACKET = ")";
    public static final String SHOOT_OUT = "ShootOut";
    public static final String SCORE_DASH = " - ";
    public static final String FULL_TIME = "FullTime";
    public static final String QUOTE = "'";

    public static TabletMatchCenterSoccerHeaderFragment newInstance(SoccerFeed soccerFeed) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SOCCER_FEED", soccerFeed);
        final TabletMatchCenterSoccerHeaderFragment frag = new TabletMatchCenterSoccerHeaderFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_header, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("SOCCER_FEED")) {
            mSoccerFeed = (SoccerFeed) getArguments().getParcelable("SOCCER_FEED");
        }
        colorLive = getResources().getColor(R.color.results_score_live);
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        teamHome = (TextView) findViewById(R.id.team1);
        teamAway = (TextView) findViewById(R.id.team2);
        imageAway = (AsyncImageView) findViewById(R.id.image2);
        imageHome = (AsyncImageView) findViewById(R.id.image1);
        score = (TextView) findViewById(R.id.score);
        penalties = (TextView) findViewById(R.id.penalties);
        stadium = (TextView) findViewById(R.id.stadium);
        minutes = (TextView) findViewById(R.id.minutes);
        status = (TextView) findViewById(R.id.status);
        initAutoScrollList();
        ActivityHelper.startLoaderAnimation(getView());
    }

    protected void initAutoScrollList() {
        mVerticalScrollView1 = (AutoScrollListView) findViewById(R.id.autoScrollList1);
        mVerticalScrollView2 = (AutoScrollListView) findViewById(R.id.autoScrollList2);
        // Applies a setAutoScroll(false) that arrived before the view existed; at that point
        // pauseScroll found both lists null and could not pause them.
        if (!mAutoScroll) {
            mVerticalScrollView1.pause();
            mVerticalScrollView2.pause();
        }
    }

    protected void makeRequest() {

    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        // Do nothing
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
        // Do nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScroll();
    }

    /**
     * Pauses without checking the flag. The null checks cover calls from setAutoScroll or onPause
     * made before initAutoScrollList has found the lists.
     */
    protected void pauseScroll() {
        if (mVerticalScrollView1 != null) {
            mVerticalScrollView1.pause();
        }
        if (mVerticalScrollView2 != null) {
            mVerticalScrollView2.pause();
        }
    }

    /**
     * Resumes only while mAutoScroll is true, so onResume does not undo an earlier
     * setAutoScroll(false).
     */
    protected void resumeScroll() {
        if (mAutoScroll) {
            if (mVerticalScrollView1 != null) {
                mVerticalScrollView1.resume();
            }
            if (mVerticalScrollView2 != null) {
                mVerticalScrollView2.resume();
            }
        }
    }

    public void setAutoScroll(boolean activated) {
        mAutoScroll = activated;
        if (!mAutoScroll) {
            pauseScroll();
        } else {
            resumeScroll();
        }
    }

    /**
     * Does nothing once the fragment has no activity. A null feed, document or match data, or
     * fewer than two team entries, shows the no-results state and hides both goal lists; otherwise
     * child 1 of the view switcher is shown and the header views are filled.
     */
    public void setSoccerFeed(SoccerFeed soccerFeed) {
        if (getActivity() != null) {
            if (soccerFeed == null || soccerFeed.soccerDocument == null || soccerFeed.soccerDocument.matchData == null ||
                    soccerFeed.soccerDocument.matchData.teamData.size() <= 1) {
                Util.setNoResults(mViewSwitcher);
                mVerticalScrollView1.setVisibility(View.GONE);
                mVerticalScrollView2.setVisibility(View.GONE);
            } else {
                mViewSwitcher.setDisplayedChild(1);
                initializeViews(soccerFeed);
                // Both goal lists are hidden only when neither side has a goal, as in a 0 - 0
                // match. If either side has scored, both lists are shown, and one of them may be
                // empty.
                if (soccerFeed.soccerDocument.matchData.teamData.get(0).goal.size() == 0 &&
                        soccerFeed.soccerDocument.matchData.teamData.get(1).goal.size() == 0) {
                    mVerticalScrollView1.setVisibility(View.GONE);
                    mVerticalScrollView2.setVisibility(View.GONE);
                } else {
                    mVerticalScrollView1.setVisibility(View.VISIBLE);
                    mVerticalScrollView2.setVisibility(View.VISIBLE);
                    // An existing adapter receives the new goals only if it is still attached to
                    // its list view; otherwise a new adapter is built and attached. The
                    // constructor's third argument is true for the index-0 side and false for the
                    // index-1 side.
                    if (mAdapter1 != null && mVerticalScrollView1.getAdapter() != null) {
                        mAdapter1.setData(soccerFeed.soccerDocument.matchData.teamData.get(0).goal);
                    } else {
                        mAdapter1 = new HighLightAdapter(getActivity(), soccerFeed.soccerDocument.matchData.teamData.get(0).goal, true);
                        mVerticalScrollView1.setAdapter(mAdapter1);
                    }
                    if (mAdapter2 != null && mVerticalScrollView2.getAdapter() != null) {
                        mAdapter2.setData(soccerFeed.soccerDocument.matchData.teamData.get(1).goal);
                    } else {
                        mAdapter2 = new HighLightAdapter(getActivity(), soccerFeed.soccerDocument.matchData.teamData.get(1).goal, false);
                        mVerticalScrollView2.setAdapter(mAdapter2);
                    }
                }
            }
        }
    }

    /**
     * Requires at least two entries in soccerDocument.team as well as in matchData.teamData.
     */
    protected void initializeViews(SoccerFeed mSoccerFeed) {
        // The venue text is left unchanged when there is no venue name, so an earlier value stays
        // on screen.
        if (mSoccerFeed.soccerDocument.venue != null && !TextUtils.isEmpty(mSoccerFeed.soccerDocument.venue.Name)) {
            stadium.setText(mSoccerFeed.soccerDocument.venue.Name);
        }
        // When a period is present, the score is white and the status shows the penalty-shootout
        // text for "ShootOut" and the live text for any other period. For "FullTime" the status
        // text is set but the view is hidden. With no match info or an empty period, the status is
        // hidden and the score uses colorLive.
        if (mSoccerFeed.soccerDocument.matchData.matchInfo != null && !TextUtils.isEmpty(mSoccerFeed.soccerDocument.matchData.matchInfo.Period)) {
            status.setVisibility(View.VISIBLE);
            if (mSoccerFeed.soccerDocument.matchData.matchInfo.Period.equals(SHOOT_OUT)) {
                status.setText(getString(R.string.time_penalty_shootout));
            } else if (mSoccerFeed.soccerDocument.matchData.matchInfo.Period.equals(FULL_TIME)) {
                status.setText(getString(R.string.time_full_time));
                status.setVisibility(View.GONE);
            } else {
                status.setText(getString(R.string.lsm_lives));
            }
            score.setTextColor(Color.WHITE);
        } else {
            status.setVisibility(View.GONE);
            score.setTextColor(colorLive);
        }
        // The minute is shown only when match info exists, the period is not "FullTime" in any
        // letter case, and there is at least one stat. The first stat's value gets a trailing
        // quote, so a value of 67 displays as 67'. A null period also passes the FullTime test.
        if (mSoccerFeed.soccerDocument.matchData.matchInfo != null
                && !FULL_TIME.equalsIgnoreCase(mSoccerFeed.soccerDocument.matchData.matchInfo.Period)
                && mSoccerFeed.soccerDocument.matchData.stat != null
                && mSoccerFeed.soccerDocument.matchData.stat.size() > 0) {
            minutes.setVisibility(View.VISIBLE);
            minutes.setText(mSoccerFeed.soccerDocument.matchData.stat.get(0).value + QUOTE);
        } else {
            minutes.setVisibility(View.GONE);
        }
        score.setVisibility(View.VISIBLE);
        // The score is the count of goal entries for each side; for example, two home goals and
        // one away goal give "2 - 1".
        score.setText(mSoccerFeed.soccerDocument.matchData.teamData.get(0).goal.size() + SCORE_DASH + mSoccerFeed.soccerDocument.matchData.teamData.get(1).goal.size());
        // The shoot-out line appears when either side has a positive shoot-out score, so 4 and 3
        // give "(4 - 3)"; at 0 and 0 it is hidden.
        if (mSoccerFeed.soccerDocument.matchData.teamData.get(0).shootOutScore > 0 || mSoccerFeed.soccerDocument.matchData.teamData.get(1).shootOutScore > 0) {
            penalties.setText(OPEN_BRACKET + String.valueOf(mSoccerFeed.soccerDocument.matchData.teamData.get(0).shootOutScore) + SCORE_DASH + String.valueOf(mSoccerFeed.soccerDocument.matchData.teamData.get(1).shootOutScore) + CLOSE_BRACKET);
            penalties.setVisibility(View.VISIBLE);
        } else {
            penalties.setVisibility(View.GONE);
        }
        // Names and logos come from soccerDocument.team, a list separate from matchData.teamData,
        // again taking index 0 as home and index 1 as away.
        teamHome.setText(mSoccerFeed.soccerDocument.team.get(0).Name);
        teamAway.setText(mSoccerFeed.soccerDocument.team.get(1).Name);
        imageHome.setUrl(mSoccerFeed.soccerDocument.team.get(0).getTeamLogoUrl());
        imageAway.setUrl(mSoccerFeed.soccerDocument.team.get(1).getTeamLogoUrl());
    }
}
