/*
 * Shows cup standings as a pager with one tab per round. onViewCreated connects the adapter from
 * getPagerAdapter to the ViewPager and its TabPageIndicator and shows a loader in the
 * ViewSwitcher. It then requests the GENERAL standings for mRibbonId and registers an auto-refresh
 * with the same bundle. onRequestFinishedSuccess passes the "rounds" list and the whole payload to
 * the adapter, then switches to content or no-results, and errors go straight to no-results.
 * setRibbonId repeats the request and the auto-refresh registration for a new id.
 */
package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.opta.f3.Round;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.soccer.PhoneStandingsSoccerCupPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Collections;

public class PhoneStandingsSoccerCupFragment extends NetcoDataFragment {

    public static final int DEFAULT_ID = R.id.ribbon_menu_ligue1;

    protected ViewPager mViewPager;
    protected TabPageIndicator mTabPageIndicator;
    protected PagerAdapter mPagerAdapter;
    protected int mRibbonId;
    protected ViewSwitcher mViewSwitcher;

    /**
     * Stores ribbonId under "ID", the key onCreate reads back into mRibbonId.
     */
    public static Fragment newInstance(int ribbonId) {
        Bundle args = new Bundle();
        args.putInt("ID", ribbonId);
        Fragment frg = new PhoneStandingsSoccerCupFragment();
        frg.setArguments(args);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRibbonId = getArguments().getInt("ID");
    }

    /**
     * The empty body means this fragment applies no action bar settings of its own.
     */
    @Override
    protected void setActionBar(ActionBar actionBar) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_standings_football_cup_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        mPagerAdapter = getPagerAdapter();
        // The adapter is set before setViewPager because the indicator builds its tabs from the
        // pager's adapter.
        mViewPager.setAdapter(mPagerAdapter);
        mTabPageIndicator.setViewPager(mViewPager);

        // mViewSwitcher is assigned before makeRequest so the request callbacks and setRibbonId
        // can use it.
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher2);
        ActivityHelper.startLoaderAnimation(mViewSwitcher);
        makeRequest();
        this.addAutoRefresh();
    }

    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getStandingsBundle(RequestManagerHelper.STANDINGS_TYPES.GENERAL, mRibbonId), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.OPTA_GET_STANDINGS_SOCCER);
    }

    /**
     * The tablet subclass overrides this hook, and the result has to be assignable to
     * PhoneStandingsSoccerCupPagerAdapter because onRequestFinishedSuccess casts mPagerAdapter to
     * that type.
     */
    protected PagerAdapter getPagerAdapter() {
        return new PhoneStandingsSoccerCupPagerAdapter(getChildFragmentManager(), getActivity(), null, null);
    }

    protected void makeRequest() {
    	loadRequest(DataService.WORKER_TYPE.OPTA_GET_STANDINGS_SOCCER, RequestManagerHelper.getStandingsBundle(RequestManagerHelper.STANDINGS_TYPES.GENERAL, mRibbonId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests only when coming back from a pause, since onViewCreated made the first
        // request.
        if (mHasBeenPaused) {
            makeRequest();
        }
    }

    /**
     * Expects onViewCreated to have run, because mViewSwitcher is null until then.
     */
    public void setRibbonId(int ribbonId) {
        mRibbonId = ribbonId;
        makeRequest();
        this.addAutoRefresh();
        Util.setLoadingViewSwitcher(mViewSwitcher);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    	switch (workerType) {
    	case OPTA_GET_STANDINGS_SOCCER:
            ArrayList<Round> list = payload.getParcelableArrayList("rounds");
            // When mIsArabic is set, the rounds are reversed in place and the last tab is
            // selected, so that tab shows the round the payload listed first. For example, [R1,
            // R2, R3] becomes [R3, R2, R1] and item 2 (R1) is selected.
            if (mIsArabic) {
                Collections.reverse(list);
            }
            ((PhoneStandingsSoccerCupPagerAdapter) mPagerAdapter).setData(list, payload);
            mTabPageIndicator.notifyDataSetChanged();
            if (mIsArabic) {
                mTabPageIndicator.setCurrentItem(mPagerAdapter.getCount() - 1);
            }
        	// Child 1 of the switcher holds the content, and an adapter with zero pages shows the
        	// no-results state instead.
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
    	switch (workerType) {
    	case OPTA_GET_STANDINGS_SOCCER:
    		Util.setNoResults(mViewSwitcher);
    		break;
		default:
			break;
    	}
    }

}
