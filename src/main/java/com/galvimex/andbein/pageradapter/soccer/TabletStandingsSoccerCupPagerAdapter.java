/*
 * Tablet variant of the cup standings adapter. Rounds, bundle, titles, count and setData come from
 * the phone parent, and only the fragment type built for each round differs.
 */
package com.galvimex.andbein.pageradapter.soccer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f3.Round;
import com.galvimex.andbein.bo.opta.f3.TeamRecord;
import com.galvimex.andbein.fragments.opta.foot.TabletStandingsSoccerGroupTableFragment;

import java.util.ArrayList;

public class TabletStandingsSoccerCupPagerAdapter extends PhoneStandingsSoccerCupPagerAdapter {

    public TabletStandingsSoccerCupPagerAdapter(FragmentManager fm, Context context, ArrayList<Round> rounds, Bundle bundle) {
        super(fm, context, rounds, bundle);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (mRounds != null) {
            final Round round = mRounds.get(position);
            // Records are looked up by round id exactly as in the parent, and a null round list
            // gives a null page.
            ArrayList<TeamRecord> teamRecords = mBundle.getParcelableArrayList(round.id);
            // The parent's setData casts live pages to PhoneStandingsSoccerGroupTableFragment, so
            // this fragment must be compatible with that type.
            fragment = TabletStandingsSoccerGroupTableFragment.newInstance(teamRecords);
        }
        return fragment;
    }
}
