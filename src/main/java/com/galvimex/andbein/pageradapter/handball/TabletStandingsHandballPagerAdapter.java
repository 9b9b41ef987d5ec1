/*
 * A tablet variant of the handball standings pager. It keeps the parent's group list, titles and
 * data pushing, and creates the tablet group fragment for each page.
 */
package com.galvimex.andbein.pageradapter.handball;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.handball_table.Group;
import com.galvimex.andbein.fragments.opta.handball.TabletStandingsHandBallGroupFragment;

import java.util.ArrayList;

public class TabletStandingsHandballPagerAdapter extends PhoneStandingsHandballPagerAdapter {

	public TabletStandingsHandballPagerAdapter(FragmentManager fm, Context context, ArrayList<Group> groups) {
		super(fm, context,groups);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// Like the parent, this returns null until a group list exists, and page i shows
		// mGroups.get(i).
		if (mGroups != null) {
			Group group = mGroups.get(position);
			fragment = TabletStandingsHandBallGroupFragment.newInstance(group);
		}
		return fragment;
	}
}
