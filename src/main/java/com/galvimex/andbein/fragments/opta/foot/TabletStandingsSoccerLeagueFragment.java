/*
 * Tablet league standings that differ from PhoneStandingsSoccerLeagueFragment only in the pager
 * adapter returned by the getPhoneStandingsAdapter hook.
 */
package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.pageradapter.soccer.PhoneStandingsSoccerPagerAdapter;
import com.galvimex.andbein.pageradapter.soccer.TabletStandingsSoccerPagerAdapter;

public class TabletStandingsSoccerLeagueFragment extends
		PhoneStandingsSoccerLeagueFragment {

	public static Fragment newInstance(int ribbonId) {
		Bundle args = new Bundle();
		args.putInt("ID", ribbonId);
		Fragment frg = new TabletStandingsSoccerLeagueFragment();
		frg.setArguments(args);
		return frg;
	}

	/**
	 * Builds the tablet adapter with whatever mRibbonId the superclass holds when this hook is
	 * called.
	 */
	@Override
	protected PhoneStandingsSoccerPagerAdapter getPhoneStandingsAdapter() {
		return new TabletStandingsSoccerPagerAdapter(getChildFragmentManager(), getActivity(), mRibbonId);
	}
}
