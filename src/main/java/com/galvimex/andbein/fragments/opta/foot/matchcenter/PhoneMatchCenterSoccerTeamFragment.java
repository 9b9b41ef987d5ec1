/*
 * Phone variant of the match center team screen: it keeps the tablet behavior and supplies only a
 * phone line-up adapter built from the given feed.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.content.Context;

import com.galvimex.andbein.adapters.soccer.MatchCenterStatsLineUpAdapter;
import com.galvimex.andbein.adapters.soccer.PhoneMatchCenterStatsLineUpAdapter;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;

public class PhoneMatchCenterSoccerTeamFragment extends
		TabletMatchCenterSoccerTeamFragment {

	public static PhoneMatchCenterSoccerTeamFragment newInstance() {
		PhoneMatchCenterSoccerTeamFragment pf = new PhoneMatchCenterSoccerTeamFragment();
		return pf;
	}

	@Override
	protected MatchCenterStatsLineUpAdapter getAdapter(Context context,
			SoccerFeed body) {
		return new PhoneMatchCenterStatsLineUpAdapter(context, body);
	}
}
