/*
 * Backs a two-tab match timeline pager, all events and main events, both built from one commentary
 * object. setData swaps the commentary and tells the pager to refresh, and the page count stays
 * zero until a commentary is present.
 */
package com.galvimex.andbein.pageradapter.soccer.matchcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.TabletMatchCenterSoccerTimelineAllEventFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.TabletMatchCenterSoccerTimelineMainEventFragment;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

public class TabletMatchCenterSoccerTimelinePagerAdapter extends NetcoFragmentPagerAdapter {

	protected Commentary mCommentary;
	
	public TabletMatchCenterSoccerTimelinePagerAdapter(FragmentManager fm, Commentary commentary) {
		super(fm);
		mCommentary = commentary;
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? TabletMatchCenterSoccerTimelineAllEventFragment.newInstance(mCommentary) : TabletMatchCenterSoccerTimelineMainEventFragment.newInstance(mCommentary);
	}

	public void setData(Commentary commentary){
		mCommentary = commentary;
		// Makes the pager re-read getCount, for example going from 0 to 2 pages when the first
		// commentary arrives.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// With a null commentary the pager has no pages, so no fragment is asked to show null
		// data.
		return mCommentary == null ? 0 : 2;
	}

}
