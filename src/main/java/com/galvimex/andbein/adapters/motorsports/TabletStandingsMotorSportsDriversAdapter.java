/*
 * Shows the same driver standings as the phone adapter, binding rows identically but inflating the
 * tablet row layout. Rows still cannot be selected.
 */
package com.galvimex.andbein.adapters.motorsports;

import com.galvimex.andbein.bo.opta.motorsports_driver.Ranking;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsMotorSportsDriversAdapter extends PhoneStandingsMotorSportsDriversAdapter {

	public TabletStandingsMotorSportsDriversAdapter(ArrayList<Ranking> data) {
		super(data);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.item_standings_motorsports_drivers_tablet;
	}

	@Override
	public boolean isEnabled(int iPosition) {
		return false;
	}
}
