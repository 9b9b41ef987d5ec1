/*
 * Shows a category's news in a paging list whose rows hold up to three articles. NewsListView
 * calls loadItems, which adds the category id and issues the request; FR_GET_NEWS results are
 * grouped by handleResult and handed back to the list. Clicks open the news details screen with
 * REQUEST_CODE, and onActivityResult clears mHasBeenPaused so that returning from details skips
 * the refresh in onResume. Ad ids depend on whether the ribbon maps to a league.
 */
package com.galvimex.andbein.fragments.mena;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.abstracts.ArticleClickListener;
import com.galvimex.andbein.abstracts.ListAdapterWithLoader;
import com.galvimex.andbein.abstracts.ListViewLoader;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.mena.NewsGridAdapter;
import com.galvimex.andbein.bo.fr.articles.ArticlesResult;
import com.galvimex.andbein.bo.fr.articles.ThreeArticles;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.DfpHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.NewsListView;

import java.util.ArrayList;

public class NewsGridFragment extends NetcoDataFragment implements ListViewLoader, AdapterView.OnItemClickListener, ArticleClickListener {

	/**
	 * Matched in onActivityResult to recognise a return from the details screen.
	 */
	public static final int REQUEST_CODE = 18;
	/**
	 * Tag used to find an existing ticker child fragment, so it is not added a second time.
	 */
	public static final String TICKER = "Ticker";

	protected NewsListView mNewsList;
	protected ListAdapterWithLoader mAdapter;
	protected String mCatId;
	protected ArticlesResult mResult;
	protected int mRibbonId;

	protected AppSettings.LEAGUES mLeague;

	public static Fragment newInstance(String catId, int ribbonId) {
		final Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putInt("ID", ribbonId);
		final NewsGridFragment frag = new NewsGridFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	protected String getEasyTrackerSectionTag() {
		return getString(R.string.ga_section_news);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCatId = getArguments().getString("categoryId");
		mRibbonId = getArguments().getInt("ID");
		// mLeague is null when the ribbon maps to no league; the ad id methods below branch on
		// that.
		mLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_news_grid, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mNewsList = (NewsListView) findViewById(R.id.list);
		mAdapter = createAdapter();
		mNewsList.initListView(mAdapter, this, this);

		// Only layouts with a ticker container get a ticker, and only if none is attached yet.
		if (findViewById(R.id.containerTicker) != null) {
			final FragmentManager fragmentManager = getChildFragmentManager();
			if (fragmentManager.findFragmentByTag(TICKER) == null) {
				final FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.replace(R.id.containerTicker, getTickerFragment(), TICKER);
				transaction.commit();
			}
		}
	}

	protected void refresh() {
		if (mNewsList != null) {
			// Both the list and the adapter are reset, so paging restarts from the beginning.
			mNewsList.reset();
		}
		if (mAdapter != null) {
			mAdapter.reset(true);
		}
	}

	private Fragment getTickerFragment() {
		return NetcoApplication.getTickerFragment(getActivity(), false);
	}

	protected ListAdapterWithLoader createAdapter() {
		return new NewsGridAdapter(getActivity(), R.layout.list_loader, this);
	}

	@Override
	protected int getRibbonId() {
		return mRibbonId;
	}

	@Override
	protected void setActionBar(ActionBar actionBar) {
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
	}

	@Override
	public void onRequestFinishedSuccess(final DataService.WORKER_TYPE workerType,
			final Bundle resultData) {
		switch (workerType) {
		case FR_GET_NEWS:
			ArrayList<Article> news = resultData.getParcelableArrayList("result");
			if (news == null || news.isEmpty()) {
				// A null or empty result is passed to the list as null.
				mNewsList.onRequestFinished(null, mAdapter);
			} else {
				handleResult(news);
			}
		default:
			break;
		}
	}

	protected void handleResult(ArrayList<Article> news) {
		// Example: 7 articles give three rows of 3, 3 and 1. The fourth and seventh articles each
		// close the full row and start a new one, and the last partial row is added after the
		// loop.
		ArrayList<ThreeArticles> data = new ArrayList<ThreeArticles>();
		ThreeArticles lastArticles = new ThreeArticles();
		for (Article article : news) {
			if (lastArticles.articles1 == null) {
				lastArticles.articles1 = article;
			} else if (lastArticles.articles2 == null) {
				lastArticles.articles2 = article;
			} else if (lastArticles.articles3 == null) {
				lastArticles.articles3 = article;
			} else {
				data.add(lastArticles);
				lastArticles = new ThreeArticles();
				lastArticles.articles1 = article;
			}
		}
		if (lastArticles.articles1 != null) {
			data.add(lastArticles);
		}
		mNewsList.onRequestFinished(data, 6, mAdapter);
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle resultData) {
		switch (workerType) {
		case FR_GET_NEWS:
			mNewsList.onRequestFinished(null, mAdapter);
		default:
			break;
		}
	}

	@Override
	public void loadItems(DataService.WORKER_TYPE type, Bundle bundle) {
		// The bundle must be non-null; the category id is added to the list's paging parameters
		// before the request is made.
		bundle.putString("categoryId", mCatId);
		loadRequest(type, bundle);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityHelper.checkSpinner(getActivity(), 1);
		// Returning from details with REQUEST_CODE skips this reset, because onActivityResult runs
		// before onResume and clears the flag.
		if (mHasBeenPaused) {
			refresh();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE) {
			mHasBeenPaused = false;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's data is passed as a raw ArrayList, with the clicked position as the start
		// index.
		startActivityForResult(IntentActionHelper.getNewsDetailsIntent(getActivity(), (ArrayList) mAdapter.getData(), position, mRibbonId), REQUEST_CODE);
	}

	@Override
	public void startActivityOnClick(View v, ArrayList<Article> data, int previousScrollRow) {
		// previousScrollRow is used as the start index for the details screen.
		startActivityForResult(IntentActionHelper.getNewsDetailsIntent(v.getContext(), data, previousScrollRow, mRibbonId), REQUEST_CODE);
	}

	@Override
	protected String getInterstitialAdId() {
		// With no league, the news home splash unit is used; otherwise the parent's id is used.
		return mLeague == null ? getString(R.string.dfp_news_home_splash) : super.getInterstitialAdId();
	}

	@Override
	protected String getAdId() {
		String id;
		if (mLeague == null) {
			id = getString(R.string.dfp_news_home_mobile);
		} else {
			// -1 means the league has no bottom ad, so the parent's id is used instead.
			int resId = DfpHelper.getHomeBottomAdId(mLeague);
			if (resId != -1) {
				id = getString(resId);
			} else {
				id = super.getAdId();
			}
		}
		return id;
	}

}
