/*
 * Shows one league's daily results in a tabbed pager and keeps them refreshed. onCreate reads the
 * league ribbon id, sets the header icon, wires the pager, its tab indicator and a loading
 * switcher, then sends the results request and registers the same request for auto refresh.
 * onRequestFinishedSuccess passes the returned ContentBody to the pager adapter, scans match
 * periods to choose a starting tab, and swaps the loader for the content or a no-results view.
 * onRequestFinishedError shows the no-results view.
 */
package com.galvimex.andbein.phone;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.bo.opta.f26.ContentBody;
import com.galvimex.andbein.bo.opta.f26.Result;
import com.galvimex.andbein.bo.opta.f26.Results;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.TabletLeagueLiveScorePagerAdapter;
import com.galvimex.utils.pagertransformer.DepthPageTransformer;
import com.viewpagerindicator.TabPageIndicator;

public class LeagueLiveScoreActivity extends NetcoDataUpActivity {
	/**
	 * Child 1 holds the pager content; the loader animation runs on this switcher until a request
	 * finishes.
	 */
	protected ViewSwitcher mViewSwitcher;

	/**
	 * Each result's period is compared with these values ignoring case; a period equal to none of
	 * the four counts as a match in progress.
	 */
	public static final String PREMATCH = "PreMatch";
	public static final String POSTMATCH = "PostMatch";
	public static final String FULLTIME = "Full Time";
	public static final String ABANDONED = "Abandoned";
	
	protected TextView mHeader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("ID"))
	    {
	    	// Without an "ID" extra the ribbon id stays 0, so no league matches below and the
	    	// header gets no icon.
	    	mRibbonId = getIntent().getExtras().getInt("ID");
	    }
	    mHeader = (TextView) findViewById(R.id.header);
	    for(AppSettings.LEAGUES league : AppSettings.LEAGUES.values())
	    {
	    	// The first league whose ribbon id equals mRibbonId supplies the drawable drawn to the
	    	// left of the header text.
	    	if(mRibbonId == league.getRibbonId())
	    	{
	    		Drawable img = getResources().getDrawable(league.getDrawableId());
	        	mHeader.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
	    		break;
	    	}
	    }
	    mViewPager = (ViewPager)findViewById(R.id.viewPager);
        mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        // The adapter is built before any data arrives, while mContentBody is still unset; setData
        // fills it once the request succeeds.
        mPagerAdapter = getPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setPageTransformer(true, new DepthPageTransformer());
        // setViewPager needs the pager to have its adapter already, so this call comes after
        // setAdapter.
        mTabPageIndicator.setViewPager(mViewPager);

        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        ActivityHelper.startLoaderAnimation(mViewSwitcher);

		// The first load and the periodic refresh use the same worker type and ribbon-id bundle,
		// so both results arrive in onRequestFinishedSuccess.
		makeRequest();
		addAutoRefresh();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_live_score);
	}

	protected void addAutoRefresh() {
		addAutoRefresh(
				RequestManagerHelper
						.getRibbonIdBundle(mRibbonId),
                        ActivityHelper
                                .getAutoRefreshPeriod(LeagueLiveScoreActivity.this),
				DataService.WORKER_TYPE.OPTA_GET_LEAGUE_RESULTS_DAY);
	}
	
	protected PagerAdapter getPagerAdapter() {
    	return new TabletLeagueLiveScorePagerAdapter(this, getSupportFragmentManager(), mRibbonId, mContentBody);
    }
	
	protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_LEAGUE_RESULTS_DAY, RequestManagerHelper
                .getRibbonIdBundle(mRibbonId));
    }

	/**
	 * Shows the league results and selects the live or fixtures page when relevant
	 */
	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle resultData) {
		switch (type) {
		case OPTA_GET_LEAGUE_RESULTS_DAY:
			if (resultData != null) {
				mContentBody = resultData.getParcelable("result");
				if(mContentBody != null)
				{
                    ((TabletLeagueLiveScorePagerAdapter)mPagerAdapter).setData(mContentBody);
                    mTabPageIndicator.notifyDataSetChanged();
					boolean fixture = false;
					boolean live = false;
					for(int i = 0; i < mContentBody.results.size(); i++)
					{
						Results results = mContentBody.results.get(i);
						for(int j = 0; j < results.result.size(); j++)
						{
							Result result = results.result.get(j);
							// fixture becomes true if any scanned result has the period PreMatch.
							if(result != null && result.attributes.period.equalsIgnoreCase(PREMATCH))
								fixture = true;
							// Any period outside the four constants marks a live match and stops
							// the scan at once: periods Full Time, PreMatch, FirstHalf stop at
							// FirstHalf with live true.
							if(result != null && !result.attributes.period.equalsIgnoreCase(POSTMATCH) && !result.attributes.period.equalsIgnoreCase(FULLTIME) && !result.attributes.period.equalsIgnoreCase(PREMATCH) && !result.attributes.period.equalsIgnoreCase(ABANDONED))
							{
								live = true;
								break;
							}
						}
						if(live)
							break;
					}
					// The starting tab is chosen only when there are exactly three pages: a live
					// match opens page 1, otherwise a fixture opens page 2, otherwise the current
					// page is kept.
					if(mPagerAdapter != null && mPagerAdapter.getCount() == 3)
					{
						if(live)
							mViewPager.setCurrentItem(1);
						else if(fixture)
							mViewPager.setCurrentItem(2);
					}
					
				}
			}
			// Runs even when resultData is null, so the loader is replaced based on the pages the
			// adapter already has.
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
	public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle resultData) {
		switch (type) {
		case OPTA_GET_LEAGUE_RESULTS_DAY:
			Util.setNoResults(mViewSwitcher);
			break;
		default:
			break;
		}
	}
	
	protected int mRibbonId;
	protected ViewPager mViewPager;
	protected ContentBody mContentBody;
	protected PagerAdapter mPagerAdapter;
	protected TabPageIndicator mTabPageIndicator;
}
