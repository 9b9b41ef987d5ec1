/*
 * Shows a swipeable carousel of articles for one category, with dots under it and a header title
 * and icon. newInstance packs the arguments into a Bundle, and onCreate reads them back into
 * fields. onViewCreated then starts the loader animation, sends the article request, registers its
 * periodic refresh, and wires the adapter to the pager and indicator. A successful result is
 * stored in dataVideos and handed to the adapter. A click on a page opens the details screen for
 * that list at the clicked position.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.fr.articles.ArticlesResult;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService.WORKER_TYPE;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.HandballVideosPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class PagerNewsFragment extends NetcoDataFragment implements View.OnClickListener {
	public static final String FR = "fr";

	protected ViewPager mViewPager;

	protected HandballVideosPagerAdapter mPagerAdapter;

	protected CirclePageIndicator mIndicator;

	protected ArticlesResult mResult;

	/**
	 * Holds the last non-empty list delivered to onRequestFinishedSuccess; onClick reads it, so
	 * clicks are ignored until the first result arrives.
	 */
	protected ArrayList<Article> dataVideos;
	
	protected LinearLayout mLinear;
	
	protected String mCatId;
	protected int mRibbonId, mDrawableId;
	/**
	 * Starts as an empty array, so requests get an exclusion list even when no ids were passed.
	 */
	protected String[] mExcludeCatIds = new String[0];

	public static Fragment newInstance(String title, String catId, int drawableId) {
		// Uses -1 as the ribbon id and passes no excluded category ids.
		return newInstance(title, catId, -1, drawableId);
	}

	public static Fragment newInstance(String title, String catId, int ribbonId, int drawableId, String... excludeCatId) {
		Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		// The key is stored only when at least one id is given; otherwise onCreate keeps the empty
		// default array.
		if (excludeCatId != null && excludeCatId.length > 0) {
			bundle.putStringArray("EXCLUDE_ID", excludeCatId);
		}
		bundle.putInt("ID", ribbonId);
		bundle.putString("title", title);
		bundle.putInt("DRAWABLEID", drawableId);

		PagerNewsFragment frag = new PagerNewsFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mCatId = getArguments().getString("categoryId");
			if (getArguments().containsKey("EXCLUDE_ID")) {
				mExcludeCatIds = getArguments().getStringArray("EXCLUDE_ID");
			}

			// -1 means no ribbon or no drawable; onViewCreated uses the drawable only when it is
			// not -1.
			mRibbonId = getArguments().getInt("ID", -1);
			mDrawableId = getArguments().getInt("DRAWABLEID", -1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_pager_news, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		
		if (getArguments() != null) {
			TextView header = (TextView) findViewById(R.id.header);
			String title = getArguments().getString("title");
			if (header != null && !TextUtils.isEmpty(title)) {
				header.setText(title);
			}
		}
		ActivityHelper.startLoaderAnimation(view);
		// The one-off request and the periodic refresh are both built from the category and
		// exclusion ids read in onCreate.
		makeRequest();
		addAutoRefresh();
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mPagerAdapter = getPagerAdapter();
		mViewPager.setAdapter(mPagerAdapter);
		mIndicator = (CirclePageIndicator) findViewById(R.id.circlePageIndicator);
		mLinear = (LinearLayout) findViewById(R.id.linear);
		mIndicator.setViewPager(mViewPager);
		
		// A ribbon id that maps to a league takes priority; mDrawableId is used only when no
		// league is found.
		final AppSettings.LEAGUES league = AppSettings.getLeagueFromRibbonid(mRibbonId);
		if (league != null) {
			final TextView header = (TextView) findViewById(R.id.header);
			if (header != null) {
				// For Arabic the icon goes on the right side of the header text instead of the
				// left.
				if(!mIsArabic){
					header.setCompoundDrawablesWithIntrinsicBounds(league.getDrawableId(), 0, 0, 0);
				}
				else{
					header.setCompoundDrawablesWithIntrinsicBounds(0, 0, league.getDrawableId(), 0);
				}
				
				// Only when the locale_lang string is "fr", ignoring case: the Champions League
				// shows the nissan view and hides the dots, and other leagues do the reverse,
				// provided the layout has a nissan view.
				if (getString(R.string.locale_lang).equalsIgnoreCase(FR)) {
					final View nissan = findViewById(R.id.nissan);
					if(league.getName(getActivity()).equals(AppSettings.LEAGUES.FOOT_CHAMPIONS_LEAGUE.getName(getActivity()))){
						if(nissan!=null){
							nissan.setVisibility(View.VISIBLE);
							mIndicator.setVisibility(View.GONE);
						}
					}
					else {
						if(nissan!=null){
							nissan.setVisibility(View.GONE);
							mIndicator.setVisibility(View.VISIBLE);
						}
					}
				}
				
			}
		}
		else if (mDrawableId != -1) {
			final TextView header = (TextView) findViewById(R.id.header);
			if (header != null) {
				if(!mIsArabic){
					header.setCompoundDrawablesWithIntrinsicBounds(mDrawableId, 0, 0, 0);
				}
				else{
					header.setCompoundDrawablesWithIntrinsicBounds(0, 0, mDrawableId, 0);
				}
			}
		}
	}

	protected void addAutoRefresh() {
		addAutoRefresh(RequestManagerHelper.getNewsBundle(1, 5, mCatId, mExcludeCatIds), ActivityHelper.getAutoRefreshPeriod(getActivity()),
				WORKER_TYPE.SMILE_GET_ARTICLES_OR_VIDEOS);
	}

	protected HandballVideosPagerAdapter getPagerAdapter() {
		return new HandballVideosPagerAdapter(this);
	}

	protected void makeRequest() {
		// PagerVideosFragment overrides this to request videos instead; onResume calls it again
		// after a pause.
		loadRequest(WORKER_TYPE.SMILE_GET_ARTICLES_OR_VIDEOS, RequestManagerHelper.getNewsBundle(1, 5, mCatId, mExcludeCatIds));
	}

	@Override
	public void onResume() {
		super.onResume();
		// mHasBeenPaused is inherited; on the first resume it is skipped because onViewCreated has
		// already sent the request.
		if (mHasBeenPaused) {
			makeRequest();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestFinishedSuccess(WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
			// Both worker types share this path, so the video subclass reuses the same result
			// handling.
			case FR_GET_VIDEOS:
			case SMILE_GET_ARTICLES_OR_VIDEOS:
				dataVideos = payload.getParcelableArrayList("result");
				// A missing or empty list shows the no-results state instead of the pager.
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

	protected void handleResult(ArrayList<Article> dataVideos) {
		mPagerAdapter.setData(dataVideos);
		mIndicator.notifyDataSetChanged();
		mIndicator.requestLayout();
		// INVISIBLE keeps the indicator's space in the layout; with zero or one page there is
		// nothing to swipe, so the dots are hidden.
		if (mPagerAdapter.getCount() <= 1) {
			mIndicator.setVisibility(View.INVISIBLE);
		} else {
			mIndicator.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRequestFinishedError(WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
			case FR_GET_VIDEOS:
			case SMILE_GET_ARTICLES_OR_VIDEOS:
				Util.setNoResults(this);
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		if (dataVideos != null) {
			// The clicked view's tag must hold the page position as an Integer; a tag of 4 with
			// only 3 items is ignored by the bounds check.
			Integer position = (Integer) v.getTag();
			if (position < dataVideos.size()) {

				startActivity(IntentActionHelper.getNewsDetailsIntent(getActivity(), dataVideos, position, mRibbonId));
			}
		}
	}
}
