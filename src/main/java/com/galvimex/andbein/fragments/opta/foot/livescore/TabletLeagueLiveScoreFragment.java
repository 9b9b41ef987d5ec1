/*
 * Shows the live-score pager for one league ribbon. It reuses the parent live-score fragment's
 * layout, lifecycle and page choice, but requests day results for a single ribbon id. The parent's
 * onViewCreated calls the overridden getPagerAdapter, makeRequest and addAutoRefresh hooks, so
 * mRibbonId must already be read in onCreate. Each successful response hands the whole ContentBody
 * to the pager adapter and refreshes the tab indicator. The current page then moves to the live or
 * fixture page, depending on the match periods.
 */
package com.galvimex.andbein.fragments.opta.foot.livescore;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.bo.opta.f26.ContentBody;
import com.galvimex.andbein.bo.opta.f26.Result;
import com.galvimex.andbein.bo.opta.f26.Results;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.pageradapter.TabletLeagueLiveScorePagerAdapter;

public class TabletLeagueLiveScoreFragment extends TabletLiveScoreFragment {

    /**
     * Ribbon id read from the "ID" argument; it stays 0 when the argument is absent.
     */
    protected int mRibbonId;
    /**
     * Latest league results; null until a successful response arrives, and passed as-is to any
     * pager adapter built before then.
     */
    protected ContentBody mContentBody;

    public static Fragment newInstance(int ribbonId) {
        Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        Fragment frag = new TabletLeagueLiveScoreFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("ID")) {
                mRibbonId = getArguments().getInt("ID");
            }
        }
    }

    /**
     * Puts the matching league's icon at the start of the header: on the left for left-to-right
     * text, on the right when mIsArabic is set. Only the first league whose ribbon id matches is
     * used; with no match the header is left unchanged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (AppSettings.LEAGUES league : AppSettings.LEAGUES.values()) {
            if (mRibbonId == league.getRibbonId()) {
                Drawable img = getResources().getDrawable(league.getDrawableId());
                if (!mIsArabic) {
                    mHeader.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else {
                    mHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                }
                break;
            }
        }
    }

    /**
     * Registers periodic refresh of the single-league request, in place of the parent's
     * all-leagues request, at the activity's refresh period.
     */
    @Override
    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getRibbonIdBundle(mRibbonId),
                       ActivityHelper.getAutoRefreshPeriod(getActivity()),
                       DataService.WORKER_TYPE.OPTA_GET_LEAGUE_RESULTS_DAY);
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        return new TabletLeagueLiveScorePagerAdapter(getActivity(), getChildFragmentManager(), mRibbonId, mContentBody);
    }

    /**
     * Requests one day of results for this ribbon only; the response arrives in
     * onRequestFinishedSuccess under the key "result".
     */
    @Override
    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_LEAGUE_RESULTS_DAY,
                    RequestManagerHelper.getRibbonIdBundle(mRibbonId));
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case OPTA_GET_LEAGUE_RESULTS_DAY:
                if (payload != null) {
                    mContentBody = payload.getParcelable("result");
                    if (mContentBody != null) {
                        ((TabletLeagueLiveScorePagerAdapter) mPagerAdapter).setData(mContentBody);
                        mTabPageIndicator.notifyDataSetChanged();
                        // A match counts as live when its period is none of PostMatch, Full Time,
                        // PreMatch or Abandoned, compared ignoring case. Both loops stop at the
                        // first live match, so hasFixture may stay false; this is harmless because
                        // live takes priority. Example: periods PreMatch then SecondHalf set
                        // hasFixture, then hasLive, and select page 1.
                        boolean hasLive = false;
                        boolean hasFixture = false;
                        for (int i = 0; i < mContentBody.results.size(); i++) {
                            Results results = mContentBody.results.get(i);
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
                        // Page jumps apply only when the adapter has exactly three pages: index 1
                        // for a live match, else index 2 for a fixture, else the current page is
                        // kept.
                        if ((mPagerAdapter != null) && (mPagerAdapter.getCount() == 3)) {
                            if (hasLive) {
                                mViewPager.setCurrentItem(1);
                            } else if (hasFixture) {
                                mViewPager.setCurrentItem(2);
                            }
                        }
                    }
                }
                // Runs even when the payload or body is null, so the loader is always replaced by
                // either the pager or the no-results view.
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

        // A failed single-league request replaces the loader with the no-results view; other
        // worker types are ignored.
        switch (workerType) {
            case OPTA_GET_LEAGUE_RESULTS_DAY:
                Util.setNoResults(mViewSwitcher);
                break;

            default:
                break;
        }
    }
}
