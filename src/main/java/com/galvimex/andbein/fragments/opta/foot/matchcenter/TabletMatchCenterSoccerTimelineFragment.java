/*
 * Shows a match's live commentary timeline on a two-page pager, with two tab views that select and
 * mirror the current page. On view creation it builds the pager with an empty adapter, starts a
 * loader animation and requests the timeline for the match id taken from the arguments. A
 * successful response hands the commentary to the pager adapter, and an empty or failed one
 * switches to the no-results state. While the pages scroll, a transformer slides the visible rows
 * sideways by different amounts.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.soccer.matchcenter.TabletMatchCenterSoccerTimelinePagerAdapter;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.CustomViewPager;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

public class TabletMatchCenterSoccerTimelineFragment extends NetcoDataFragment implements ViewPager.OnPageChangeListener {

    protected NetcoFragmentPagerAdapter        mAdapter;

    protected CheckableEvenRelativeLayout      mTabAllEvent;

    protected CheckableEvenRelativeLayout      mTabMainEvent;

    /**
     * Read from the "ID" argument in `onCreate`; it stays 0 when the argument is absent, and both
     * the one-off request and the auto-refresh send it.
     */
    protected long                             mMatchId;

    protected CustomViewPager                  mViewPager;

    public static TabletMatchCenterSoccerTimelineFragment newInstance(final long matchId) {
        final Bundle bundle = new Bundle();
        bundle.putLong("ID", matchId);
        final TabletMatchCenterSoccerTimelineFragment frag = new TabletMatchCenterSoccerTimelineFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("ID")) {
            mMatchId = getArguments().getLong("ID");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_time_line_tablet, container, false);
    }

    /**
     * The listener and adapter are set before any tab can be tapped, so tapping a tab moves the
     * pager and `onPageSelected` then updates the tab check states. The request is sent only after
     * the views exist because its callbacks touch them.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (CustomViewPager) findViewById(R.id.viewPager);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(getPagerAdapter());
        mViewPager.setPageTransformer(true, new ZicZacTransformer());
        mTabAllEvent = (CheckableEvenRelativeLayout) findViewById(R.id.tab_all_events);
        mTabAllEvent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0, true);
            }
        });
        mTabMainEvent = (CheckableEvenRelativeLayout) findViewById(R.id.tab_main_event);
        mTabMainEvent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1, true);
            }
        });
        ActivityHelper.startLoaderAnimation(getView());
        makeRequest();
    }

    /**
     * Calls made before the view is created are dropped, not stored for later.
     */
    public void setEnableViewPager(boolean enableViewPager) {
        if (mViewPager != null) {
            mViewPager.setPagingEnabled(enableViewPager);
        }
    }

    /**
     * The adapter starts with no data and is kept in `mAdapter` so the timeline response can later
     * be pushed into it.
     */
    protected NetcoFragmentPagerAdapter getPagerAdapter() {
        mAdapter = new TabletMatchCenterSoccerTimelinePagerAdapter(getChildFragmentManager(), null);
        return mAdapter;
    }

    /**
     * Only the tab matching the given id ends up checked. The pager is moved only when that tab
     * was not already checked.
     */
    private void updateButtons(int id) {
        if (id == R.id.tab_all_events && !mTabAllEvent.isChecked()) {
            mViewPager.setCurrentItem(0);
        } else if (id == R.id.tab_main_event && !mTabMainEvent.isChecked()) {
            mViewPager.setCurrentItem(1);
        }
        mTabAllEvent.setChecked(id == mTabAllEvent.getId());
        mTabMainEvent.setChecked(id == mTabMainEvent.getId());
    }

    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_MATCH_CENTER_FOOT_TIMELINE, RequestManagerHelper.getMatchIdBundle(mMatchId));
    }

    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getMatchIdBundle(mMatchId),
                ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.OPTA_GET_MATCH_CENTER_FOOT_TIMELINE);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case OPTA_GET_MATCH_CENTER_FOOT_TIMELINE:
                // The loader is switched away before the result is checked, so both branches leave
                // the loading state.
                Util.switchViewSwitcher(this);
                Commentary result = payload.getParcelable("result");
                if (result != null) {
                    // The data is pushed only when the adapter is the timeline pager type; any
                    // other adapter ignores the result.
                    if (mAdapter instanceof TabletMatchCenterSoccerTimelinePagerAdapter) {
                        ((TabletMatchCenterSoccerTimelinePagerAdapter) mAdapter).setData(result);
                    }
                } else {
                    Util.setNoResults(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case OPTA_GET_MATCH_CENTER_FOOT_TIMELINE:
                Util.setNoResults(this);
                break;
            default:
                break;
        }
    }

    /**
     * For pages within one page-width of centre, with position between -1 and 1, each visible
     * row's text and bar are shifted by position times page width times 3 times the row's 1-based
     * rank, divided by the visible row count. For example, a page width of 800, position 0.5 and 4
     * visible rows gives 300 px for the first row and 1200 px for the fourth. Lower rows move
     * further, and at position 0 every row returns to 0.
     */
    public class ZicZacTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            // Shift each visible row sideways, lower rows further, while the page scrolls
            if (position <= 1.0f && position >= -1.0f) {
                ListView listView = (ListView) view.findViewById(R.id.list);
                if (listView != null) {
                    int firstVisibleRow = listView.getFirstVisiblePosition();
                    int lastVisibleRow = listView.getLastVisiblePosition();
                    // The rank `i` runs from 1 to `total`, so the last visible row always gets the
                    // full position times pageWidth times 3 shift.
                    int total = lastVisibleRow - firstVisibleRow + 1;
                    int i = 0;
                    for (int index = 0; index <= lastVisibleRow - firstVisibleRow; index++) {
                        View child = listView.getChildAt(index);
                        ++i;

                        // Rows without the item text or item bar view are skipped rather than
                        // failing.
                        if (child != null) {
                            View itemText = child.findViewById(R.id.itemText);
                            if (itemText != null) {
                                itemText.setTranslationX((position * pageWidth * 3 * i) / total);
                            }
                            View itemBar = child.findViewById(R.id.itemBar);
                            if (itemBar != null) {
                                itemBar.setTranslationX((position * pageWidth * 3 * i) / total);
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page 0 maps to the all-events tab and every other page to the main-event tab, which keeps
     * the tabs in sync with swipes as well as taps.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            updateButtons(R.id.tab_all_events);
        } else {
            updateButtons(R.id.tab_main_event);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
