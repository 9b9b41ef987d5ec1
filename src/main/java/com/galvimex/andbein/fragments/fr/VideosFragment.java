/*
 * Shows a category's videos as a paged carousel with a circle indicator, plus a horizontal row of
 * the remaining videos and an optional league header. onViewCreated issues the FR_GET_VIDEOS
 * request, registers the same request for auto-refresh and binds the views.
 * onRequestFinishedSuccess stores the list in dataVideos, and handleResult fills the pager and the
 * row. Clickable items carry their index into dataVideos as a tag, which both click handlers turn
 * into a news-details intent. For Arabic the carousel runs in reverse, and the row is reversed and
 * scrolled to its right end.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.fr.articles.ArticlesResult;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.helpers.VideoHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.HandballVideosPagerAdapter;
import com.galvimex.utils.carousel.CarouselRatioViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;

public class VideosFragment extends NetcoDataFragment implements View.OnClickListener {

	protected String mCatId;
	protected int mRibbonId;

	/**
	 * Holds the latest successful result; click tags index into it, and both click handlers do
	 * nothing while it is null.
	 */
	protected ArrayList<Article> dataVideos;
	protected ArticlesResult mResult;

	protected CirclePageIndicator mIndicator;
	protected HandballVideosPagerAdapter mPagerAdapter;
	protected CarouselRatioViewPager mViewPager;

	protected LinearLayout mLinear;
	/**
	 * mFirstArticle holds at most one article, the first of the result; mOtherArticles holds the
	 * rest, in the order the row shows them.
	 */
	private ArrayList<Article> mFirstArticle;
	private ArrayList<Article> mOtherArticles;

	protected HorizontalScrollView mHorizontalScrollView;

	/**
	 * Packs the category id under "categoryId" and the ribbon id under "ID", the keys onCreate
	 * reads back.
	 */
	public static Fragment newInstance(String catId, int ribbonId) {
		final Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putInt("ID", ribbonId);
		final VideosFragment frag = new VideosFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mCatId = getArguments().getString("categoryId");
			// A missing ribbon id becomes -1; with no arguments at all, both fields keep their
			// defaults of null and 0.
			mRibbonId = getArguments().getInt("ID", -1);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_home_videos, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ActivityHelper.startLoaderAnimation(view);

		// The request is issued before the views below are bound, and handleResult relies on
		// mPagerAdapter, mIndicator and mLinear, which are assigned later in this method.
		makeRequest();

		addAutoRefresh();

		mViewPager = (CarouselRatioViewPager) findViewById(R.id.viewPager);
		mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

		mPagerAdapter = getPagerAdapter();
		mViewPager.setAdapter(mPagerAdapter);

		mIndicator = (CirclePageIndicator) findViewById(R.id.circlePageIndicator);
		// The pager gets no page-change listener of its own; its listener is handed to the
		// indicator, which is attached by setViewPager and forwards the pager's page events, so
		// the carousel still sees page changes.
		mViewPager.initWithoutOnPageChangeListener();
		mIndicator.setOnPageChangeListener(mViewPager.pageChangeListener);

		if (mIsArabic) {
			mViewPager.setReverse(true);
		}

		mLinear = (LinearLayout) findViewById(R.id.linear);

		mIndicator.setViewPager(mViewPager);

		// No header is set when the ribbon maps to no league or the layout has no header view; the
		// handball world cup ribbon shows a fixed title instead of the league name.
		AppSettings.LEAGUES league = AppSettings.getLeagueFromRibbonid(mRibbonId);
		if (league != null) {
			TextView header = (TextView) findViewById(R.id.header);
			if (header != null) {
				if (mRibbonId == R.id.ribbon_menu_handball_world_cup) {
					header.setText(getString(R.string.menu_vod_bein));
				} else {
					header.setText(league.getName(getActivity()));
				}
				// The league icon goes before the text: on the left for left-to-right, on the
				// right for Arabic.
				if (!mIsArabic) {
					header.setCompoundDrawablesWithIntrinsicBounds(league.getDrawableId(), 0, 0, 0);
				} else {
					header.setCompoundDrawablesWithIntrinsicBounds(0, 0, league.getDrawableId(), 0);
				}
			}
		}
	}

	/**
	 * Uses the same bundle and worker type as makeRequest, so each refresh refetches the same
	 * list.
	 */
	protected void addAutoRefresh() {
		addAutoRefresh(RequestManagerHelper.getNewsBundle(1, 6, mCatId),
				ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.FR_GET_VIDEOS);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first load is already requested in onViewCreated, so only a resume that follows a
		// pause refetches.
		if (mHasBeenPaused) {
			makeRequest();
		}
		// The carousel is unpaused here and paused in onPause, so it stays paused while the
		// fragment is paused.
		mViewPager.setPaused(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		mViewPager.setPaused(true);
	}

	protected HandballVideosPagerAdapter getPagerAdapter() {
		return new HandballVideosPagerAdapter(getPagerAdapterOnClickListener());
	}

	protected View.OnClickListener getPagerAdapterOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the clicked page's Integer tag as an index into dataVideos; positions at
				// or past the end of the list are ignored.
				if (dataVideos != null) {
					final Integer position = (Integer) v.getTag();
					if (position < dataVideos.size()) {
						startActivity(IntentActionHelper
								.getNewsDetailsIntent(getActivity(),
										dataVideos, position, mRibbonId));
					}
				}
			}
		};
	}

	protected void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.FR_GET_VIDEOS, RequestManagerHelper.getNewsBundle(1, 6, mCatId));
	}

	@Override
	public void onRequestFinishedSuccess(final DataService.WORKER_TYPE workerType,
			final Bundle resultData) {
		switch (workerType) {
		case FR_GET_VIDEOS:
			// A null or empty list shows the no-results state; otherwise the list is rendered and
			// the view switcher flips to the content.
			dataVideos = resultData.getParcelableArrayList("result");
			if (dataVideos != null && !dataVideos.isEmpty()) {
				handleResult(dataVideos);
				Util.switchViewSwitcher(this);
			} else {
				Util.setNoResults(this);
			}
			break;
		default:
			break;
		}
	}

	protected void handleResult(ArrayList<Article> videos) {
		mFirstArticle = new ArrayList<Article>();
		mOtherArticles = new ArrayList<Article>();
		// Example: with 6 videos, mFirstArticle gets video 0 and mOtherArticles gets videos 1 to
		// 5.
		for (Article article : videos) {
			if (mFirstArticle.size() < 1) {
				mFirstArticle.add(article);
			} else {
				mOtherArticles.add(article);
			}
		}
		mPagerAdapter.setData(mFirstArticle);

		// The pager ends up with the full list, and the indicator is hidden when the adapter
		// reports one page or none, for example a single video.
		mPagerAdapter.setData(videos);
		mIndicator.notifyDataSetChanged();
		mIndicator.requestLayout();
		if (mPagerAdapter.getCount() <= 1) {
			mIndicator.setVisibility(View.INVISIBLE);
		} else {
			mIndicator.setVisibility(View.VISIBLE);
		}

		// Reversing only mOtherArticles leaves dataVideos in its original order, so the tags set
		// below still index it correctly.
		if (mIsArabic) {
			Collections.reverse(mOtherArticles);
		}
		ActivityHelper.addToLinear(getActivity(), mLinear, this,
				mOtherArticles, R.layout.item_video_linear, new ActivityHelper.LinearViewInterface() {

					@Override
					public void setView(View inflatedView, Object toInflate, int iPosition) {
						Article video = (Article) toInflate;
						VideoHelper.setView(inflatedView, video, setShortHeadline(), null);
						// onClick reads the tag as an index into dataVideos, which also holds the
						// first article, so the index is taken there rather than iPosition.
						inflatedView.setTag(dataVideos.indexOf(video));
						inflatedView.setOnClickListener(VideosFragment.this);
					}
				});
		if (mIsArabic) {
			// scroll scrollview to right
			scrollToRight();
		}
	}

	protected void scrollToRight() {
		if (mHorizontalScrollView != null) {
			// Posting defers the scroll until after layout, when mLinear has its measured width; a
			// scroll by the full width is clamped to the right end, which shows the first item of
			// the reversed row. The fields are rechecked because the view may be gone by then.
			mHorizontalScrollView.post(new Runnable() {
				public void run() {
					if (mHorizontalScrollView != null && mLinear != null) {
						mHorizontalScrollView.scrollTo(mLinear.getMeasuredWidth(), 0);
					}
				}
			});
		}
	}

	/**
	 * Hook for subclasses; the value is passed to VideoHelper.setView for each row item.
	 */
	protected boolean setShortHeadline() {
		return false;
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle resultData) {
		switch (workerType) {
		case FR_GET_VIDEOS:
			// Any error on the video request shows the no-results state; other worker types are
			// ignored.
			Util.setNoResults(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Handles clicks on the row items with the same rule as the pager listener: the tag must
		// be below dataVideos.size() to open the details screen.
		if (dataVideos != null) {
			final Integer position = (Integer) v.getTag();
			if (position < dataVideos.size()) {
				startActivity(IntentActionHelper.getNewsDetailsIntent(getActivity(), dataVideos, position, mRibbonId));
			}
		}
	}

}
