/*
 * Builds the same rugby cup pages as its parent from mRounds, using
 * TabletStandingsRugbyGroupTableFragment; titles, count and setData are inherited.
 */
package com.galvimex.andbein.pageradapter.rugby;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.ru2.Group;
import com.galvimex.andbein.fragments.opta.rugby.TabletStandingsRugbyGroupTableFragment;

import java.util.ArrayList;

public class TabletStandingsRugbyCupPagerAdapter extends PhoneStandingsRugbyCupPagerAdapter {

    public TabletStandingsRugbyCupPagerAdapter(FragmentManager fm, Context context, ArrayList<Group> rounds) {
        super(fm, context, rounds);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment ret = null;
        // Without rounds the result stays null; getCount is 0 then, so the pager requests no page.
        if (mRounds != null) {
            Group round = mRounds.get(position);
            ret = TabletStandingsRugbyGroupTableFragment.newInstance(round.team);
        }
        return ret;
    }

}
