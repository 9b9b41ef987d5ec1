/*
 * Tablet variant of the rugby results pager. It inherits everything from the phone rugby adapter
 * and swaps only the fragment built for each match day, passing it the same match day and ribbon
 * id.
 */
package com.galvimex.andbein.pageradapter.rugby.results;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.fragments.opta.rugby.results.TabletResultsRugbyMatchDayFragment;

import java.util.ArrayList;

public class TabletResultsRugbyPagerAdapter extends PhoneResultsRugbyPagerAdapter {

	public TabletResultsRugbyPagerAdapter(FragmentManager fm, Context context, ArrayList<MatchDay> matchDays, int ribbonId) {
		super(fm, context, matchDays, ribbonId);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (matchDays != null) {
			MatchDay matchDay = matchDays.get(position);
			fragment = TabletResultsRugbyMatchDayFragment.newInstance(matchDay, mRibbonId);
		}
		return fragment;
	}
}
