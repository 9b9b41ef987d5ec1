/*
 * Phone variant of the all-events timeline list: it builds a phone events adapter and, when hosted
 * by the phone match center activity, makes a tap on any list row open that activity's sliding
 * pane if it is closed.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.galvimex.andbein.adapters.soccer.PhoneMatchCenterTimelineAllEventsAdapter;
import com.galvimex.andbein.adapters.soccer.TabletMatchCenterTimelineAllEventsAdapter;
import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.phone.MatchCenterSoccerActivity;

public class PhoneMatchCenterSoccerTimelineAllEventFragment extends
		TabletMatchCenterSoccerTimelineAllEventFragment {

	public static Fragment newInstance(Commentary commentary) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("COMMENTARY", commentary);
		PhoneMatchCenterSoccerTimelineAllEventFragment pf = new PhoneMatchCenterSoccerTimelineAllEventFragment();
		pf.setArguments(bundle);
		return pf;
	}

	/**
	 * Also stored in mAdapter, so inherited code reading the field uses the phone adapter.
	 */
	@Override
	protected TabletMatchCenterTimelineAllEventsAdapter createAdapter(
			Commentary commentary) {
		mAdapter = new PhoneMatchCenterTimelineAllEventsAdapter(getActivity(),
				commentary);
		return mAdapter;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must run after super.onViewCreated, which is where the inherited mListView is expected
		// to be bound.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// The cast is guarded, so in any other host activity a row tap does nothing.
				if (getActivity() instanceof MatchCenterSoccerActivity) {
					if (!((MatchCenterSoccerActivity) getActivity()).mSlidingPaneLayout
							.isOpen())
						((MatchCenterSoccerActivity) getActivity()).mSlidingPaneLayout
								.openPane();
				}
			}
		});
	}
}
