/*
 * Turns a list of rugby cup groups into pager pages: each page is a
 * PhoneStandingsRugbyGroupTableFragment built from one group's team list and titled by that
 * group's getName. The rounds list sets the page count, and setData pushes each group's teams into
 * fragments that already exist before refreshing the pager.
 */
package com.galvimex.andbein.pageradapter.rugby;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.ru2.Group;
import com.galvimex.andbein.fragments.opta.rugby.PhoneStandingsRugbyGroupTableFragment;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

import java.util.ArrayList;

public class PhoneStandingsRugbyCupPagerAdapter extends NetcoFragmentStatePagerAdapter {

    private Context mContext;

    protected ArrayList<Group> mRounds;

    public PhoneStandingsRugbyCupPagerAdapter(FragmentManager fm, Context context, ArrayList<Group> rounds) {
        super(fm);
        mContext = context;
        mRounds = rounds;
    }

    public void setData(ArrayList<Group> rounds) {
        mRounds = rounds;
        // The loop runs to the new list's size, so the live fragment at index i receives the teams
        // of the group now at i.
        for (int i = 0; i < this.getCount(); i++) {
            PhoneStandingsRugbyGroupTableFragment frag = (PhoneStandingsRugbyGroupTableFragment) getFragment(i);
            if (frag != null) {
                Group round = mRounds.get(i);
                frag.setData(round.team);
            }
        }
        this.notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        Fragment ret = null;
        if (mRounds != null) {
            // Returns null while no rounds are set; getCount is 0 then, so no page is requested.
            Group round = mRounds.get(position);
            ret = PhoneStandingsRugbyGroupTableFragment.newInstance(round.team);
        }
        return ret;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Group round = mRounds.get(position);
        return round.getName(mContext);
    }

    @Override
    public int getCount() {
        return mRounds != null ? mRounds.size() : 0;
    }

}
