/*
 * Backs a state-saving pager with one page per tennis round, titled by round name, and tracks
 * which category every page shows, starting at MEN. Each fragment it builds gets this adapter as
 * its spinner listener. A category picked on any page therefore comes back through onItemSelected
 * to setCategory, which stores it and pushes it to every fragment getFragment returns. setData
 * likewise replaces the rounds and updates the held fragments before notifying the pager.
 */
package com.galvimex.andbein.pageradapter.tennis;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.TennisSpinnerItem;
import com.galvimex.andbein.bo.opta.tennis.TennisRound;
import com.galvimex.andbein.fragments.opta.tennis.results.PhoneResultsTennisRoundFragment;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

import java.util.ArrayList;

public class PhoneResultsTennisPagerAdapter extends NetcoFragmentStatePagerAdapter implements PhoneResultsTennisRoundFragment.OnSpinnerItemSelected {

	private Context mContext;
	protected ArrayList<TennisRound> mRounds;
	/**
	 * Also passed to newly built pages so they open on the category chosen last.
	 */
	private TennisSpinnerItem.CATEGORY mCategory = TennisSpinnerItem.CATEGORY.MEN;

	public PhoneResultsTennisPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		mContext = context;
	}

	public void setData(ArrayList<TennisRound> rounds) {
		mRounds = rounds;
		for (int i = 0; i < getCount(); i++) {
			PhoneResultsTennisRoundFragment frag = (PhoneResultsTennisRoundFragment) getFragment(i);
			if (frag != null) {
				TennisRound round = mRounds.get(i);
				frag.setData(round);
			}
		}
		notifyDataSetChanged();
	}

	public void setCategory(TennisSpinnerItem.CATEGORY category) {
		mCategory = category;
		// Loops over every page index and skips positions with no held fragment. Pages built later
		// take mCategory from getItem instead.
		for (int i = 0; i < getCount(); i++) {
			PhoneResultsTennisRoundFragment frag = (PhoneResultsTennisRoundFragment) getFragment(i);
			if (frag != null) {
				frag.setCategory(category);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		PhoneResultsTennisRoundFragment fragment = null;
		if (mRounds != null) {
			TennisRound round = mRounds.get(position);
			fragment = (PhoneResultsTennisRoundFragment) PhoneResultsTennisRoundFragment.newInstance(round, mCategory);
			// Registering the adapter here is what routes spinner choices made on this page back
			// to all the other pages.
			fragment.setOnItemSelectedListener(this);
		}

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		TennisRound round = mRounds.get(position);
		return round.name;
	}

	@Override
	public int getCount() {
		return mRounds != null ? mRounds.size() : 0;
	}

	@Override
	public void onItemSelected(TennisSpinnerItem.CATEGORY cat) {
		setCategory(cat);
	}

}
