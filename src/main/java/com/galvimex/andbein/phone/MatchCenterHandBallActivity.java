/*
 * Shows a handball match center screen: a header fragment above a three-page pager (stats, first
 * team, second team), with three tab views that drive the pager and mirror its position. The match
 * id and an optional Match come from the intent extras "ID" and "MATCH". The id keys a stats
 * request on every resume and an auto-refresh of the same request. Each successful response is
 * parsed into a MatchDetail and pushed through setMatch to the header and the adapter. A failure
 * goes through setError to the same two. Tab clicks only move the pager; the tabs' checked state
 * follows from onPageSelected.
 */
package com.galvimex.andbein.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.adapters.handball.PhoneMatchCenterHandBallAdapter;
import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.handball.matchcenter.PhoneMatchCenterHandBallHeaderFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.CustomViewPager;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

public class MatchCenterHandBallActivity extends NetcoDataUpActivity implements ViewPager.OnPageChangeListener {
    protected PhoneMatchCenterHandBallHeaderFragment mHeaderFragment;
    protected CustomViewPager mViewPager;
    protected PhoneMatchCenterHandBallAdapter mAdapter;
    protected CheckableEvenRelativeLayout mTabStats;
    protected CheckableEvenRelativeLayout mTabTeam1;
    protected CheckableEvenRelativeLayout mTabTeam2;

    protected long mMatchId;
    protected FragmentTransaction ft;
    /**
     * Assigned only in onRequestFinishedSuccess, so it is null until the first stats response
     * arrives.
     */
    protected MatchDetail mMatchDetail;
    protected Match mMatch;

    @Override
    protected void onCreate(final Bundle savedInstanceState, final boolean displayHome) {
        super.onCreate(savedInstanceState, displayHome);

        // Both extras are optional. A missing key leaves the field at its default, so mMatchId
        // stays 0 and that 0 goes into the request and refresh bundles.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("ID")) {
                mMatchId = getIntent().getExtras().getLong("ID");
            }
            if (getIntent().getExtras().containsKey("MATCH")) {
                mMatch = getIntent().getExtras().getParcelable("MATCH");
            }
        }

        // On a fresh instance mHeaderFragment is still null here, so the replace runs.
        // getHeaderFragment then builds the header from the intent Match and a still-null
        // mMatchDetail.
        ft = getSupportFragmentManager()
                .beginTransaction();
        ft.setCustomAnimations(R.anim.ad_pop_in, R.anim.ad_pop_out);
        if (mHeaderFragment == null) {
            ft.replace(R.id.containerHeader, getHeaderFragment());
        }
        ft.commit();

        // Must come after the extras are read, because the refresh bundle is built from mMatchId
        // at this moment; a later change to mMatchId does not reach that bundle.
        addAutoRefresh();

        mViewPager = (CustomViewPager) findViewById(R.id.viewPager);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(getPagerAdapter());
        // A limit of 2 keeps both neighbours of any page alive, so with three pages every page
        // stays created while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);

        mTabStats = (CheckableEvenRelativeLayout) findViewById(R.id.tab_stats);
        // Clicks only move the pager, with animation; the tabs' checked states change later in
        // onPageSelected, which the pager calls for the new page.
        mTabStats.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mViewPager.setCurrentItem(0, true);
                }
            }
        );
        mTabTeam1 = (CheckableEvenRelativeLayout) findViewById(R.id.tab_team_1);
        mTabTeam1.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mViewPager.setCurrentItem(1, true);
                }
            }
        );
        mTabTeam2 = (CheckableEvenRelativeLayout) findViewById(R.id.tab_team_2);
        mTabTeam2.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mViewPager.setCurrentItem(2, true);
                }
            }
        );

        // Team A's name labels the first team tab and team B's the second; without an intent Match
        // both keep the layout text.
        if (mMatch != null) {
            ((TextView) findViewById(R.id.tab_team_1_text)).setText(mMatch.team_A_name);
            ((TextView) findViewById(R.id.tab_team_2_text)).setText(mMatch.team_B_name);
        }
        ActivityHelper.startLoaderAnimation(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the stats on every resume, not only on creation, so returning to the screen
        // fetches fresh data for mMatchId.
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_MATCH_CENTER_HANDBALL_STATS,
                    RequestManagerHelper.getMatchIdBundle(mMatchId));
    }

    protected void addAutoRefresh() {

        // Registers the same stats worker with the same match-id bundle that onResume uses,
        // repeated at the period from ActivityHelper.getAutoRefreshPeriod.
        addAutoRefresh(RequestManagerHelper.getMatchIdBundle(mMatchId),
                ActivityHelper.getAutoRefreshPeriod(this),
                DataService.WORKER_TYPE.OPTA_GET_MATCH_CENTER_HANDBALL_STATS);
    }

    /**
     * Creates the header once and returns that instance afterwards, so setMatch and setError reach
     * the fragment that was placed in the container.
     */
    protected Fragment getHeaderFragment() {
        if (mHeaderFragment == null) {
            mHeaderFragment = PhoneMatchCenterHandBallHeaderFragment.newInstance(mMatchDetail, mMatch);
        }
        return mHeaderFragment;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_match_center_handball_tablet_phone);
    }

    /**
     * Created once; onCreate attaches it to the pager, and setMatch and setError address this same
     * instance.
     */
    protected NetcoFragmentPagerAdapter getPagerAdapter() {
        if (mAdapter == null) {
            mAdapter = new PhoneMatchCenterHandBallAdapter(getSupportFragmentManager());
        }
        return mAdapter;
    }

    @Override
    public void onRequestFinishedSuccess(final DataService.WORKER_TYPE worker_type,
                                         final Bundle result) {
        switch (worker_type) {
            case OPTA_GET_MATCH_CENTER_HANDBALL_STATS:
                // A null result bundle is ignored and the previous data stays on screen. Otherwise
                // the parcel under "result" replaces mMatchDetail and is pushed to the header and
                // the pages.
                if (result != null) {
                    mMatchDetail = (MatchDetail) result.getParcelable("result");
                    setMatch(mMatchDetail);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(final DataService.WORKER_TYPE worker_type,
                                       final Bundle result) {
        switch (worker_type) {
            // Only the stats worker is handled; errors from any other worker type are ignored.
            case OPTA_GET_MATCH_CENTER_HANDBALL_STATS:
                setError();
                break;
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Maps page index to tab: 0 is stats, 1 is the first team, and any other index (here 2) is
        // the second team.
        if (position == 0) {
            updateButtons(R.id.tab_stats);
        }
        else if (position == 1) {
            updateButtons(R.id.tab_team_1);
        }
        else {
            updateButtons(R.id.tab_team_2);
        }
    }

    /**
     * Moves the pager to the page for resId only when that tab is not yet checked. It then checks
     * the one tab whose view id equals resId and unchecks the other two. Example: a swipe from
     * page 0 to 1 passes R.id.tab_team_1, and mTabTeam1 is unchecked. So setCurrentItem(1) targets
     * the page already shown, and afterwards only mTabTeam1 is checked.
     */
    private void updateButtons(final int resId) {
        if (resId == R.id.tab_stats && !mTabStats.isChecked()) {
            mViewPager.setCurrentItem(0);
        }
        else if (resId == R.id.tab_team_1 && !mTabTeam1.isChecked()) {
            mViewPager.setCurrentItem(1);
        }
        else if (resId == R.id.tab_team_2 && !mTabTeam2.isChecked()) {
            mViewPager.setCurrentItem(2);
        }
        mTabStats.setChecked(resId == mTabStats.getId());
        mTabTeam1.setChecked(resId == mTabTeam1.getId());
        mTabTeam2.setChecked(resId == mTabTeam2.getId());
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    /**
     * Forwards the detail to the header and the adapter, skipping whichever of them has not been
     * created.
     */
    public void setMatch(final MatchDetail teamDetails) {
        if (mHeaderFragment != null) {
            mHeaderFragment.setMatch(teamDetails);
        }
        if (mAdapter != null) {
            mAdapter.setMatch(teamDetails);
        }
    }

    /**
     * Same fan-out as setMatch, used when the stats request fails.
     */
    public void setError() {
        if (mHeaderFragment != null) {
            mHeaderFragment.setError();
        }
        if (mAdapter != null) {
            mAdapter.setError();
        }
    }
}
