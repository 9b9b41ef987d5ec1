/*
 * Reuses the fr TV schedule, loading and auto-refreshing MENA_GET_NEXT_PROGRAMS with no bundle.
 */
package com.galvimex.andbein.fragments.mena;

import android.support.v4.app.Fragment;

import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;

public class TVScheduleFragment extends com.galvimex.andbein.fragments.fr.TVScheduleFragment {

	public static Fragment newInstance() {
		final TVScheduleFragment frag = new TVScheduleFragment();
		return frag;
	}


	@Override
	public void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.MENA_GET_NEXT_PROGRAMS, null);
	}

	@Override
	protected void addAutoRefresh() {
		// Keeps auto-refresh on the same worker type that makeRequest loads.
		addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.MENA_GET_NEXT_PROGRAMS);
	}

}
