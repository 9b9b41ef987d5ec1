/*
 * Lists upcoming programmes in a list fragment and opens the live channel of the tapped row.
 * onViewCreated registers an auto refresh on FR_GET_NEXT_PROGRAMS. Both result handlers accept
 * next- and live-programme worker types for every region, store the list in mResult and pass it to
 * setAdapter. onItemClick reads rows back from that same mResult.
 */
package com.galvimex.andbein.fragments.fr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.galvimex.andbein.abstracts.NetcoListFragment;
import com.galvimex.andbein.adapters.fr.HomeScheduleAdapter;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.tablet.HomeActivity;

import java.util.ArrayList;

public class TVScheduleFragment extends NetcoListFragment {

	protected ArrayList<Program> mResult;

	public static Fragment newInstance() {
		TVScheduleFragment frag = new TVScheduleFragment();
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_home_schedule, container, false);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// Starts with an empty list, so a tap before the first response finds no row instead of a
		// null list.
		mResult = new ArrayList<Program>();
		ActivityHelper.startLoaderAnimation(v);
		// Uses the period returned by ActivityHelper.getAutoRefreshPeriod; subclasses can override
		// addAutoRefresh to use another worker type.
		addAutoRefresh();
	}
	
	protected void addAutoRefresh() {
		addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()),
				DataService.WORKER_TYPE.FR_GET_NEXT_PROGRAMS);
	}
	
	@Override
	public ListAdapter createAdapter(ArrayList result) {
		return new HomeScheduleAdapter(getActivity(), result);
	}

	@Override
	public void setViewVariables(View view) {

	}

	@Override
	public void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.FR_GET_NEXT_PROGRAMS, null);
	}

	@Override
	protected int getRibbonId() {
		return 0;
	}

	@Override
	protected void setActionBar(ActionBar bar) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only when coming back from a pause.
		if (mHasBeenPaused) {
			refresh(false);
		}
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
		case FR_GET_NEXT_PROGRAMS:
		case MENA_GET_NEXT_PROGRAMS:
		case MENA_GET_LIVE_PROGRAMS:
		case FR_GET_LIVE_PROGRAMS:
		case US_GET_NEXT_PROGRAMS:
		case US_GET_LIVE_PROGRAMS:
			// Whatever list arrived, null included, becomes both the adapter data and the source
			// for onItemClick.
			mResult = payload.getParcelableArrayList("result");
			setAdapter(mResult);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
		case FR_GET_NEXT_PROGRAMS:
		case MENA_GET_NEXT_PROGRAMS:
		case MENA_GET_LIVE_PROGRAMS:
		case FR_GET_LIVE_PROGRAMS:
		case US_GET_NEXT_PROGRAMS:
		case US_GET_LIVE_PROGRAMS:
			// On error the adapter is given null rather than the previous list.
			setAdapter(null);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The bounds check keeps a position outside mResult from reaching get.
		if (mResult != null && position < mResult.size()) {
			Program prog = mResult.get(position);
			if (prog != null) {
				HomeActivity.goToLive(getActivity(), prog.channelId);
			}
		}
	}

}
