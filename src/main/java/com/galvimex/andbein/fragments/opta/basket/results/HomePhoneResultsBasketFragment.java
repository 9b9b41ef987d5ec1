/*
 * Shows the phone home screen for a basketball category as a list of previous and next matches,
 * with a header that holds ticker, videos and news child fragments. makeRequest asks for the
 * league's matches, and onRequestFinishedSuccess or onRequestFinishedError decides between filling
 * the list and the no-results state. setAdapter builds the adapter and header on its first call
 * and only swaps data after that. The ribbon id and category id from the arguments are read in
 * onCreate and used by the request and by the child fragments.
 */
package com.galvimex.andbein.fragments.opta.basket.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.abstracts.NetcoListFragment;
import com.galvimex.andbein.adapters.basket.HomePhoneResultBasketAdapter;
import com.galvimex.andbein.bo.opta.basket_matches.Match;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.fr.NewsFragment;
import com.galvimex.andbein.fragments.fr.PagerVideosFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HomePhoneResultsBasketFragment extends NetcoListFragment {

	/**
	 * Tags for the three child fragments, so addHeader can find a child that already exists
	 * instead of adding a second copy.
	 */
	public static final String TICKER = "Ticker";
	public static final String VIDEOS = "VIDEOS";
	public static final String NEWS = "News";

	private String mCatId;
	protected int mRibbonId;
	private AppSettings.LEAGUES mLeague;

	/**
	 * The "categoryId" and "ID" keys must match the ones onCreate reads back.
	 */
	public static Fragment newInstance(final int ribbonId, String catId) {
		Bundle b = new Bundle();
		b.putString("categoryId", catId);
		b.putInt("ID", ribbonId);
		HomePhoneResultsBasketFragment r = new HomePhoneResultsBasketFragment();
		r.setArguments(b);
		return r;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRibbonId = getArguments().getInt("ID");
		mCatId = getArguments().getString("categoryId");

		// The league is derived once here; makeRequest uses it for the season request.
		mLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ActivityHelper.startLoaderAnimation(getView());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_home_results_motorsports, container, false);
	}

	/**
	 * Called from setAdapter only when the adapter is first created, so the header view is added
	 * before the list gets its adapter, which older ListView versions require.
	 */
	@Override
	public void addHeader() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View v = inflater.inflate(R.layout.header_home_category_phone, mListView, false);
		mListView.addHeaderView(v);

		FragmentManager fm = getChildFragmentManager();

		// The child FragmentManager restores children under their tags after the fragment is
		// recreated, so each child is added only when its tag is not found.
		if (fm.findFragmentByTag(TICKER) == null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.containerTicker, getTickerFragment(), TICKER);
			ft.commit();
		}

		if (fm.findFragmentByTag(VIDEOS) == null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.containerVideos, getVideosFragment(), VIDEOS);
			ft.commit();
		}

		if (fm.findFragmentByTag(NEWS) == null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.containerNews, getNewsFragment(), NEWS);
			ft.commit();
		}
	}

	private Fragment getTickerFragment() {
		return NetcoApplication.getTickerFragment(getActivity(), true);
	}

	protected Fragment getVideosFragment() {
		return PagerVideosFragment.newInstance(getString(R.string.latest_videos), mCatId, mRibbonId, R.drawable.picto_title_videos);
	}

	protected Fragment getNewsFragment() {
		return NewsFragment.newInstance(mCatId, mRibbonId);
	}

	@Override
	public ListAdapter createAdapter(ArrayList list) {
		HomePhoneResultBasketAdapter adapter = new HomePhoneResultBasketAdapter(getActivity(), list);
		return adapter;
	}

	@Override
	public void setViewVariables(View view) {

	}

	@Override
	public void makeRequest() {
		// The season bundle is built from the league's Opta id, which needs a live activity.
		loadRequest(DataService.WORKER_TYPE.OPTA_GET_BASKET_PREV_NEXT_MATCHES, RequestManagerHelper.getSeasonBundle(mLeague.getOptaId(getActivity())));
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		// A null payload is handled as a failure, which puts the view in the no-results state.
		if (payload == null) {
			onRequestFinishedError(workerType, null);
			return;
		}
		
		switch (workerType) {

		case OPTA_GET_BASKET_PREV_NEXT_MATCHES:

			ArrayList<Match> result = payload.getParcelableArrayList("result");
	        // Once detached from the activity nothing is shown. With no result an empty list is
	        // shown instead, so the loader is still swapped out.
	        if (getActivity() == null) {
	            break;
	        }
	        if (result == null) {
	            result = new ArrayList<Match>();
	            setAdapter(result);
	        } else {
	        	setAdapter(result);
	        }
			break;
			
		default:
			break;
		}
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
		
		case OPTA_GET_BASKET_PREV_NEXT_MATCHES:
			Util.setNoResults(HomePhoneResultsBasketFragment.this);
			break;
			
		default:
			break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * On the first call the adapter is created, the header is added and the list gets its adapter;
	 * later calls only replace the adapter's data, so the header is not added twice.
	 */
	@Override
	protected void setAdapter(ArrayList list) {
		// A null list is treated as empty, so the code below can read its size.
		if (list == null) {
			list = new ArrayList();
		}
		if (mAdapter == null) {
			mAdapter = createAdapter(list);
			addHeader();
			mListView.setAdapter(mAdapter);
		} else {
			setDataInAdapter(mAdapter, list);
		}

		// An empty list hides the view with id header, for example when the request returned no
		// matches.
		if (list.size() == 0) {
			View header = findViewById(R.id.header);
			if (header != null) {
				header.setVisibility(View.GONE);
			}
		}

		// Runs for both empty and filled lists, so the loader shown in onViewCreated is replaced
		// either way.
		Util.switchViewSwitcher(getView());
	}

}
