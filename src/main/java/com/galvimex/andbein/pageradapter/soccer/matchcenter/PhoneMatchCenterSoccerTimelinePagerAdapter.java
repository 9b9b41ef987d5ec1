/*
 * Phone variant of the two-tab match timeline pager. The parent still holds the commentary, counts
 * the pages and takes new data, while this class only picks the phone fragment classes.
 */
package com.galvimex.andbein.pageradapter.soccer.matchcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.PhoneMatchCenterSoccerTimelineAllEventFragment;
import com.galvimex.andbein.fragments.opta.foot.matchcenter.PhoneMatchCenterSoccerTimelineMainEventFragment;

public class PhoneMatchCenterSoccerTimelinePagerAdapter extends TabletMatchCenterSoccerTimelinePagerAdapter {

	public PhoneMatchCenterSoccerTimelinePagerAdapter(FragmentManager fm, Commentary commentary) {
		super(fm, commentary);
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 shows all events and any other position shows the main events. Each call
		// builds a fresh fragment from the current mCommentary, with no reuse of earlier
		// instances.
		return position == 0 ? PhoneMatchCenterSoccerTimelineAllEventFragment.newInstance(mCommentary) : PhoneMatchCenterSoccerTimelineMainEventFragment.newInstance(mCommentary);
	}

}
