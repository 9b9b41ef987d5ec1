/*
 * Defense variant of the phone standings table, keeping the parent's request and lifecycle and
 * swapping in only the defense header and PhoneStandingsSoccerDefenseAdapter rows.
 */
package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.galvimex.andbein.adapters.soccer.PhoneStandingsSoccerDefenseAdapter;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneStandingsSoccerTableDefenseFragment extends PhoneStandingsSoccerTableFragment {


	public PhoneStandingsSoccerTableDefenseFragment() {
		super();
	}

	/**
	 * Writes the same "ID" and "STANDINGS_TYPE" keys the parent's onCreate reads, but creates this
	 * subclass so its header and adapter overrides apply.
	 */
	public static Fragment newInstance(int ribbonId,
			RequestManagerHelper.STANDINGS_TYPES type) {
		Bundle args = new Bundle();
		args.putInt("ID", ribbonId);
		args.putInt("STANDINGS_TYPE", type.ordinal());

		PhoneStandingsSoccerTableDefenseFragment frg = new PhoneStandingsSoccerTableDefenseFragment();
		frg.setArguments(args);

		return frg;

	}

	@Override
	public ListAdapter createAdapter(ArrayList list) {
		return new PhoneStandingsSoccerDefenseAdapter(list);
	}

	@Override
	protected int getHeaderLayout() {
		return R.layout.header_standings_table_phone_defense;
	}



}
