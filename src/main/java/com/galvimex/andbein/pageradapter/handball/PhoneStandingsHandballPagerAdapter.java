/*
 * Backs a handball standings pager with one page per group in the supplied list. setData replaces
 * the list, pushes each group into fragments that getFragment already returns at the same index,
 * and then asks the pager to refresh. Page titles come from group titles, with the word "Group"
 * replaced by a localized string.
 */
package com.galvimex.andbein.pageradapter.handball;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.handball_table.Group;
import com.galvimex.andbein.fragments.opta.handball.PhoneStandingsHandBallGroupFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

import java.util.ArrayList;

public class PhoneStandingsHandballPagerAdapter extends NetcoFragmentStatePagerAdapter {
	protected ArrayList<Group> mGroups;
	private Context mContext;

	/**
	 * Literal text searched for in group titles and swapped for the localized group label.
	 */
	private final static String GROUP = "Group";

	public PhoneStandingsHandballPagerAdapter(FragmentManager fm, Context context, ArrayList<Group> groups) {
		super(fm);
		mContext = context;
		mGroups = groups;
	}

	public void setData(ArrayList<Group> groups) {
		mGroups = groups;
		// getCount now reads the new list. Fragment i receives mGroups.get(i), so page order must
		// match list order.
		for (int i = 0; i < getCount(); i++)  {
			PhoneStandingsHandBallGroupFragment frag = (PhoneStandingsHandBallGroupFragment)getFragment(i);
			if (frag != null) {
				Group group = mGroups.get(i);
				frag.setData(group);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// Returns null while no group list has been supplied.
		if (mGroups != null) {
			Group group = mGroups.get(position);
			fragment = PhoneStandingsHandBallGroupFragment.newInstance(group);
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle (int position) {
		Group group = mGroups.get(position);
		// For a title such as "Group A", "Group" is swapped for the localized label and the letter
		// is kept. Titles without the word are returned unchanged.
		return ((group != null) && group.title.contains(GROUP)) ? group.title.replace(GROUP, mContext.getString(R.string.standings_group)) : group.title;
	}

	@Override
	public int getCount() {
		// A null list gives an empty pager.
		return mGroups != null ? mGroups.size() : 0;
	}
}
