/*
 * Phone variant of the match center stats screen: each overridden getter builds a phone stats page
 * for the overall, attack, distribution or defense view from the inherited mSoccerFeed, and
 * returns null while that feed is still null.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.support.v4.app.Fragment;

public class PhoneMatchCenterSoccerStatsFragment extends
		TabletMatchCenterSoccerStatsFragment {

	/**
	 * Takes no arguments; the pages depend on mSoccerFeed being set before the getters are called.
	 */
	public static PhoneMatchCenterSoccerStatsFragment newInstance() {
		PhoneMatchCenterSoccerStatsFragment pf = new PhoneMatchCenterSoccerStatsFragment();
		return pf;
	}
	@Override
	protected Fragment getOverallFragment() {
		return mSoccerFeed != null ? PhoneMatchCenterSoccerStatsOverviewFragment.newInstance(mSoccerFeed) : null;
	}
	@Override
	protected Fragment getAttackFragment() {
		return mSoccerFeed != null ? PhoneMatchCenterSoccerStatsAttackFragment.newInstance(mSoccerFeed) : null;
	}
	@Override
	protected Fragment getDistributionFragment() {
		return mSoccerFeed != null ? PhoneMatchCenterSoccerStatsDistributionFragment.newInstance(mSoccerFeed) : null;
	}
	@Override
	protected Fragment getDefenseFragment() {
		return mSoccerFeed != null ? PhoneMatchCenterSoccerStatsDefenseFragment.newInstance(mSoccerFeed) : null;
	}
	
}
