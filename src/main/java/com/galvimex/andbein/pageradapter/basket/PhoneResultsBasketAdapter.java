/*
 * Backs a pager of basketball results pages: one page per regular-season round, plus one extra
 * play-offs page when the play-offs list is non-empty. Both lists come from a Bundle under the
 * "REGULAR" and "PLAYOFFS" keys, either in the constructor or in setRounds. The play-offs page
 * goes last in left-to-right layouts and first when Arabic is active. getItem and getPageTitle
 * test the play-offs slot first. They then map any other pager position to a round index through
 * parsePosition.
 */
package com.galvimex.andbein.pageradapter.basket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.galvimex.andbein.bo.opta.basket_rounds.Round;
import com.galvimex.andbein.fragments.opta.basket.results.PhoneResultsBasketListFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.StringsHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

import java.util.ArrayList;

public class PhoneResultsBasketAdapter extends NetcoFragmentStatePagerAdapter {

    protected ArrayList<Round> mRounds;
    protected ArrayList<Round> mPlayOffs;
    protected int mLeagueId;
    protected Context mContext;
    /**
     * Pager index of the play-offs page. It only matters when mPlayOffs is non-empty, because
     * every check also tests the list size.
     */
    protected int mPlayOffPosition;
    protected boolean mIsArabic = false;

    public PhoneResultsBasketAdapter(FragmentManager fm, Context context, int leagueId, Bundle data) {
        super(fm);
        // Must be set before evaluatePlayOffPosition runs, since the Arabic flag decides where the
        // play-offs page goes.
        mIsArabic = ActivityHelper.isArabic(context);
        if (data != null) {
            mRounds = data.getParcelableArrayList("REGULAR");
            mPlayOffs = data.getParcelableArrayList("PLAYOFFS");
            evaluatePlayOffPosition();
        }
        mLeagueId = leagueId;
        mContext = context;
    }

    public void setLeagueId(int leagueId) {
        mLeagueId = leagueId;
        // Updates the ribbon id on fragments that getFragment returns for each page, skipping
        // nulls. Then it asks the pager to refresh.
        for (int i = 0; i < getCount(); i++) {
            PhoneResultsBasketListFragment frag = (PhoneResultsBasketListFragment)getFragment(i);
            if (frag != null) {
                frag.setRibbonId(leagueId);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Example: with 3 rounds and play-offs, getCount is 4. Position 3 is play-offs when not
        // Arabic, and position 0 is play-offs in Arabic.
        if ((mPlayOffs != null) && (mPlayOffs.size() > 0) && (position == mPlayOffPosition)) {
            fragment = PhoneResultsBasketListFragment.newInstance(mLeagueId, mPlayOffs);
        } else {
	        position = parsePosition(position);
            fragment = PhoneResultsBasketListFragment.newInstance(mLeagueId, mRounds.get(position));
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        if ((mPlayOffs != null) && (mPlayOffs.size() > 0) && (position == mPlayOffPosition)) {
            title = mContext.getString(R.string.results_play_offs);
        }else {
            position = parsePosition(position);
            title = StringsHelper.translateRoundName(mContext, mRounds.get(position).name);
        }
        return title;
    }

    @Override
    public int getCount() {
        // With no data yet, mRounds is null and the count is 0, or 1 if only play-offs exist.
        int count = mRounds != null ? mRounds.size() : 0;

        if ((mPlayOffs != null) && (mPlayOffs.size() > 0)) {
            count++;
        }

        return count;
    }

    public void setRounds(Bundle data) {
        if (data != null) {
            mRounds = data.getParcelableArrayList("REGULAR");
            mPlayOffs = data.getParcelableArrayList("PLAYOFFS");
            evaluatePlayOffPosition();
            notifyDataSetChanged();
        }
    }

	/**
	 * In Arabic the play-offs page sits at index 0 and pushes every round right by one. Pager
	 * position 2 therefore maps to round 1. Without play-offs, positions map straight to rounds.
	 */
	protected int parsePosition(int position){
		if(mIsArabic && mPlayOffs != null && mPlayOffs.size() > 0){
			position--;
		}
		return position;
	}

    private void evaluatePlayOffPosition() {
        if(mIsArabic) {
            mPlayOffPosition = 0;
        }else{
            // getCount already includes the play-offs page, so count minus one is the last slot.
            mPlayOffPosition = getCount() - 1;
	        Log.d("DEBUG===", "playof position : " + mPlayOffPosition);
        }
    }
}
