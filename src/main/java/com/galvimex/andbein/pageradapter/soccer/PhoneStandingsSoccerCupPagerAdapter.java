/*
 * Feeds a pager of cup standings tables with one page per round, where each page's team records
 * are read from the bundle under that round's id. getItem, getPageTitle and getCount share the
 * round list and bundle. setData replaces both, pushes the new records into fragments that already
 * exist, then notifies the pager.
 */
package com.galvimex.andbein.pageradapter.soccer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.f3.Round;
import com.galvimex.andbein.bo.opta.f3.TeamRecord;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerGroupTableFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

import java.util.ArrayList;

public class PhoneStandingsSoccerCupPagerAdapter extends NetcoFragmentStatePagerAdapter {

    private static final String GROUP = "Group";

    protected ArrayList<Round> mRounds;
    protected Bundle mBundle;

    private Context mContext;

    public PhoneStandingsSoccerCupPagerAdapter(FragmentManager fm, Context context, ArrayList<Round> rounds, Bundle bundle) {
        super(fm);
        mContext = context;
        mRounds = rounds;
        mBundle = bundle;
    }

    public void setData(ArrayList<Round> rounds, Bundle bundle) {
        mRounds = rounds;
        mBundle = bundle;
        // getCount already reflects the new rounds, so the loop walks the new size. A position
        // with no live fragment is skipped and gets its data when getItem builds it later.
        for (int i = 0; i < getCount(); i++) {
            PhoneStandingsSoccerGroupTableFragment fragment = (PhoneStandingsSoccerGroupTableFragment) getFragment(i);
            if (fragment != null) {
                final Round round = mRounds.get(i);
                // A round id missing from the bundle hands the fragment a null list.
                ArrayList<TeamRecord> teamRecords = mBundle.getParcelableArrayList(round.id);
                fragment.setData(teamRecords);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (mRounds != null) {
            final Round round = mRounds.get(position);
            // mBundle is not checked, so it must be non-null whenever mRounds is.
            ArrayList<TeamRecord> teamRecords = mBundle.getParcelableArrayList(round.id);
            fragment = PhoneStandingsSoccerGroupTableFragment.newInstance(teamRecords);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final Round round = mRounds.get(position);
        // Every occurrence is replaced, so "Group A" becomes the localized group word followed by
        // " A". Titles without the word pass through unchanged.
        return round.value.contains(GROUP) ? round.value.replace(GROUP, mContext.getString(R.string.standings_group)) : round.value;
    }

    @Override
    public int getCount() {
        return mRounds != null ? mRounds.size() : 0;
    }
}
