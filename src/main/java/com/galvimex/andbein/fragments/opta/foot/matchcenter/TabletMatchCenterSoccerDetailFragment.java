/*
 * Hosts the tablet match-center detail area: a three-page pager, built by a pager adapter keyed on
 * the match id, with three tab views above it. Clicking a tab moves the pager to page 0, 1 or 2,
 * and each page change checks the matching tab through updateButtons, so the tabs and the pager
 * stay in step whichever one the user touches. The match id comes from the "ID" argument in
 * onCreate, which runs before onViewCreated builds the adapter. The match feed is pushed in later
 * from outside through setSoccerFeed and reaches the pages only once the adapter exists.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.soccer.matchcenter.TabletMatchCenterSoccerDetailPagerAdapter;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.CustomViewPager;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

public class TabletMatchCenterSoccerDetailFragment extends NetcoDataFragment implements ViewPager.OnPageChangeListener {

    protected CustomViewPager mViewPager;
    protected TabletMatchCenterSoccerDetailPagerAdapter mAdapter;
    protected CheckableEvenRelativeLayout mTabStats;
    protected CheckableEvenRelativeLayout mTabHistory;
    protected CheckableEvenRelativeLayout mTabTeam;
    /**
     * Stays zero when the fragment was created without an "ID" argument, and the adapter is then
     * built with match id 0.
     */
    protected long mMatchId;

    public static TabletMatchCenterSoccerDetailFragment newInstance(long matchId) {
        Bundle bundle = new Bundle();
        bundle.putLong("ID", matchId);
        final TabletMatchCenterSoccerDetailFragment frag = new TabletMatchCenterSoccerDetailFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("ID")) {
            mMatchId = getArguments().getLong("ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (CustomViewPager) findViewById(R.id.viewPager);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(getPagerAdapter());
        mTabStats = (CheckableEvenRelativeLayout) findViewById(R.id.tab_stats);
        mTabStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0, true);
            }
        });
        mTabHistory = (CheckableEvenRelativeLayout) findViewById(R.id.tab_history);
        mTabHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1, true);
            }
        });
        mTabTeam = (CheckableEvenRelativeLayout) findViewById(R.id.tab_team);
        mTabTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2, true);
            }
        });
        ActivityHelper.startLoaderAnimation(getView());
    }

    /**
     * Builds the adapter on the first call and returns that same instance on every later call,
     * including when the view is rebuilt. It relies on mMatchId having been read in onCreate,
     * because the id is fixed into the adapter when it is created.
     */
    protected NetcoFragmentPagerAdapter getPagerAdapter() {
        if (mAdapter == null) {
            mAdapter = new TabletMatchCenterSoccerDetailPagerAdapter(getChildFragmentManager(), mMatchId);
        }
        return mAdapter;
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 map to the stats and history tabs, and every other position, including
        // any above 2, selects the team tab.
        if (position == 0) {
            updateButtons(R.id.tab_stats);
        } else if (position == 1) {
            updateButtons(R.id.tab_history);
        } else {
            updateButtons(R.id.tab_team);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }

    /**
     * If the requested tab is not yet checked, the pager is moved to that tab's page first. Each
     * tab is then checked only when its view id equals tabId, so for any of the three ids exactly
     * one tab ends up checked; for example, tab_history checks the history tab and unchecks the
     * other two.
     */
    private void updateButtons(int tabId) {
        if (tabId == R.id.tab_stats && !mTabStats.isChecked()) {
            mViewPager.setCurrentItem(0);
        } else if (tabId == R.id.tab_history && !mTabHistory.isChecked()) {
            mViewPager.setCurrentItem(1);
        } else if (tabId == R.id.tab_team && !mTabTeam.isChecked()) {
            mViewPager.setCurrentItem(2);
        }
        mTabStats.setChecked(tabId == mTabStats.getId());
        mTabHistory.setChecked(tabId == mTabHistory.getId());
        mTabTeam.setChecked(tabId == mTabTeam.getId());
    }

    public void setSoccerFeed(SoccerFeed soccerFeed) {
        // The view is switched before the adapter check, so this step runs even when no adapter
        // exists yet. A feed that arrives before onViewCreated is not kept by this fragment.
        Util.switchViewSwitcher(this);
        if (mAdapter != null) {
            mAdapter.setSoccerFeed(soccerFeed);
        }
    }

    public void setError() {
        Util.setNoResults(this);
    }
}
