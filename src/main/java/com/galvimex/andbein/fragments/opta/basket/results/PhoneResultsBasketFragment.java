/*
 * Shows basketball rounds for one ribbon as pages in a ViewPager with tabs from a
 * TabPageIndicator. onViewCreated wires the pager to an adapter with an empty rounds bundle,
 * starts the loader, requests the rounds and registers an auto-refresh with the same request
 * bundle. A successful reply hands the rounds bundle to the pager adapter and refreshes the tabs,
 * while a missing result or a failure shows the no-results state. setRibbonId switches league and
 * reloads, and onResume reloads only after the fragment has been paused.
 */
package com.galvimex.andbein.fragments.opta.basket.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.basket.PhoneResultsBasketAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class PhoneResultsBasketFragment extends NetcoDataFragment {

	protected int mRibbonId;
	protected TabPageIndicator mIndicator;
	protected ViewPager mPager;
	protected PagerAdapter mAdapter;
	protected ViewSwitcher mViewSwitcher;
	protected AppSettings.LEAGUES mLeague;

	public static Fragment newInstance(final int ribbonId) {
		Bundle b = new Bundle();
		b.putInt("ID", ribbonId);
		PhoneResultsBasketFragment r = new PhoneResultsBasketFragment();
		r.setArguments(b);
		return r;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRibbonId = getArguments().getInt("ID");
		mLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_results_basket_phone, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
		mIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		mPager = (ViewPager) findViewById(R.id.viewPager);
		// The pager starts with an empty rounds bundle so it has an adapter before any data
		// arrives.
		mAdapter = getResultsAdapter(new Bundle());

		mPager.setAdapter(mAdapter);
		mIndicator.setViewPager(mPager);

		ActivityHelper.startLoaderAnimation(mViewSwitcher);

		makeRequest();

		addAutoRefresh();
	}

	/**
	 * Overridden by TabletResultsBasketFragment, so everything else in this class stays shared
	 * between phone and tablet.
	 */
	protected PagerAdapter getResultsAdapter(Bundle rounds) {
		return new PhoneResultsBasketAdapter(getChildFragmentManager(), getActivity(), mRibbonId, rounds);
	}

	/**
	 * Uses the same rounds bundle and worker type as makeRequest, so refreshes go through
	 * onRequestFinishedSuccess like the first load.
	 */
	protected void addAutoRefresh() {
		if (getActivity() != null && mLeague != null) {
			addAutoRefresh(RequestManagerHelper.getRoundsBundle(mRibbonId, mLeague.getOptaId(getActivity())), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.OPTA_GET_BASKET_ROUNDS);
		}
	}

	/**
	 * Without an activity or a league no request is sent and the view keeps its current state.
	 */
	public void makeRequest() {
		if (getActivity() != null && mLeague != null) {
			loadRequest(DataService.WORKER_TYPE.OPTA_GET_BASKET_ROUNDS, RequestManagerHelper.getRoundsBundle(mRibbonId, mLeague.getOptaId(getActivity())));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// onViewCreated already sends the first request, so a reload here is needed only when
		// returning from a pause.
		if (mHasBeenPaused) {
			makeRequest();
		}
	}

	/**
	 * Changing the ribbon derives its league again, reloads the rounds and shows the loading state.
	 */
	public void setRibbonId(int ribbonId) {
		mRibbonId = ribbonId;
		mLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);

		makeRequest();
		addAutoRefresh();
		Util.setLoadingViewSwitcher(mViewSwitcher);
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {

		case OPTA_GET_BASKET_ROUNDS:
			Bundle result = payload.getBundle("result");
			if (result != null) {
				Util.switchViewSwitcher(PhoneResultsBasketFragment.this);
				// onViewCreated normally sets mAdapter, in which case the rounds go to the
				// existing adapter and the indicator is told to rebuild its tabs.
				if (mAdapter == null) {
					mAdapter = getResultsAdapter(result);

					mPager.setAdapter(mAdapter);
					mIndicator.setViewPager(mPager);
				} else {
					((PhoneResultsBasketAdapter) mAdapter).setRounds(result);
					mIndicator.notifyDataSetChanged();
				}
			} else {
				Util.setNoResults(mViewSwitcher);
			}

			// When mIsArabic is set the pager jumps to its last page, for example index 4 when the
			// adapter has 5 pages.
			if (mIsArabic) {
				mPager.setCurrentItem(mAdapter.getCount() - 1);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
		
		case OPTA_GET_BASKET_ROUNDS:
			Util.setNoResults(mViewSwitcher);
			break;
			
		default:
			break;
		}
	}
}
