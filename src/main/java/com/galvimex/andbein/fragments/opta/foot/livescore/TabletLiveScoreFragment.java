/*
 * Shows day results for several league ribbons in a tabbed pager, fetches them in one request, and
 * refreshes them periodically and after a pause. onViewCreated wires the pager, indicator and
 * loader, then calls the getPagerAdapter, makeRequest and addAutoRefresh hooks, which the
 * single-league subclass overrides. Each successful response rebuilds mData from the payload in
 * ribbon-id order, hands it to the pager adapter and picks the live or fixture page. The view
 * switcher starts on the loader animation and ends on the pager or a no-results view.
 */
package com.galvimex.andbein.fragments.opta.foot.livescore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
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

public class TabletLiveScoreFragment extends NetcoDataFragment {

    protected ViewPager mViewPager;
    protected PagerAdapter mPagerAdapter;
    protected TabPageIndicator mTabPageIndicator;
    protected ViewSwitcher mViewSwitcher;
    /**
     * Results per ribbon, in mRibbonIds order; ribbons missing from the response are skipped, so
     * positions can differ from those in mRibbonIds.
     */
    protected ArrayList<ContentBody> mData;
    protected TextView mHeader;
    /**
     * Ribbon ids from the "IDS" argument; with the empty default, no ribbons are queried or read
     * from the payload.
     */
    protected int[] mRibbonIds = new int[] { };
    /**
     * Period names, compared ignoring case, that decide whether a match is finished, upcoming or
     * live; subclasses use them in their own page choice.
     */
    public static final String ABANDONED = "Abandoned";
    public static final String FULLTIME = "Full Time";
    public static final String POSTMATCH = "PostMatch";
    public static final String PREMATCH = "PreMatch";

    /**
     * Stores the ribbon ids as an int array under "IDS", in the order given.
     */
    public static Fragment newInstance(int... ribbonIds) {
        Bundle b = new Bundle();
        b.putIntArray("IDS", ribbonIds);
        Fragment frag = new TabletLiveScoreFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("IDS")) {
                mRibbonIds = getArguments().getIntArray("IDS");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_live_score, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHeader = (TextView) findViewById(R.id.header);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        // mData must exist before getPagerAdapter runs, because the adapter is built around it;
        // the adapter must be set on the pager before the indicator is attached.
        mData = new ArrayList<>();
        mPagerAdapter = getPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mTabPageIndicator.setViewPager(mViewPager);
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        // The loader shows until a response handler switches to the pager or to the no-results
        // view.
        ActivityHelper.startLoaderAnimation(mViewSwitcher);
        makeRequest();
        addAutoRefresh();
    }

    /**
     * Periodic refresh of the all-leagues request for the same ribbon ids, at the activity's
     * refresh period.
     */
    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getRibbonIdsBundle(mRibbonIds),
                       ActivityHelper.getAutoRefreshPeriod(getActivity()),
                       DataService.WORKER_TYPE.OPTA_GET_ALL_LEAGUE_RESULTS_DAY);
    }

    protected PagerAdapter getPagerAdapter() {
        return new TabletLiveScorePagerAdapter(getActivity(), getChildFragmentManager(), mData);
    }

    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_ALL_LEAGUE_RESULTS_DAY, RequestManagerHelper.getRibbonIdsBundle(mRibbonIds));
    }

    /**
     * Requests again only when the inherited mHasBeenPaused flag is set; otherwise the request
     * made in onViewCreated is relied on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mHasBeenPaused) {
            makeRequest();

        }
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case OPTA_GET_ALL_LEAGUE_RESULTS_DAY:
                if (payload != null) {
                    // Each ribbon's results are read from the payload under its id as a string;
                    // for example, ids 3, 7, 9 with 7 absent give a two-entry list for 3 and 9.
                    mData = new ArrayList<>();
                    for (int ribbonId : mRibbonIds) {
                        ContentBody contentBody = payload.getParcelable(String.valueOf(ribbonId));
                        if (contentBody != null) {
                            mData.add(contentBody);
                        }
                    }
                    ((TabletLiveScorePagerAdapter) mPagerAdapter).setData(mData);

                    if (mData != null) {
                        // Scans every league for live matches (period not PostMatch, Full Time,
                        // PreMatch or Abandoned) and fixtures (PreMatch). The breaks only leave
                        // the current league's loops, so later leagues are still scanned, but once
                        // either flag is true it is never reset.
                        boolean hasLive = false;
                        boolean hasFixture = false;
                        for (ContentBody contentBody : mData) {
                            for (int i = 0; i < contentBody.results.size(); i++) {
                                Results results = contentBody.results.get(i);
                                for (int j = 0; j < results.result.size(); j++) {
                                    Result result = results.result.get(j);
                                    if (result != null) {
                                        if (result.attributes.period.equalsIgnoreCase(PREMATCH)) {
                                            hasFixture = true;
                                        }
                                        if (!result.attributes.period.equalsIgnoreCase(POSTMATCH) && !result.attributes.period.equalsIgnoreCase(FULLTIME) && !result.attributes.period.equalsIgnoreCase(PREMATCH) && !result.attributes.period.equalsIgnoreCase(ABANDONED)) {
                                            hasLive = true;
                                            break;
                                        }
                                    }
                                }
                                if (hasLive) break;
                            }
                        }
                        // Only with exactly three pages: page 1 when any league has a live match,
                        // else page 2 when any has a fixture, else the current page stays.
                        if ((mPagerAdapter != null) && (mPagerAdapter.getCount() == 3)) {
                            if (hasLive) {
                                mViewPager.setCurrentItem(1);
                            } else if (hasFixture) {
                                mViewPager.setCurrentItem(2);
                            }
                        }
                    }
                    // Tabs are refreshed after the adapter receives new data so they follow its
                    // pages.
                    mTabPageIndicator.notifyDataSetChanged();
                }
                // Reached even with a null payload; an empty adapter leads to the no-results view.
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
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

        // A failed all-leagues request shows the no-results view; other worker types are ignored.
        switch (workerType) {
            case OPTA_GET_ALL_LEAGUE_RESULTS_DAY:
                Util.setNoResults(mViewSwitcher);
                break;

            default:
                break;
        }
    }
}
