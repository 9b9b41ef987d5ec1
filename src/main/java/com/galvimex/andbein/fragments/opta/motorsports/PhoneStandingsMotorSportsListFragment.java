/*
 * Shows one motorsport standings table, either drivers or teams, as a list filled by a standings
 * request. The ribbon id and the table type come in through the arguments, and the league is
 * derived from the ribbon. The view step puts a header for the chosen type above the list, starts
 * the loader and registers the auto-refresh. makeRequest and addAutoRefresh build the same bundle
 * from the type, the league's Opta id and the ribbon. Results come back through the request
 * callbacks, which pass them to setAdapter. mType picks the header layout, the adapter and the
 * Ranking class used to read results.
 */
package com.galvimex.andbein.fragments.opta.motorsports;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.AppSettings.LEAGUES;
import com.galvimex.andbein.abstracts.NetcoListFragment;
import com.galvimex.andbein.adapters.motorsports.PhoneStandingsMotorSportsDriversAdapter;
import com.galvimex.andbein.adapters.motorsports.PhoneStandingsMotorSportsTeamsAdapter;
import com.galvimex.andbein.bo.opta.motorsports_driver.Ranking;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.DataService.WORKER_TYPE;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.data.RequestManagerHelper.STANDINGS_TYPES;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneStandingsMotorSportsListFragment extends NetcoListFragment
{
	protected int mRibbonId;
	protected STANDINGS_TYPES mType;
	protected LEAGUES mLeague;

	/**
	 * The type is stored as its ordinal under "STANDINGS_TYPE" and looked up by index in onCreate,
	 * so both sides must use the same keys.
	 */
	public static Fragment newInstance(int ribbondId, STANDINGS_TYPES type)
	{
		final Bundle bundle = new Bundle();
		bundle.putInt("ID", ribbondId);
		bundle.putInt("STANDINGS_TYPE", type.ordinal());

		final PhoneStandingsMotorSportsListFragment frag = new PhoneStandingsMotorSportsListFragment();
		frag.setArguments(bundle);

		return frag;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Relies on the fragment having been built by newInstance. Without arguments,
		// getArguments() returns null and this line throws.
		this.mType = STANDINGS_TYPES.values()[getArguments().getInt("STANDINGS_TYPE")];
		this.mRibbonId = getArguments().getInt("ID");
		// mLeague can be null when the ribbon maps to no league. Every request path checks for
		// that and then does nothing.
		this.mLeague = AppSettings.getLeagueFromRibbonid(this.mRibbonId);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_standings_table_phone, container, false);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final LayoutInflater inflater = LayoutInflater.from(getActivity());
		final LinearLayout linear = (LinearLayout) findViewById(R.id.linear);
		// Inflating with the LinearLayout as parent but without attaching gives the header that
		// parent's layout params. addView at index 0 then places it above the list.
		final View v = inflater.inflate(getHeaderLayout(), linear, false);
		linear.addView(v, 0);

		ActivityHelper.startLoaderAnimation(view);
		addAutoRefresh();
	}

	protected void addAutoRefresh() {
		final Activity activity = getActivity();
		// Skips registration while detached or when the ribbon has no league, because both are
		// needed to get the Opta id.
		if(activity != null && mLeague != null) {
			addAutoRefresh(RequestManagerHelper.getStandingsWithCompetitionBundle(mType,
					mLeague.getOptaId(getActivity()),
					this.mRibbonId),
					ActivityHelper.getAutoRefreshPeriod(activity),
					DataService.WORKER_TYPE.OPTA_GET_STANDINGS_MOTORSPORTS);
		}
	}

	@Override
	public ListAdapter createAdapter(ArrayList result) {
		// Any type other than DRIVERS gets the teams adapter.
		return mType.equals(STANDINGS_TYPES.DRIVERS) ? new PhoneStandingsMotorSportsDriversAdapter(result) : new PhoneStandingsMotorSportsTeamsAdapter(result);
	}

	@Override
	public void setViewVariables(View view) {
	}

	@Override
	public void addHeader() {
	}

	protected int getHeaderLayout() {
		return mType.equals(STANDINGS_TYPES.DRIVERS) ? R.layout.header_standings_motorsports_drivers_phone
				: R.layout.header_standings_motorsports_teams_phone;
	}

	/**
	 * The league is derived again from the new ribbon before the request and the auto-refresh.
	 */
	public void setRibbonId(int ribbonId) {
		// mType is not changed, so the same kind of table is loaded for the new ribbon.
		this.mRibbonId = ribbonId;
		this.mLeague = AppSettings.getLeagueFromRibbonid(this.mRibbonId);
		refresh(true);
		addAutoRefresh();
	}

	@Override
	public void makeRequest() {
		if (mLeague != null && getActivity() != null) {
			loadRequest(DataService.WORKER_TYPE.OPTA_GET_STANDINGS_MOTORSPORTS, RequestManagerHelper
					.getStandingsWithCompetitionBundle(this.mType, mLeague.getOptaId(getActivity()), this.mRibbonId));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes only when coming back from a pause, not on the first resume.
		if (mHasBeenPaused) {
			refresh(false);
		}
	}

	@Override
	public void onRequestFinishedSuccess(WORKER_TYPE worker, Bundle resultData) {
		switch (worker) {
			case OPTA_GET_STANDINGS_MOTORSPORTS:
				// Both branches read the "result" key, but as different Ranking classes that match
				// the adapter chosen by mType. A missing list clears the adapter with null.
				if (mType.equals(STANDINGS_TYPES.DRIVERS)) {
					final ArrayList<Ranking> result = resultData.getParcelableArrayList("result");
					if (result != null) {
						setAdapter(result);
					} else {
						setAdapter(null);
					}
				} else {
					final ArrayList<com.galvimex.andbein.bo.opta.motorsports_team.Ranking> result = resultData.getParcelableArrayList("result");
					if (result != null) {
						setAdapter(result);
					} else {
						setAdapter(null);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onRequestFinishedError(WORKER_TYPE worker, Bundle resultData) {
		switch (worker) {
			case OPTA_GET_STANDINGS_MOTORSPORTS:
				// A failed standings request clears the list in the same way as a missing result.
				setAdapter(null);
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
