/*
 * Variant of the article carousel that loads videos through FR_GET_VIDEOS and sends no excluded
 * category ids. The parent's result handling accepts this worker type, so only the request and its
 * refresh differ. The short factory uses ribbon -1 and the video icon.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.data.DataService.WORKER_TYPE;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

public class PagerVideosFragment extends PagerNewsFragment {

	public static Fragment newInstance(String title, String catId) {
		return newInstance(title, catId, -1, R.drawable.ic_video);
	}

	/**
	 * No EXCLUDE_ID is stored, so the inherited exclusion array stays empty.
	 */
	public static Fragment newInstance(String title, String catId, int ribbonId, int drawableLeftId) {
		Bundle bundle = new Bundle();
		bundle.putString("categoryId", catId);
		bundle.putString("title", title);
		bundle.putInt("ID", ribbonId);
		bundle.putInt("DRAWABLEID", drawableLeftId);

		PagerVideosFragment frag = new PagerVideosFragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	protected void makeRequest() {
		loadRequest(WORKER_TYPE.FR_GET_VIDEOS, RequestManagerHelper.getNewsBundle(1, 5, mCatId));
	}

	@Override
	protected void addAutoRefresh() {
		// Must use the same worker type as makeRequest so that refreshed results reach the
		// parent's success handler.
		addAutoRefresh(RequestManagerHelper.getNewsBundle(1, 5, mCatId), ActivityHelper.getAutoRefreshPeriod(getActivity()),
				WORKER_TYPE.FR_GET_VIDEOS);
	}
}
