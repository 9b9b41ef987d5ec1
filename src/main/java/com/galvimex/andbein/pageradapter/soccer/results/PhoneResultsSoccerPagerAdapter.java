/*
 * Backs a state-saving pager with one page per match day, each titled by the match day's name.
 * getItem builds a phone match-day fragment from that day and the ribbon id. setData replaces the
 * list, pushes each new day into any fragment getFragment already returns at that index, and then
 * notifies the pager so counts and titles are read again.
 */
package com.galvimex.andbein.pageradapter.soccer.results;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.fragments.opta.foot.results.PhoneResultsSoccerMatchDayFragment;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

import java.util.ArrayList;

public class PhoneResultsSoccerPagerAdapter extends NetcoFragmentStatePagerAdapter  {

	private Context mContext;
	protected ArrayList<MatchDay> matchDays;
	protected int mRibbonId;

	public PhoneResultsSoccerPagerAdapter(FragmentManager fm, Context context, ArrayList<MatchDay> matchDays, int ribbonId) {
		super(fm);
		mContext = context;
		this.matchDays = matchDays;
		mRibbonId = ribbonId;
	}
	
	public void setData(ArrayList<MatchDay> matchDays) {
		this.matchDays = matchDays;
		// Fragments the pager already holds are updated in place, because it may keep them instead
		// of calling getItem again. Index i maps to matchDays.get(i).
		for (int i = 0; i < getCount(); i++) {
			PhoneResultsSoccerMatchDayFragment frag = (PhoneResultsSoccerMatchDayFragment) getFragment(i);
			if (frag != null) {
				MatchDay matchDay = matchDays.get(i);
				frag.setData(matchDay);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (matchDays != null) {
			MatchDay matchDay = matchDays.get(position);
			fragment = PhoneResultsSoccerMatchDayFragment.newInstance(matchDay, mRibbonId);
		}

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		MatchDay round = matchDays.get(position);
		return round.name;
	}

	@Override
	public int getCount() {
		// A null list means zero pages.
		return matchDays != null ? matchDays.size() : 0;
	}


}
