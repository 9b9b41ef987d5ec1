/*
 * Phone table variant with progression, keeping the parent's request and lifecycle and swapping in
 * the progression header and PhoneStandingsSoccerWithProgressAdapter rows.
 */
package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.galvimex.andbein.adapters.soccer.PhoneStandingsSoccerWithProgressAdapter;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneStandingsSoccerTableWithProgressionFragment extends PhoneStandingsSoccerTableFragment{



	public PhoneStandingsSoccerTableWithProgressionFragment() {
		super();
	}

	/**
	 * Writes the same "ID" and "STANDINGS_TYPE" keys the parent's onCreate reads, storing the type
	 * as its ordinal, but creates this subclass so its header and adapter overrides take effect.
	 */
	public static Fragment newInstance(int ribbonId,
			RequestManagerHelper.STANDINGS_TYPES type) {
		Bundle args = new Bundle();
		args.putInt("ID", ribbonId);
		args.putInt("STANDINGS_TYPE", type.ordinal());

		PhoneStandingsSoccerTableWithProgressionFragment frg = new PhoneStandingsSoccerTableWithProgressionFragment();
		frg.setArguments(args);

		return frg;

	}

	@Override
	public ListAdapter createAdapter(ArrayList list) {
		return new PhoneStandingsSoccerWithProgressAdapter(list);
	}

	@Override
	protected int getHeaderLayout() {
		return R.layout.header_standings_table_phone_with_progression;
	}
}
