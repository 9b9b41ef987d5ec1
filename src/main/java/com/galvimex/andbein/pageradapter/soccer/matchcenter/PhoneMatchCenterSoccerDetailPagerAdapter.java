/*
 * Phone variant of the three-tab match detail pager. It keeps the parent's match id, its page
 * count of three and its setSoccerFeed method, and changes only which fragment classes are built
 * for each tab.
 */
package com.galvimex.andbein.pageradapter.soccer.matchcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.fragments.opta.foot.matchcenter.PhoneMatchCenterSoccerHistoryFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.PhoneMatchCenterSoccerStatsFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.PhoneMatchCenterSoccerTeamFragment;

public class PhoneMatchCenterSoccerDetailPagerAdapter extends TabletMatchCenterSoccerDetailPagerAdapter {

	public PhoneMatchCenterSoccerDetailPagerAdapter(FragmentManager fm, long matchId) {
		super(fm, matchId);
	}

	@Override
	public Fragment getItem(int position) {		
		// Position 0 gives stats, position 1 gives history for mMatchId, and any other position
		// gives team. At each position a fragment already returned by getFragment is reused, and a
		// new phone fragment is built only when that is null.
		return position == 0 ? getFragment(0) == null ? PhoneMatchCenterSoccerStatsFragment.newInstance() : getFragment(0) : position == 1 ? getFragment(1) == null ? PhoneMatchCenterSoccerHistoryFragment.newInstance(mMatchId) : getFragment(1) : getFragment(2) == null ? PhoneMatchCenterSoccerTeamFragment.newInstance() : getFragment(2);
	}

}
