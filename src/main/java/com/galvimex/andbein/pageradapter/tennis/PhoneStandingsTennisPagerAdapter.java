/*
 * Backs a fixed two-tab standings pager, with men at position 0 and women at position 1. Each page
 * is a list fragment built anew by getItem.
 */
package com.galvimex.andbein.pageradapter.tennis;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.fragments.opta.tennis.PhoneStandingsTennisListFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

public class PhoneStandingsTennisPagerAdapter extends NetcoFragmentStatePagerAdapter {

	protected Context mContext;
	
	public PhoneStandingsTennisPagerAdapter(FragmentManager fm, Context context){
		super(fm);
		mContext = context;
	}
	
	@Override
	public Fragment getItem(int position) {
		// The flag is true only for position 0, the tab titled with the men's string.
		return PhoneStandingsTennisListFragment.newInstance(position==0 ? true : false);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Any position other than 0 or 1 has no title and returns null.
		return position == 0 ? mContext.getString(R.string.standings_tennis_men) : position == 1 ? mContext.getString(R.string.standings_tennis_women) : null;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
