/*
 * Tablet standings table that reuses the phone table's request, refresh and list handling, and
 * swaps in the tablet header layout and TabletStandingsSoccerAdapter rows.
 */
package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.galvimex.andbein.adapters.soccer.TabletStandingsSoccerAdapter;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsSoccerTableFragment extends
		PhoneStandingsSoccerTableFragment {

	public TabletStandingsSoccerTableFragment() {
		super();
	}

	/**
	 * Writes the "ID" and "STANDINGS_TYPE" keys the parent's onCreate reads, storing the type as
	 * its ordinal.
	 */
	public static Fragment newInstance(int ribbonId,
			RequestManagerHelper.STANDINGS_TYPES type) {
		Bundle args = new Bundle();
		args.putInt("ID", ribbonId);
		args.putInt("STANDINGS_TYPE", type.ordinal());


		Fragment frg = new TabletStandingsSoccerTableFragment();
		frg.setArguments(args);

		return frg;

	}

	@Override
	public ListAdapter createAdapter(ArrayList list) {
		return new TabletStandingsSoccerAdapter(list);
	}

	@Override
	protected int getHeaderLayout() {
		return R.layout.header_standings_table_tablet;
	}
}
