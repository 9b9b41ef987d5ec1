/*
 * Builds the tablet home screen by inflating one layout and filling its containers with up to four
 * child fragments: ticker, videos, news and results. Each child is added once in onViewCreated
 * through the child fragment manager under its own tag. The tag lookup lets children restored by
 * the manager after recreation stand in place of new ones. The overridden hooks give the base
 * class this screen's action bar setup, ribbon id, tracking section and ad unit ids.
 */
package com.galvimex.andbein.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.fr.HomeVideosFragment;
import com.galvimex.andbein.fragments.fr.NewsFragment;
import com.galvimex.andbein.fragments.opta.foot.livescore.TabletLiveScoreFragment;
import com.galvimex.andbein.fragments.opta.handball.results.HomeTabletResultsHandBallFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

public class HomeTabletFragment extends NetcoDataFragment {

	/**
	 * These tags name the children in the child fragment manager, and onViewCreated checks them
	 * before adding anything; the SCHEDULE tag holds the results fragment from getResultsFragment.
	 */
	public static final String TICKER = "Ticker";

	public static final String VIDEOS = "VIDEOS";

	public static final String NEWS = "News";

	public static final String SCHEDULE = "Schedule";

	public static final String LOGIN = "Login";

	public static Fragment newInstance() {
		Fragment frag = new HomeTabletFragment();
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setActionBar(final ActionBar actionBar) {
		// The built-in title is hidden and custom views are allowed, so whatever custom view the
		// activity sets is what shows.
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_home_tablet, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final FragmentManager fragmentManager = getChildFragmentManager();
		// The ticker is added only when the inflated layout has containerTicker; the other three
		// blocks have no such check, so fgt_home_tablet must define containerVideos, containerNews
		// and containerSchedule.
		if (findViewById(R.id.containerTicker) != null && fragmentManager.findFragmentByTag(TICKER) == null) {
			final FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.containerTicker, getTickerFragment(), TICKER);
			transaction.commit();
		}
		// If a child with this tag already exists, as after a configuration change, adding again
		// would stack a second copy in the same container, so the block is skipped.
		if (fragmentManager.findFragmentByTag(VIDEOS) == null) {
			final FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.containerVideos, getVideosFragment(), VIDEOS);
			transaction.commit();
		}
		if (fragmentManager.findFragmentByTag(NEWS) == null) {
			final FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.containerNews, getNewsFragment(), NEWS);
			transaction.commit();
		}
		if (fragmentManager.findFragmentByTag(SCHEDULE) == null) {
			final FragmentTransaction transaction = fragmentManager.beginTransaction();
			// Each child goes in its own transaction and commit, so one being skipped never blocks
			// the others.
			transaction.replace(R.id.containerSchedule, getResultsFragment(), SCHEDULE);
			transaction.commit();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityHelper.checkSpinner(getActivity(), 0);
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
	}

	@Override
	protected int getRibbonId() {
		// The same ribbon id is handed to the videos, news and results children, so they all
		// report as the home menu entry.
		return R.id.ribbon_menu_home;
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
	}

	@Override
	protected String getEasyTrackerSectionTag() {
		return getString(R.string.ga_section_home);
	}

	@Override
	protected String getInterstitialAdId() {
		return getString(R.string.dfp_home_splash);
	}

	@Override
	protected String getAdId() {
		return getString(R.string.dfp_home_banner);
	}

	/**
	 * Because these factories are protected, a subclass can supply other children while
	 * onViewCreated keeps the tag and container handling.
	 */
	protected Fragment getTickerFragment() {
		return NetcoApplication.getTickerFragment(getActivity(), false);
	}

	protected Fragment getVideosFragment() {
		// The first argument joins two category ids with a comma; ids 12 and 34 would give
		// "12,34".
		return HomeVideosFragment.newInstance(getString(R.string.mobile_videos_category_id)
				+ "," + getString(R.string.mobile_news_category_id)
				, getString(R.string.home_videos_category_id)
				, getRibbonId()
				, getString(R.string.mobile_videos_category_id)
				, getString(R.string.mobile_news_category_id));
	}

	protected Fragment getTVScheduleFragment() {

		return TabletLiveScoreFragment.newInstance(
				R.id.ribbon_menu_ligue1,
				R.id.ribbon_menu_champions_league,
				R.id.ribbon_menu_ligue_europa,
				R.id.ribbon_menu_liga,
				R.id.ribbon_menu_premiere_league,
				R.id.ribbon_menu_bundesliga,
				R.id.ribbon_menu_serie_a,
				R.id.ribbon_menu_liga_sagres);
	}

	protected Fragment getNewsFragment() {
		return NewsFragment.newInstance(getString(R.string.home_news_category_id), getRibbonId());
	}

	protected Fragment getResultsFragment() {
		return HomeTabletResultsHandBallFragment.newInstance(getRibbonId());
	}
}
