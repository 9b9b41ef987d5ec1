/*
 * Tablet cup standings that take all loading and result handling from
 * PhoneStandingsSoccerCupFragment and change only the pager adapter, while inflating the same cup
 * layout as the phone class.
 */
package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.soccer.TabletStandingsSoccerCupPagerAdapter;

public class TabletStandingsSoccerCupFragment extends
		PhoneStandingsSoccerCupFragment {

	public static Fragment newInstance(int ribbonId) {
		Bundle args = new Bundle();
		args.putInt("ID", ribbonId);
		Fragment frg = new TabletStandingsSoccerCupFragment();
		frg.setArguments(args);
		return frg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_standings_football_cup_phone,
				container, false);
	}

	/**
	 * The parent casts mPagerAdapter to PhoneStandingsSoccerCupPagerAdapter when data arrives, so
	 * the adapter returned here has to be assignable to that type.
	 */
	@Override
	protected PagerAdapter getPagerAdapter() {
		return new TabletStandingsSoccerCupPagerAdapter(getChildFragmentManager(), getActivity(), null, null);
	}
}
