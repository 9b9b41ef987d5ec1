/*
 * Tablet variant of the tennis results pager that builds tablet round fragments and updates them
 * in setData. It inherits the category field, titles and count from the parent.
 */
package com.galvimex.andbein.pageradapter.tennis;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.tennis.TennisRound;
import com.galvimex.andbein.fragments.opta.tennis.results.TabletResultsTennisRoundFragment;

import java.util.ArrayList;

public class TabletResultsTennisPagerAdapter extends PhoneResultsTennisPagerAdapter{

	public TabletResultsTennisPagerAdapter(FragmentManager fm, Context context) {
		super(fm, context);
	}

	@Override
	public void setData(ArrayList<TennisRound> rounds) {
		mRounds = rounds;
		for (int i = 0; i < getCount(); i++) {
			// Held fragments are cast to the tablet class here, matching what getItem below
			// creates.
			TabletResultsTennisRoundFragment frag = (TabletResultsTennisRoundFragment) getFragment(i);
			if (frag != null) {
				TennisRound round = mRounds.get(i);
				frag.setData(round);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (mRounds != null) {
			TennisRound round = mRounds.get(position);
			// Built from the round alone: unlike the parent, no category is passed and no spinner
			// listener is attached.
			fragment = TabletResultsTennisRoundFragment.newInstance(round);
		}

		return fragment;
	}

}
