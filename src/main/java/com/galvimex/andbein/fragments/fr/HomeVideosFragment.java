/*
 * Builds a videos screen that fetches two lists of articles or videos, each the first page of five
 * items. The first list uses the inherited main category. The second uses a second category and
 * skips the excluded category ids. newInstance stores the arguments in a bundle, and onCreate
 * reads the second category and the exclusions back out. makeRequest and addAutoRefresh send the
 * same two bundles, and a failure of either request switches the screen to its no-results state.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.bo.fr.articles.ArticlesResult;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;

public class HomeVideosFragment extends VideosFragment {
	
	private String mCatId2;
	protected String[] mExcludeCatIds = new String[0];
	private ArticlesResult mResult2;
	
	/**
	 * The "EXCLUDE_ID" key is written only for a non-empty array, so with no exclusions onCreate
	 * keeps the empty default array; the ribbon id goes under "ID".
	 */
	public static Fragment newInstance(String catId, String catIdLinear, int ribbonId, String... excludeCatIds) {
		Bundle bundle = new Bundle();
        bundle.putString("categoryId", catId);
        bundle.putString("categoryId2", catIdLinear);
        if (excludeCatIds != null && excludeCatIds.length > 0) {
        	bundle.putStringArray("EXCLUDE_ID", excludeCatIds);
        }
        bundle.putInt("ID", ribbonId);
        HomeVideosFragment frag = new HomeVideosFragment();
        frag.setArguments(bundle);
		return frag;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "categoryId" is not read here, so mCatId, used by the requests below, must come from
        // VideosFragment.
        mCatId2 = getArguments().getString("categoryId2");
        if (getArguments().containsKey("EXCLUDE_ID")) {
        	mExcludeCatIds = getArguments().getStringArray("EXCLUDE_ID");
        }
	}
	
	@Override
	protected void makeRequest() {
		// Both requests use the same worker type and differ only in their bundles: the main
		// category, then the second category with exclusions.
		loadRequest(DataService.WORKER_TYPE.FR_GET_ARTICLES_OR_VIDEOS, RequestManagerHelper.getNewsBundle(1, 5, mCatId));
    	loadRequest(DataService.WORKER_TYPE.FR_GET_ARTICLES_OR_VIDEOS, RequestManagerHelper.getNewsBundle(1, 5, mCatId2, mExcludeCatIds));
	}
	
	@Override
	protected void addAutoRefresh() {
		// These two refresh bundles match makeRequest exactly, so a refresh reloads the same two
		// lists, both on the activity's auto-refresh period.
		addAutoRefresh(RequestManagerHelper.getNewsBundle(1, 5, mCatId), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.FR_GET_ARTICLES_OR_VIDEOS);
		addAutoRefresh(RequestManagerHelper.getNewsBundle(1, 5, mCatId2, mExcludeCatIds), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.FR_GET_ARTICLES_OR_VIDEOS);
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
			case FR_GET_ARTICLES_OR_VIDEOS:
				break;
	
			default:
				break;
		}
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
			case FR_GET_ARTICLES_OR_VIDEOS:
				// A failure of either of the two requests marks the whole fragment as having no
				// results.
				Util.setNoResults(this);
				break;
	
			default:
				break;
		}
	}
	
	@Override
	protected View.OnClickListener getPagerAdapterOnClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mResult != null) {
				}
				
			}
		};
	}
	
	@Override
	public void onClick(View v) {
		if (mResult2 != null) {
		}
	}
	
}
