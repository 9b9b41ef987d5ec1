/*
 * Builds a variant of PagerNewsFragment that loads the first five items of a category through the
 * SMILE_GET_ARTICLES_OR_VIDEOS worker. The factory methods put the title, category, ribbon id and
 * icon into the argument bundle.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

public class PagerHighlightsFragment extends PagerNewsFragment {
	
	/**
	 * Defaults to ribbon id -1 and the video icon.
	 */
	public static Fragment newInstance(String title, String catId) {
		return newInstance(title, catId, -1, R.drawable.ic_video);
	}
	
	public static Fragment newInstance(String title, String catId, int ribbonId, int drawableLeftId) {
		Bundle bundle = new Bundle();
        bundle.putString("categoryId", catId);
		bundle.putString("title", title);
		bundle.putInt("ID", ribbonId);
		bundle.putInt("DRAWABLEID", drawableLeftId);
        PagerHighlightsFragment frag = new PagerHighlightsFragment();
        frag.setArguments(bundle);
		return frag;
	}
	
	@Override
	protected void makeRequest() {
		// Page 1 with 5 items, with no excluded categories.
		loadRequest(DataService.WORKER_TYPE.SMILE_GET_ARTICLES_OR_VIDEOS, RequestManagerHelper.getNewsBundle(1, 5, mCatId));
    }
	
	@Override
	protected void addAutoRefresh() {
		// Same bundle as makeRequest, so the refresh reloads the same items.
		addAutoRefresh(RequestManagerHelper.getNewsBundle(1, 5, mCatId), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.SMILE_GET_ARTICLES_OR_VIDEOS);
	}
	
	
}
