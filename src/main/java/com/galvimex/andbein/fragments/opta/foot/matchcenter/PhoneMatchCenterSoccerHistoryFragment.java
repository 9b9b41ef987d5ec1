/*
 * Phone variant of the match center history screen: it reuses the tablet logic but places a phone
 * history header in the child container and builds a phone history adapter.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.adapters.soccer.PhoneMatchCenterHistoryAdapter;
import com.galvimex.andbein.adapters.soccer.TabletMatchCenterHistoryAdapter;
import com.galvimex.andbein.bo.opta.f2.PreviousMeetings;
import com.galvimex.andbein.bo.opta.f2.Teams;
import com.galvimex.andbein.master.R;

public class PhoneMatchCenterSoccerHistoryFragment extends
		TabletMatchCenterSoccerHistoryFragment {

	public static Fragment newInstance(long id) {
		Bundle bundle = new Bundle();
		bundle.putLong("ID", id);
		PhoneMatchCenterSoccerHistoryFragment pf = new PhoneMatchCenterSoccerHistoryFragment();
		pf.setArguments(bundle);
		return pf;
	}

	@Override
	protected void initializeListHeader() {
		if (getActivity() == null)
			return;
		// A transaction is started on every call, but it is committed only when no "History"
		// header exists yet, so repeated calls add the header once.
		ft = getChildFragmentManager().beginTransaction();
		if (getChildFragmentManager().findFragmentByTag("History") == null)
			ft.replace(
					R.id.container,
					PhoneMatchCenterSoccerHistoryHeaderFragment.newInstance(
							mMatchPreviews, mPreviousMeetings), "History")
					.commit();
	}

	/**
	 * Stores the adapter in mAdapter as well as returning it, so inherited code reading the field
	 * sees the phone adapter.
	 */
	@Override
	protected TabletMatchCenterHistoryAdapter createAdapter(
			PreviousMeetings history, Teams teams) {
		mAdapter = new PhoneMatchCenterHistoryAdapter(getActivity(), history,
				teams);
		return mAdapter;
	}

}
