/*
 * Reuses the fr live schedule for one channel, loading and auto-refreshing MENA_GET_LIVE_PROGRAMS
 * instead.
 */
package com.galvimex.andbein.fragments.mena;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;

public class LiveTVScheduleFragment extends com.galvimex.andbein.fragments.fr.LiveTVScheduleFragment {

	public static Fragment newInstance(String channelId) {
		final Bundle bundle = new Bundle();
		bundle.putString("channelId", channelId);
		final LiveTVScheduleFragment live = new LiveTVScheduleFragment();
		live.setArguments(bundle);
		return live;
	}


	@Override
	public void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.MENA_GET_LIVE_PROGRAMS, null);
	}

	@Override
	protected void addAutoRefresh() {
		// Auto-refresh uses the same worker type as makeRequest and no bundle, at the app's
		// refresh period.
		addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.MENA_GET_LIVE_PROGRAMS);
	}

}
