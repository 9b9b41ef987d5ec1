/*
 * A tablet variant of the results pager. It keeps the parent's round lists, play-offs placement
 * and position mapping, and only swaps in the tablet list fragment.
 */
package com.galvimex.andbein.pageradapter.basket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.fragments.opta.basket.results.TabletResultsBasketListFragment;

public class TabletResultsBasketAdapter extends PhoneResultsBasketAdapter {

    public TabletResultsBasketAdapter(FragmentManager fm, Context context, int leagueId, Bundle data) {
        super(fm, context, leagueId, data);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Uses the same play-offs slot test and parsePosition mapping as the parent. Titles and
        // counts stay consistent with the phone version.
        if ((mPlayOffs != null) && (mPlayOffs.size() > 0) && (position == mPlayOffPosition)) {
            fragment = TabletResultsBasketListFragment.newInstance(mLeagueId, mPlayOffs);
        } else {
	        position = parsePosition(position);
            fragment = TabletResultsBasketListFragment.newInstance(mLeagueId, mRounds.get(position));
        }

        return fragment;
    }
}
