/*
 * Gives the same two motorsports standings tabs as its parent but builds
 * TabletStandingsMotorSportsListFragment pages; titles, count, Arabic mirroring and setLeagueId
 * are inherited.
 */
package com.galvimex.andbein.pageradapter.motosports;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.motorsports.TabletStandingsMotorSportsListFragment;

public class TabletStandingsMotorSportsPagerAdapter extends PhoneStandingsMotorSportsPagerAdapter {

    public TabletStandingsMotorSportsPagerAdapter(FragmentManager fm, Context context, int leagueId) {
        super(fm, context, leagueId);
    }

    /**
     * This mapping must match the parent's getPageTitle, which mirrors positions the same way, or
     * the titles and pages will disagree.
     */
    @Override
    public Fragment getItem(int position) {
        // tabs are shown in reverse order for right-to-left layouts
        if (mIsArabic) {
            position = getCount() - position - 1;
        }
        Fragment ret = null;
        switch (position) {
            case 0:
                ret = TabletStandingsMotorSportsListFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.DRIVERS);
                break;
            case 1:
                ret = TabletStandingsMotorSportsListFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.TEAMS);
                break;
        }

        return ret;
    }

}
