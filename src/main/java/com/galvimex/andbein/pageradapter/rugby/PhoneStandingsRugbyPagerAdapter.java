/*
 * Reuses the soccer standings adapter for rugby, replacing its getItem with a
 * PhoneStandingsRugbyTableFragment of general standings for the current league, and replacing its
 * setLeagueId loop.
 */
package com.galvimex.andbein.pageradapter.rugby;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerTableFragment;
import com.galvimex.andbein.fragments.opta.rugby.PhoneStandingsRugbyTableFragment;
import com.galvimex.andbein.pageradapter.soccer.PhoneStandingsSoccerPagerAdapter;

public class PhoneStandingsRugbyPagerAdapter extends PhoneStandingsSoccerPagerAdapter {

    public PhoneStandingsRugbyPagerAdapter(FragmentManager fm, Context context, int leagueId) {
        super(fm, context, leagueId);
    }

    @Override
    public void setLeagueId(int leagueId) {
        mLeagueId = leagueId;
        for (int i = 0; i < this.getCount(); i++) {
            // A new league id reaches live fragments here through setRibbonId, and reaches pages
            // built later through mLeagueId.
            PhoneStandingsSoccerTableFragment frag = (PhoneStandingsSoccerTableFragment) getFragment(i);
            if (frag != null) {
                frag.setRibbonId(leagueId);
            }
        }
        this.notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        Fragment ret = null;
        // Only position 0 produces a fragment, the general table; any other position returns null.
        switch (position) {
            case 0:
                ret = PhoneStandingsRugbyTableFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.GENERAL);
                break;
        }

        return ret;
    }

}
