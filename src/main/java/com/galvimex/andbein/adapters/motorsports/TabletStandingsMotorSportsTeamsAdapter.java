/*
 * Shows the same team standings as the phone adapter with identical binding, differing only in the
 * tablet row layout it returns.
 */
package com.galvimex.andbein.adapters.motorsports;

import com.galvimex.andbein.bo.opta.motorsports_team.Ranking;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsMotorSportsTeamsAdapter extends PhoneStandingsMotorSportsTeamsAdapter {

	public TabletStandingsMotorSportsTeamsAdapter(ArrayList<Ranking> data) {
		super(data);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.item_standings_motorsports_teams_tablet;
	}
}
