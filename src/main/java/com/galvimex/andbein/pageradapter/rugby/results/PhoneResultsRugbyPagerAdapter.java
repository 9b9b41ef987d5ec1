/*
 * Builds the pages of a phone rugby results pager, one per match day, by extending the soccer
 * results adapter and overriding only page creation. The match-day list and ribbon id are the
 * parent's fields, filled by its constructor.
 */
package com.galvimex.andbein.pageradapter.rugby.results;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.fragments.opta.rugby.results.PhoneResultsRugbyMatchDayFragment;
import com.galvimex.andbein.pageradapter.soccer.results.PhoneResultsSoccerPagerAdapter;

import java.util.ArrayList;

public class PhoneResultsRugbyPagerAdapter extends PhoneResultsSoccerPagerAdapter {

	public PhoneResultsRugbyPagerAdapter(FragmentManager fm, Context context, ArrayList<MatchDay> matchDays, int ribbonId) {
		super(fm, context, matchDays, ribbonId);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// A null match-day list gives a null page instead of an exception. Otherwise position
		// indexes the list directly, so it must lie in 0..size-1.
		if (matchDays != null) {
			MatchDay matchDay = matchDays.get(position);
			fragment = PhoneResultsRugbyMatchDayFragment.newInstance(matchDay, mRibbonId);
		}
		return fragment;
	}
}
