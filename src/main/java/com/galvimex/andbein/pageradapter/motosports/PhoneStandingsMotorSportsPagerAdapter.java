/*
 * Supplies a fixed two-tab pager of motorsports standings for one league, drivers at logical
 * position 0 and teams at 1, each a PhoneStandingsMotorSportsListFragment. When the context is
 * Arabic, getItem and getPageTitle both mirror the position, so tabs and titles stay paired in
 * reverse order. setLeagueId moves the fragments that already exist to the new league and then
 * refreshes the pager.
 */
package com.galvimex.andbein.pageradapter.motosports;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.motorsports.PhoneStandingsMotorSportsListFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

public class PhoneStandingsMotorSportsPagerAdapter extends NetcoFragmentStatePagerAdapter {

    private Context mContext;

    /**
     * Read once in the constructor; a later language change is not picked up by this adapter.
     */
    protected boolean mIsArabic = false;

    /**
     * Passed to each new fragment and protected so the tablet subclass builds its pages for the
     * same league.
     */
    protected int mLeagueId;

    public PhoneStandingsMotorSportsPagerAdapter(FragmentManager fm, Context context, int leagueId) {
        super(fm);
        mContext = context;
        mIsArabic = ActivityHelper.isArabic(context);
        mLeagueId = leagueId;
    }

    public void setLeagueId(int leagueId) {
        mLeagueId = leagueId;
        for (int i = 0; i < this.getCount(); i++) {
            PhoneStandingsMotorSportsListFragment frag = (PhoneStandingsMotorSportsListFragment) getFragment(i);
            if (frag != null) {
                frag.setRibbonId(leagueId);
            }
        }
        this.notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        // tabs are shown in reverse order for right-to-left layouts
        if (mIsArabic) {
            // With two tabs, position 0 becomes 1 (teams) and position 1 becomes 0 (drivers).
            position = getCount() - position - 1;
        }
        Fragment ret = null;
        switch (position) {
            case 0:
                ret = PhoneStandingsMotorSportsListFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.DRIVERS);
                break;
            case 1:
                ret = PhoneStandingsMotorSportsListFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.TEAMS);
                break;
        }

        return ret;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mIsArabic) {
            // Uses the same mirroring as getItem, so each title matches the fragment shown under
            // it.
            position = getCount() - position - 1;
        }
        String title = null;
        switch (position) {
            case 0:
                title = mContext.getString(R.string.standings_motorsports_drivers);
                break;
            case 1:
                title = mContext.getString(R.string.standings_motorsports_teams);
                break;
        }
        return title;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
