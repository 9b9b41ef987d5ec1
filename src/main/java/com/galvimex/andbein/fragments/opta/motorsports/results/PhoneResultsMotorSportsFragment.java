/*
 * Shows a list of motorsport season results for the league behind a ribbon. onViewCreated finds
 * the list and the view switcher and creates the adapter over an empty list. It then optionally
 * adds a header, calls the initializeListHeader hook, starts the loader, sends the request and
 * registers the auto-refresh. A successful response replaces the adapter's data; an error shows
 * the no-results state. Subclasses change the header id, the hook and the adapter.
 */
package com.galvimex.andbein.fragments.opta.motorsports.results;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.AppSettings.LEAGUES;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.motorsports.PhoneResultsMotorSportsAdapter;
import com.galvimex.andbein.bo.opta.motorsports_results.Season;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.DataService.WORKER_TYPE;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneResultsMotorSportsFragment extends NetcoDataFragment
{
	protected int mRibbonId;
	protected LEAGUES mLeague;

	protected ArrayList<Season> mResult;
	protected ListAdapter mAdapter;
	protected ViewSwitcher mViewSwitcher;
	protected ListView	mListView;

	public static Fragment newInstance(int ribbonId) {
		final Bundle bundle = new Bundle();
		bundle.putInt("ID", ribbonId);

		final PhoneResultsMotorSportsFragment frag = new PhoneResultsMotorSportsFragment();
		frag.setArguments(bundle);

		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mRibbonId = getArguments().getInt("ID");
		// mLeague is null when the ribbon maps to no league, and then makeRequest and
		// addAutoRefresh do nothing.
		this.mLeague = AppSettings.getLeagueFromRibbonid(this.mRibbonId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_standings_table_phone, container, false);
	}


	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mListView = (ListView) findViewById(R.id.list);
		mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);

		// The adapter starts with an empty list so the ListView can be bound before any response
		// arrives.
		this.mResult = new ArrayList<Season>();

		mAdapter = createAdapter(mResult);

		final LayoutInflater inflater = getActivity().getLayoutInflater();
		View header = null;

		// No header when the layout id is not a valid layout (e.g. 0)
		try {
			header = inflater.inflate(getHeaderLayoutId(), mListView, false);
		} catch (final Exception e) {
		}

		if (mListView != null && header != null) {
			// The false flag makes the header row unselectable.
			mListView.addHeaderView(header, null, false);
		}

		mListView.setAdapter(mAdapter);

		// Subclasses fill their header containers here, after the adapter is set.
		initializeListHeader();

		ActivityHelper.startLoaderAnimation(mViewSwitcher);
		makeRequest();
		addAutoRefresh();
	}

	protected int getHeaderLayoutId() {
		return 0;
	}

	protected void initializeListHeader() {

	}

	public ListAdapter createAdapter(ArrayList result) {
		return new PhoneResultsMotorSportsAdapter(getActivity(), result);
	}

	protected void addAutoRefresh() {
		final Activity activity = getActivity();
		if(activity != null && mLeague != null) {
			addAutoRefresh(RequestManagerHelper.getResultsMotorSportsBundle(mLeague.getOptaId(activity), mRibbonId),
					ActivityHelper.getAutoRefreshPeriod(activity), DataService.WORKER_TYPE.OPTA_GET_RESULTS_MOTORSPORTS);
		}
	}

	public void makeRequest() {
		if (getActivity() != null && mLeague != null) {
			loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_MOTORSPORTS, RequestManagerHelper
					.getResultsMotorSportsBundle(mLeague.getOptaId(getActivity()), mRibbonId));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only after a pause, because the initial load was already sent from
		// onViewCreated.
		if (mHasBeenPaused) {
			makeRequest();
		}
	}

	/**
	 * The league is derived again from the new ribbon before the request and the auto-refresh.
	 */
	public void setRibbonId(int ribbonId) {
		this.mRibbonId = ribbonId;
		this.mLeague = AppSettings.getLeagueFromRibbonid(this.mRibbonId);
		makeRequest();
		addAutoRefresh();
		// Puts the switcher back into its loading state while the new ribbon's results are
		// fetched.
		Util.setLoadingViewSwitcher(mViewSwitcher);
	}

	@Override
	public void onRequestFinishedSuccess(WORKER_TYPE worker, Bundle resultData) {
		// The switcher leaves the loading state for any worker, before the result is checked.
		Util.switchViewSwitcher(this);
		switch (worker) {
			case OPTA_GET_RESULTS_MOTORSPORTS:
				mResult = resultData.getParcelableArrayList("result");
				// A null result keeps the previous data. The instanceof check means subclass
				// adapters that do not extend PhoneResultsMotorSportsAdapter are never updated
				// here.
				if (mResult != null && mAdapter instanceof PhoneResultsMotorSportsAdapter) {
					((PhoneResultsMotorSportsAdapter) mAdapter).setData(mResult);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onRequestFinishedError(WORKER_TYPE worker, Bundle resultData) {
		Util.switchViewSwitcher(this);

		switch (worker) {
			case OPTA_GET_RESULTS_MOTORSPORTS:
				// Only a failed results request shows the no-results state.
				Util.setNoResults(mViewSwitcher);
				break;
			default:
				break;
		}
	}
}
