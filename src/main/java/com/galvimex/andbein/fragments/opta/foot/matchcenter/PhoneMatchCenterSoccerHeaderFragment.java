/*
 * Phone variant of the match center header, showing team names, logos and a combined goal list in
 * an auto-scrolling view. It inflates a phone layout, binds the scroll list, and pauses or resumes
 * its scrolling according to the inherited mAutoScroll flag. setSoccerFeed refreshes the views
 * whenever a new feed arrives, reusing the goal adapter when one is already attached.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.adapters.soccer.PhoneHighLightAdapter;
import com.galvimex.andbein.bo.opta.f9.Goal;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.AutoScrollListView;

import java.util.ArrayList;
import java.util.Collections;

public class PhoneMatchCenterSoccerHeaderFragment extends
		TabletMatchCenterSoccerHeaderFragment {

	public static PhoneMatchCenterSoccerHeaderFragment newInstance(
			final SoccerFeed soccerFeed) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("SOCCER_FEED", soccerFeed);
		PhoneMatchCenterSoccerHeaderFragment pf = new PhoneMatchCenterSoccerHeaderFragment();
		pf.setArguments(bundle);
		return pf;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_match_center_soccer_header_phone,
				container, false);
	}

	/**
	 * Looks up the scroll list; when auto scroll is off, it starts paused.
	 */
	protected void initAutoScrollList() {
		mVerticalScrollView1 = (AutoScrollListView) findViewById(R.id.autoScrollList);
		if (!mAutoScroll)
			mVerticalScrollView1.pause();

	}

	protected void pauseScroll() {
		if (mVerticalScrollView1 != null)
			mVerticalScrollView1.pause();
	}

	/**
	 * Resume only when auto scroll is enabled, so a paused list is not restarted against that
	 * setting.
	 */
	protected void resumeScroll() {
		if (mAutoScroll && mVerticalScrollView1 != null)
			mVerticalScrollView1.resume();
	}

	@Override
	public void setSoccerFeed(SoccerFeed soccerFeed) {
		// Returns early when detached from an activity, since the adapter needs the activity as
		// its context.
		if (getActivity() == null)
			return;
		// The feed is shown only with at least two team data entries; otherwise the else branch
		// hides the goal list and the views are left as they were.
		if (soccerFeed != null && soccerFeed.soccerDocument != null
				&& soccerFeed.soccerDocument.matchData != null
				&& soccerFeed.soccerDocument.matchData.teamData.size() > 1) {
			mViewSwitcher.setDisplayedChild(1);
			initializeViews(soccerFeed);
			teamHome.setText(soccerFeed.soccerDocument.team.get(0).Name);
			teamAway.setText(soccerFeed.soccerDocument.team.get(1).Name);
			imageHome.setUrl(soccerFeed.soccerDocument.team.get(0)
					.getTeamLogoUrl());
			imageAway.setUrl(soccerFeed.soccerDocument.team.get(1)
					.getTeamLogoUrl());
			// With zero goals for both teams the list is hidden instead of shown empty.
			if (soccerFeed.soccerDocument.matchData.teamData.get(0).goal.size() == 0 && soccerFeed.soccerDocument.matchData.teamData.get(1).goal.size() == 0) {
				mVerticalScrollView1.setVisibility(View.GONE);
			} else {
				mVerticalScrollView1.setVisibility(View.VISIBLE);
				ArrayList<Goal> goals = new ArrayList<Goal>();
				goals.addAll(soccerFeed.soccerDocument.matchData.teamData
						.get(0).goal);
				goals.addAll(soccerFeed.soccerDocument.matchData.teamData
						.get(1).goal);
				// Home and away goals are merged and then sorted by Goal's own ordering, so both
				// teams share one sequence.
				Collections.sort(goals);
				// A new adapter is built on the first feed or if the list lost its adapter; later
				// feeds only replace the data.
				if (mAdapter1 == null
						|| mVerticalScrollView1.getAdapter() == null) {
					mAdapter1 = new PhoneHighLightAdapter(getActivity(), goals);
					mVerticalScrollView1.setAdapter(mAdapter1);
				} else
					mAdapter1.setData(goals);
			}
		} else
			mVerticalScrollView1.setVisibility(View.GONE);
	}
}
