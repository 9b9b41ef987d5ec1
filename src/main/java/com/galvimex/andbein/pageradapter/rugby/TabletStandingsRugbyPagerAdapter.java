/*
 * Builds the single general rugby standings page with TabletStandingsRugbyTableFragment and keeps
 * the parent's league handling and titles.
 */
package com.galvimex.andbein.pageradapter.rugby;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.rugby.TabletStandingsRugbyTableFragment;

public class TabletStandingsRugbyPagerAdapter extends PhoneStandingsRugbyPagerAdapter {

    public TabletStandingsRugbyPagerAdapter(FragmentManager fm, Context context, int leagueId) {
        super(fm, context, leagueId);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment ret = null;
        // Only position 0 yields a fragment; it is built from mLeagueId, so setLeagueId changes
        // reach the pages created after them.
        switch (position) {
            case 0:
                ret = TabletStandingsRugbyTableFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.GENERAL);
                break;
        }

        return ret;
    }

}
