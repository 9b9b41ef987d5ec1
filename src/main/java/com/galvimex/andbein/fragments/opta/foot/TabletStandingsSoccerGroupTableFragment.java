/*
 * Tablet group table built on PhoneStandingsSoccerGroupTableFragment. Its records are passed in
 * through the arguments, and its overrides supply the tablet header and
 * TabletStandingsSoccerAdapter rows while inflating the phone group table layout.
 */
package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.adapters.soccer.TabletStandingsSoccerAdapter;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsSoccerGroupTableFragment extends
		PhoneStandingsSoccerGroupTableFragment {

    /**
     * Records are stored with putParcelableArrayList under "result", so each element has to be
     * Parcelable to be kept in the arguments.
     */
    public static Fragment newInstance(ArrayList records) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("result", records);
        Fragment frg = new TabletStandingsSoccerGroupTableFragment();
        frg.setArguments(args);
        return frg;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_standings_group_table_phone, container,
				false);
	}

	@Override
	protected ArrayListAdapter createAdapter(ArrayList records) {
		return new TabletStandingsSoccerAdapter(records);
	}

	@Override
	protected int getHeaderLayoutId() {
		return R.layout.header_standings_table_tablet;
	}
}
