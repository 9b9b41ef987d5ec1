/*
 * Tablet variant of the match-day results pager. It keeps the parent's list, titles, count and
 * setData, and builds tablet match-day fragments in getItem.
 */
package com.galvimex.andbein.pageradapter.soccer.results;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.fragments.opta.foot.results.TabletResultsSoccerMatchDayFragment;

import java.util.ArrayList;

public class TabletResultsSoccerPagerAdapter extends PhoneResultsSoccerPagerAdapter  {

	public TabletResultsSoccerPagerAdapter(FragmentManager fm, Context context, ArrayList<MatchDay> matchDays, int ribbonId) {
		super(fm, context, matchDays, ribbonId);
	}
	
	@Override
	public Fragment getItem(int position) {
		// Uses the same match day at this position and the same ribbon id as the phone variant;
		// the result is null only when no list is set.
		Fragment fragment = null;
		if (matchDays != null) {
			MatchDay matchDay = matchDays.get(position);
			fragment = TabletResultsSoccerMatchDayFragment.newInstance(matchDay, mRibbonId);
		}

		return fragment;
	}

}
