/*
 * Pager version of the soccer results screen, with one page per match day and a tab indicator on
 * top. It reuses the request and view handling of the cup standings fragment it extends. It loads
 * results for the ribbon id, feeds the whole match-day list to a PhoneResultsSoccerPagerAdapter,
 * and moves the indicator to the position sent with the response. In Arabic mode the list is
 * reversed and the position mirrored, so pages run right to left. A flag set on page selection
 * stops later refreshes from moving the pager.
 */
package com.galvimex.andbein.fragments.opta.foot.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerCupFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.pageradapter.soccer.results.PhoneResultsSoccerPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class PhoneResultsSoccerFragment extends PhoneStandingsSoccerCupFragment
        implements ViewPager.OnPageChangeListener{
    /**
     * Becomes true once the indicator reports a page selection and never resets. After that,
     * refreshes leave the current page where it is.
     */
    private boolean mHasPageChanged = false;

    /**
     * @param id
     * @return new fragment
     */
    public static Fragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Fragment fragment = new PhoneResultsSoccerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // The adapter starts with no data (null); setData fills it when results arrive.
        return new PhoneResultsSoccerPagerAdapter(
                getChildFragmentManager(), getActivity(), null, mRibbonId);
    }

    @Override
    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_SOCCER,
                RequestManagerHelper.getRibbonIdBundle(mRibbonId));
    }

    @Override
    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getRibbonIdBundle(mRibbonId),
                ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_RESULTS_SOCCER);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on the indicator so that page selections reach onPageSelected.
        mTabPageIndicator.setOnPageChangeListener(this);
    }

    /**
     * This method is called when the request for the results is finished.
     * We handle the response here.
     * @param type the type of the finished request
     * @param data the data request
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle data) {
        switch (type) {
            case OPTA_GET_RESULTS_SOCCER:
            case OPTA_GET_RESULTS_RUGBY:
                ArrayList<MatchDay> result = data.getParcelableArrayList("result");
                int position = data.getInt("position");
                if (mIsArabic) {
                    // Reversed before setData so the adapter's pages follow the right-to-left
                    // order.
                    Collections.reverse(result);
                }
                ((PhoneResultsSoccerPagerAdapter) mPagerAdapter).setData(result);
                // Mirrors the index in Arabic mode. With 5 pages and position 1, finalPos is 5 - 1
                // - 1 = 3, which is the same match day in the reversed list.
                final int finalPos = mIsArabic ? (mPagerAdapter.getCount() - 1 - position) : position;
                // The indicator is refreshed before setCurrentItem so it knows the new page count.
                mTabPageIndicator.notifyDataSetChanged();
                if (!mHasPageChanged) {
                    mTabPageIndicator.setCurrentItem(finalPos);
                    // The jump is repeated in a posted runnable, which runs after the view work
                    // already queued on the main thread.
                    mViewSwitcher.post(new Runnable() {
                        @Override
                        public void run() {
                            mTabPageIndicator.setCurrentItem(finalPos);
                        }
                    });
                }
                // An empty list leaves zero pages and shows the no-results view instead of the
                // content child.
                if (mPagerAdapter.getCount() != 0) {
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    Util.setNoResults(mViewSwitcher);
                }
                break;
        }
    }

    /**
     * This method is called when the request for the results fails.
     * @param type the type of the failed request
     * @param data the data request
     */
    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle data) {
        switch (type) {
            case OPTA_GET_RESULTS_SOCCER:
            case OPTA_GET_RESULTS_RUGBY:
                Util.setNoResults(mViewSwitcher);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mHasPageChanged = true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
