/*
 * Shows the daily results of several leagues in one tabbed pager and keeps them refreshed.
 * onCreate reads the ribbon ids, wires the pager, tab indicator and loading switcher, then sends
 * one request for all ids and registers it for auto refresh. The result bundle holds one
 * ContentBody per ribbon id; onRequestFinishedSuccess collects them into mData, passes the list to
 * the adapter, scans all match periods to choose a starting tab, and swaps the loader for the
 * content or a no-results view.
 */
package com.galvimex.andbein.phone;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.bo.opta.f26.ContentBody;
import com.galvimex.andbein.bo.opta.f26.Result;
import com.galvimex.andbein.bo.opta.f26.Results;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.TabletLiveScorePagerAdapter;
import com.galvimex.utils.pagertransformer.DepthPageTransformer;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class LiveScoreActivity extends NetcoDataUpActivity {
    //@extra:intArray IDS
    protected int[] mRibbonIds = new int[0];

    protected ViewPager mViewPager;
    protected TabPageIndicator mTabPageIndicator;

    protected ViewSwitcher mViewSwitcher;

    /**
     * One ContentBody for each requested league that came back, in the order of mRibbonIds; null
     * until the first successful load.
     */
    protected ArrayList<ContentBody> mData;

    protected PagerAdapter mPagerAdapter;

    /**
     * Each result's period is compared with these values ignoring case; a period equal to none of
     * the four counts as a match in progress.
     */
    public static final String PREMATCH = "PreMatch";
    public static final String POSTMATCH = "PostMatch";
    public static final String FULLTIME = "Full Time";
    public static final String ABANDONED = "Abandoned";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("IDS"))
        {
            mRibbonIds = getIntent().getExtras().getIntArray("IDS");
        }
        mViewPager = (ViewPager)findViewById(R.id.viewPager);
        mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        mPagerAdapter = getPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mTabPageIndicator.setViewPager(mViewPager);

        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        ActivityHelper.startLoaderAnimation(mViewSwitcher);

        makeRequest();
        addAutoRefresh();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_live_score);
    }

    protected void addAutoRefresh() {
        addAutoRefresh(
                RequestManagerHelper
                        .getRibbonIdsBundle(mRibbonIds),
                        ActivityHelper
                                .getAutoRefreshPeriod(LiveScoreActivity.this),
                DataService.WORKER_TYPE.OPTA_GET_ALL_LEAGUE_RESULTS_DAY);
    }

    protected PagerAdapter getPagerAdapter() {
        // mData is still null on first creation; the adapter receives the list later through
        // setData.
        return new TabletLiveScorePagerAdapter(this, getSupportFragmentManager(), mData);
    }

    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_ALL_LEAGUE_RESULTS_DAY, RequestManagerHelper
                .getRibbonIdsBundle(mRibbonIds));
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle resultData) {
        switch (type) {
            case OPTA_GET_ALL_LEAGUE_RESULTS_DAY:
                if (resultData != null) {
                    mData = new ArrayList<ContentBody>();
                    for(int i : mRibbonIds) {
                        // Each league's body is stored under its ribbon id as a string key; ids
                        // with no body are skipped, so for IDS {5, 8} with only key "8" present
                        // mData holds a single body.
                        ContentBody content = resultData.getParcelable(String.valueOf(i));
                        if(content != null)
                        {
                            mData.add(content);
                        }
                    }
                    ((TabletLiveScorePagerAdapter)mPagerAdapter).setData(mData);
                    mTabPageIndicator.notifyDataSetChanged();

                    if(mData != null) {
                        boolean fixture = false;
                        boolean live = false;
                        // The period scan covers every league: PreMatch sets fixture, and any
                        // period outside the four constants sets live.
                        for (ContentBody content : mData) {
                            for (int i = 0; i < content.results.size(); i++) {
                                Results results = content.results.get(i);
                                for (int j = 0; j < results.result.size(); j++) {
                                    Result result = results.result.get(j);
                                    if (result != null && result.attributes.period.equalsIgnoreCase(PREMATCH))
                                        fixture = true;
                                    if (result != null && !result.attributes.period.equalsIgnoreCase(POSTMATCH) && !result.attributes.period.equalsIgnoreCase(FULLTIME) && !result.attributes.period.equalsIgnoreCase(PREMATCH) && !result.attributes.period.equalsIgnoreCase(ABANDONED)) {
                                        live = true;
                                        break;
                                    }
                                }
                                // This break leaves only the current league's loop; later leagues
                                // are still scanned but cannot clear live.
                                if (live)
                                    break;
                            }
                        }
                        // With exactly three pages, a live match in any league opens page 1,
                        // otherwise a fixture opens page 2; other page counts keep the current
                        // page.
                        if (mPagerAdapter != null && mPagerAdapter.getCount() == 3) {
                            if (live)
                                mViewPager.setCurrentItem(1);
                            else if (fixture)
                                mViewPager.setCurrentItem(2);
                        }
                    }
                }
                // Checked even when resultData is null, so the loader is replaced based on the
                // pages the adapter already has.
                if (mPagerAdapter.getCount() != 0) {
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    Util.setNoResults(mViewSwitcher);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle resultData) {
        switch (type) {
            case OPTA_GET_ALL_LEAGUE_RESULTS_DAY:
                // Errors for other worker types are ignored.
                Util.setNoResults(mViewSwitcher);
                break;
        }
    }
}
