/*
 * Main-events timeline list for phones: it inherits the all-events fragment, including the row tap
 * that opens the sliding pane, and only swaps in an adapter limited to main events.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.adapters.soccer.PhoneMatchCenterTimelineMainEventsAdapter;
import com.galvimex.andbein.adapters.soccer.TabletMatchCenterTimelineAllEventsAdapter;
import com.galvimex.andbein.bo.opta.f13.Commentary;

public class PhoneMatchCenterSoccerTimelineMainEventFragment extends
		PhoneMatchCenterSoccerTimelineAllEventFragment {

	public static Fragment newInstance(Commentary commentary) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("COMMENTARY", commentary);
		PhoneMatchCenterSoccerTimelineMainEventFragment pf = new PhoneMatchCenterSoccerTimelineMainEventFragment();
		pf.setArguments(bundle);
		return pf;
	}

	/**
	 * Return type is the tablet all-events adapter, so the main-events adapter must stay
	 * assignable to it.
	 */
	@Override
	protected TabletMatchCenterTimelineAllEventsAdapter createAdapter(
			Commentary commentary) {
		mAdapter = new PhoneMatchCenterTimelineMainEventsAdapter(getActivity(),
				commentary);
		return mAdapter;
	}

}
