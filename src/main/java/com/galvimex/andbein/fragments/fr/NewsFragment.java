/*
 * Shows a paged news carousel: it fetches the first five news articles of a category, skipping the
 * excluded categories. The articles appear in a ViewPager with a circle page indicator.
 * onViewCreated sends the request, registers auto-refresh with the same bundle, and wires the
 * pager and indicator. The success handler fills the adapter or shows no results, and a fetch is
 * repeated when the fragment resumes after a pause. Clicks open the details screen for the article
 * at the view's tagged position, passing the whole list and the ribbon id.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.fr.articles.ArticlesResult;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.HandballNewsPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class NewsFragment extends NetcoDataFragment implements View.OnClickListener {
	
	private HandballNewsPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    
    private ArrayList<Article> dataNews;
    
    protected String mCatId;
	protected String[] mExcludeCatIds = new String[0];
	private ArticlesResult mResult;
	
	protected int mRibbonId;
	
	/**
	 * Built without arguments, so onCreate skips reading them: mCatId stays null, there are no
	 * exclusions, and mRibbonId stays 0.
	 */
	public static Fragment newInstance() {
		NewsFragment frag = new NewsFragment();
		return frag;
	}
	
	public static Fragment newInstance(String catId, int ribbonId, String... excludeCatIds) {
		Bundle bundle = new Bundle();
        bundle.putString("categoryId", catId);
        // The exclusion key is written only for a non-empty array, so onCreate otherwise keeps the
        // empty default.
        if (excludeCatIds != null && excludeCatIds.length > 0) {
        	bundle.putStringArray("EXCLUDE_ID", excludeCatIds);
        }
        bundle.putInt("ID", ribbonId);
        NewsFragment frag = new NewsFragment();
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
	        // -1 when the "ID" key is missing from the bundle.
	        mRibbonId = getArguments().getInt("ID", -1);
        }
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_home_news, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ActivityHelper.startLoaderAnimation(view);
    	makeRequest();
    	addAutoRefresh();
    
    	mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // Receives this fragment, whose onClick expects each clicked view to carry its Integer
        // position as the tag.
        mPagerAdapter = new HandballNewsPagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mIndicator = (CirclePageIndicator) findViewById(R.id.circlePageIndicator);
        mIndicator.setViewPager(mViewPager);
	}
	
	protected void makeRequest() {
		// Page 1 with 5 items of the category, excluding mExcludeCatIds.
		loadRequest(DataService.WORKER_TYPE.FR_GET_NEWS, RequestManagerHelper.getNewsBundle(1, 5, mCatId, mExcludeCatIds));
    }
	
	protected void addAutoRefresh() {
		// Same bundle as makeRequest, so the periodic refresh reloads the same articles.
		addAutoRefresh(RequestManagerHelper.getNewsBundle(1, 5, mCatId, mExcludeCatIds), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.FR_GET_NEWS);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Fetches again when returning from a pause, so the list is not left at its state from
		// before the pause.
		if (mHasBeenPaused) {
			makeRequest();
		}
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
			case FR_GET_NEWS:
				dataNews = payload.getParcelableArrayList("result");
				
				// A missing or empty list shows the no-results state instead of an empty pager.
				if (dataNews == null || dataNews.isEmpty()) {
			    	Util.setNoResults(this);
			    } else {
			    	mPagerAdapter.setData(dataNews);
					mIndicator.notifyDataSetChanged();
					mIndicator.requestLayout();
					// With one page or none the indicator is made INVISIBLE, which keeps its space
					// in the layout so the pager does not shift.
					if (mPagerAdapter.getCount() <= 1) {
						mIndicator.setVisibility(View.INVISIBLE);
					} else {
						mIndicator.setVisibility(View.VISIBLE);
					}
					Util.switchViewSwitcher(this);
			    }
				break;
	
			default:
				break;
		}
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
			case FR_GET_NEWS:
				// A failed news request shows the no-results state.
				Util.setNoResults(this);
				break;
	
			default:
				break;
		}
	}
	
	@Override
	public void onClick(View v) {
		// The tag position is checked against the list size before dataNews, the position and
		// mRibbonId are passed to the details intent.
		if (dataNews != null) {
			Integer position = (Integer)v.getTag();
			
			if (position < dataNews.size()) {
				startActivity(IntentActionHelper.getNewsDetailsIntent(getActivity(), dataNews, position, mRibbonId));
			}
		}
	}
}
