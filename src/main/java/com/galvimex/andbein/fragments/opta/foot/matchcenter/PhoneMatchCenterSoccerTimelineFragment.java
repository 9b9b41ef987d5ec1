/*
 * Phone variant of the match center timeline: it inflates a phone layout with an arrow that
 * toggles the phone activity's sliding pane, and supplies a phone timeline pager adapter.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.soccer.matchcenter.PhoneMatchCenterSoccerTimelinePagerAdapter;
import com.galvimex.andbein.phone.MatchCenterSoccerActivity;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

public class PhoneMatchCenterSoccerTimelineFragment extends
		TabletMatchCenterSoccerTimelineFragment {
	/**
	 * Arrow view bound in onViewCreated; a click forwards to the activity's togglePane.
	 */
	public ImageView mArrow;

	public static PhoneMatchCenterSoccerTimelineFragment newInstance(long id) {
		Bundle bundle = new Bundle();
		bundle.putLong("ID", id);
		PhoneMatchCenterSoccerTimelineFragment pf = new PhoneMatchCenterSoccerTimelineFragment();
		pf.setArguments(bundle);
		return pf;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_match_center_soccer_time_line_phone, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Bound after super.onViewCreated, so the phone layout must contain a view with id
		// arrowChevron or the listener call fails with a null view.
		mArrow = (ImageView) findViewById(R.id.arrowChevron);
		mArrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The instanceof check also returns false for a null activity, so clicks after
				// detaching are ignored.
				if (getActivity() != null && getActivity() instanceof MatchCenterSoccerActivity)
				((MatchCenterSoccerActivity) getActivity()).togglePane();
			}
		});
	}

	@Override
	protected NetcoFragmentPagerAdapter getPagerAdapter() {
		// A new adapter is created on every call and replaces mAdapter, with null passed where the
		// detail fragment passes the match id.
		mAdapter = new PhoneMatchCenterSoccerTimelinePagerAdapter(getChildFragmentManager(), null);
		return mAdapter;
	}

}
