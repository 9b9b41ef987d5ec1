/*
 * Backs a three-tab match detail pager with stats, history and team pages for one match. getItem
 * reuses a fragment that getFragment already holds for a tab and creates one otherwise, and the
 * history tab is given the match id. setSoccerFeed pushes a newly loaded feed into the stats and
 * team tabs, creating and registering them first when none exist yet, so the feed can arrive
 * before the pager has built those pages.
 */
package com.galvimex.andbein.pageradapter.soccer.matchcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.TabletMatchCenterSoccerHistoryFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.TabletMatchCenterSoccerStatsFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.TabletMatchCenterSoccerTeamFragment;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

public class TabletMatchCenterSoccerDetailPagerAdapter extends NetcoFragmentPagerAdapter {

	/**
	 * Match id handed to the history tab; subclasses read it in their own getItem.
	 */
	protected long mMatchId;

	public TabletMatchCenterSoccerDetailPagerAdapter(FragmentManager fm, long matchId) {
		super(fm);
		mMatchId = matchId;
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? getFragment(0) == null ? TabletMatchCenterSoccerStatsFragment.newInstance() : getFragment(0) : position == 1 ? getFragment(1) == null ? TabletMatchCenterSoccerHistoryFragment.newInstance(mMatchId) : getFragment(1) : getFragment(2) == null ? TabletMatchCenterSoccerTeamFragment.newInstance() : getFragment(2);
	}

	@Override
	public int getCount() {
		return 3;
	}
	
	/**
	 * Only positions 0 and 2 are updated; the history tab at position 1 receives no feed. A held
	 * fragment of some other type is left untouched by the instanceof checks.
	 */
	public void setSoccerFeed(SoccerFeed soccerFeed){
		// When nothing is held yet, getItem builds the fragment, the feed is set on it, and it is
		// passed to setFragmentForPosition for position 0, which getItem consults through
		// getFragment before building a new one.
		if(getFragment(0)==null){
			TabletMatchCenterSoccerStatsFragment cSoccerStatsFragment=(TabletMatchCenterSoccerStatsFragment) getItem(0);
			cSoccerStatsFragment.setSoccerFeed(soccerFeed);
			setFragmentForPosition(cSoccerStatsFragment,0);
		}
		else if(getFragment(0) instanceof TabletMatchCenterSoccerStatsFragment){
			((TabletMatchCenterSoccerStatsFragment) getFragment(0)).setSoccerFeed(soccerFeed);
		}
	
		
		// Same steps for the team tab at position 2.
		if(getFragment(2)==null){
			TabletMatchCenterSoccerTeamFragment cSoccerTeamFragment=(TabletMatchCenterSoccerTeamFragment) getItem(2);
			cSoccerTeamFragment.setSoccerFeed(soccerFeed);
			setFragmentForPosition(cSoccerTeamFragment,2);
		}
		else if(getFragment(2) instanceof TabletMatchCenterSoccerTeamFragment){
			((TabletMatchCenterSoccerTeamFragment) getFragment(2)).setSoccerFeed(soccerFeed);
		}
	}

}
