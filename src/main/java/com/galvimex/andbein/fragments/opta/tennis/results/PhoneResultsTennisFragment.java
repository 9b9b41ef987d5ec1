/*
 * Standalone phone screen that shows tennis results as swipeable pages under a tab indicator.
 * onViewCreated wires the pager, adapter and indicator, starts the loader, and then requests data
 * and schedules auto-refresh. The views must exist before the request because the callbacks use
 * them. On success, the round list goes to the pager adapter. The indicator jumps to the position
 * sent by the server until the user selects a page, and then the screen shows either content or no
 * results. setRibbonId and onResume after a pause both send the request again.
 */
package com.galvimex.andbein.fragments.opta.tennis.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.opta.tennis.TennisRound;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.tennis.PhoneResultsTennisPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class PhoneResultsTennisFragment extends NetcoDataFragment implements ViewPager.OnPageChangeListener {

    protected PagerAdapter mPagerAdapter;
    protected TabPageIndicator mTabPageIndicator;
    protected ViewPager mViewPager;
    protected ViewAnimator mViewSwitcher;
    /**
     * Set the first time a page is selected and never reset. After that, refreshed data no longer
     * moves the indicator to the server's position.
     */
    private boolean mHasPageChanged = false;
    /**
     * Ribbon id from the "ID" argument, replaceable through setRibbonId.
     */
    protected int mRibbonId;

    public static Fragment newInstance(final int ribbonId) {
        Bundle bundle = new Bundle();
        // Put your arguments
        bundle.putInt("ID", ribbonId);
        PhoneResultsTennisFragment frag = new PhoneResultsTennisFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRibbonId = getArguments().getInt("ID");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_results_tennis, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        // getPagerAdapter is an overridable factory, but onRequestFinishedSuccess casts the
        // adapter to PhoneResultsTennisPagerAdapter.
        mPagerAdapter = getPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mTabPageIndicator.setViewPager(mViewPager);
        mTabPageIndicator.setOnPageChangeListener(this);
        mViewSwitcher = (ViewAnimator) findViewById(R.id.viewSwitcher2);
        // The loader is shown before the request goes out and is replaced when a success or error
        // callback switches the view.
        ActivityHelper.startLoaderAnimation(mViewSwitcher);
        // Sent only after every view field above is set, because the result callbacks use
        // mViewSwitcher and mTabPageIndicator.
        makeRequest();
        addAutoRefresh();
    }

    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getTennisResultsBundle(mRibbonId),
                ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_RESULTS_TENNIS);
    }

    protected PagerAdapter getPagerAdapter() {
        return new PhoneResultsTennisPagerAdapter(getChildFragmentManager(), getActivity());
    }

    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_TENNIS,
                RequestManagerHelper.getTennisResultsBundle(mRibbonId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when mHasBeenPaused is true, so a normal first resume does not repeat the
        // request from onViewCreated.
        if (mHasBeenPaused) {
            makeRequest();
        }
    }

    /**
     * Sets the ribbon id and reloads the results.
     * 
     * @param ribbonId the new ribbon id
     */
    public void setRibbonId(final int ribbonId) {
        // The new id must be stored first, because makeRequest and addAutoRefresh both build their
        // bundles from mRibbonId.
        mRibbonId = ribbonId;
        makeRequest();
        addAutoRefresh();
        // Puts the switcher back into its loading state until the reloaded results arrive.
        Util.setLoadingViewSwitcher(mViewSwitcher);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, final Bundle resultData) {
        switch (workerType) {
            case OPTA_GET_RESULTS_TENNIS:
                ArrayList<TennisRound> list = resultData.getParcelableArrayList("result");
                if (list == null || list.size() == 0) {
                    mViewSwitcher.setDisplayedChild(2);
                    return;
                }
                final int position = resultData.getInt("position");
                ((PhoneResultsTennisPagerAdapter) mPagerAdapter).setData(list);
                // The indicator rebuilds its tabs from the adapter's new page count before any
                // page is selected.
                mTabPageIndicator.notifyDataSetChanged();
                if (!mHasPageChanged) {
                    // The page is selected now and again in a Runnable posted to the switcher. The
                    // second call reapplies it after queued layout work. For example, position 3
                    // with five rounds lands on the fourth tab.
                    mTabPageIndicator.setCurrentItem(position);
                    mViewSwitcher.post(new Runnable() {
                        @Override
                        public void run() {
                            mTabPageIndicator.setCurrentItem(position);
                        }
                    });
                }
                mTabPageIndicator.notifyDataSetChanged();
                // The page count is checked after the adapter has the data; if the adapter reports
                // no pages, the no-results view is shown.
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
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, final Bundle resultData) {
        switch (workerType) {
            case OPTA_GET_RESULTS_TENNIS:
                // Any failure of the tennis request shows the no-results state; other worker types
                // are ignored.
                Util.setNoResults(mViewSwitcher);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Records that a page was selected, which stops later results from forcing the server's
        // position.
        mHasPageChanged = true;
    }
}
