/*
 * Shows one standings table as a list for a ribbon id and a standings type, both read from the
 * arguments in onCreate. onViewCreated inserts the header from getHeaderLayout above the list,
 * starts the loader and registers the auto-refresh. makeRequest asks for that type and id, and the
 * "result" list (or null) goes to setAdapter, which builds rows through createAdapter. Subclasses
 * override getHeaderLayout and createAdapter together to swap both header and rows.
 */
package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.galvimex.andbein.abstracts.NetcoListFragment;
import com.galvimex.andbein.adapters.soccer.PhoneStandingsSoccerAdapter;
import com.galvimex.andbein.bo.opta.f3.TeamRecord;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneStandingsSoccerTableFragment extends NetcoListFragment {

	protected RequestManagerHelper.STANDINGS_TYPES mType;
	protected int mRibbonId;

	/**
	 * Public no-argument constructor, which Android needs to recreate the fragment from its
	 * arguments.
	 */
	public PhoneStandingsSoccerTableFragment() {
		super();
	}

	/**
	 * The type is stored as its ordinal, so reordering STANDINGS_TYPES changes which type saved
	 * arguments map back to.
	 */
	public static Fragment newInstance(int ribbonId,
			RequestManagerHelper.STANDINGS_TYPES type) {
		Bundle args = new Bundle();
		args.putInt("ID", ribbonId);
		args.putInt("STANDINGS_TYPE", type.ordinal());

		PhoneStandingsSoccerTableFragment frg = new PhoneStandingsSoccerTableFragment();
		frg.setArguments(args);

		return frg;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Maps the stored ordinal back through values(), and an absent key reads as 0, which gives
		// the first constant.
		mType = RequestManagerHelper.STANDINGS_TYPES.values()[getArguments().getInt(
				"STANDINGS_TYPE")];
		mRibbonId = getArguments().getInt("ID");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_standings_table_phone, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		LayoutInflater inflater = LayoutInflater.from(getActivity());

		LinearLayout linear = (LinearLayout) findViewById(R.id.linear);

		// The header is inflated with attachToRoot false and then added at index 0, so it sits
		// above every existing child of linear.
		View v = inflater.inflate(getHeaderLayout(), linear, false);
		linear.addView(v, 0);

		ActivityHelper.startLoaderAnimation(view);

		addAutoRefresh();
	}

	/**
	 * Uses the same bundle as makeRequest, so the auto-refresh reloads the standings currently
	 * requested.
	 */
	protected void addAutoRefresh() {
		addAutoRefresh(RequestManagerHelper.getStandingsBundle(mType, mRibbonId), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.OPTA_GET_STANDINGS_SOCCER);
	}

	@Override
	public ListAdapter createAdapter(ArrayList list) {
		return new PhoneStandingsSoccerAdapter(list);
	}

	@Override
	public void addHeader() {

	}

	protected int getHeaderLayout() {
		return R.layout.header_standings_table_phone;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void setViewVariables(View view) {

	}

	/**
	 * The id is updated before refresh(true) and addAutoRefresh so both use the new id.
	 */
	public void setRibbonId(int ribbonId) {
		mRibbonId = ribbonId;
		refresh(true);
		addAutoRefresh();
	}

	@Override
	public void makeRequest() {
		loadRequest(DataService.WORKER_TYPE.OPTA_GET_STANDINGS_SOCCER, RequestManagerHelper.getStandingsBundle(mType, mRibbonId));
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads only after a pause.
		if (mHasBeenPaused) {
			refresh(false);
		}

	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
		switch (workerType) {
		case OPTA_GET_STANDINGS_SOCCER:
			ArrayList<TeamRecord> result = payload
					.getParcelableArrayList("result");
			// A missing "result" list reaches setAdapter as null, the same as in the error path
			// below.
			if (result != null) {
				setAdapter(result);
			} else {
				setAdapter(null);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

		switch (workerType) {
		case OPTA_GET_STANDINGS_SOCCER:
			setAdapter(null);
			break;
		default:
			break;
		}

	}
}
