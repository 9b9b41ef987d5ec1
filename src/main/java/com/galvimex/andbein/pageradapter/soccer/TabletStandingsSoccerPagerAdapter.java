/*
 * Tablet variant of the league standings adapter. Count, titles, league id and setLeagueId come
 * from the phone parent. getItem builds tablet fragments: the progression table for general and
 * one table class for home, away, attack and defense.
 */
package com.galvimex.andbein.pageradapter.soccer;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.data.RequestManagerHelper.STANDINGS_TYPES;
import com.galvimex.andbein.fragments.opta.foot.TabletStandingsSoccerTableFragment;
import com.galvimex.andbein.fragments.opta.foot.TabletStandingsSoccerTableWithProgressionFragment;

public class TabletStandingsSoccerPagerAdapter extends PhoneStandingsSoccerPagerAdapter {

    public TabletStandingsSoccerPagerAdapter(FragmentManager fm, Context context, int leagueId) {
        super(fm, context, leagueId);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (mIsArabic) {
            // Unlike the parent, Arabic positions are used without the 5 minus getCount offset, so
            // position 0 always builds the defense table.
            switch (position) {
                case 0:
                    // The parent's setLeagueId casts each live page to
                    // PhoneStandingsSoccerTableFragment, so these tablet fragments must be
                    // compatible with that type.
                    fragment = TabletStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.DEFENSE);
                    break;
                case 1:
                    fragment = TabletStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.ATTACK);
                    break;
                case 2:
                    fragment = TabletStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.AWAY);
                    break;
                case 3:
                    fragment = TabletStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.HOME);
                    break;
                case 4:
                    fragment = TabletStandingsSoccerTableWithProgressionFragment.newInstance(mLeagueId, STANDINGS_TYPES.GENERAL);
                    break;
            }
        } else {
            // The non-Arabic order matches the parent, with general first and defense last.
            switch (position) {
                case 0:
                    fragment = TabletStandingsSoccerTableWithProgressionFragment.newInstance(mLeagueId, STANDINGS_TYPES.GENERAL);
                    break;
                case 1:
                    fragment = TabletStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.HOME);
                    break;
                case 2:
                    fragment = TabletStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.AWAY);
                    break;
                case 3:
                    fragment = TabletStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.ATTACK);
                    break;
                case 4:
                    fragment = TabletStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.DEFENSE);
                    break;
            }
        }
        // Positions outside 0..4 return null.
        return fragment;
    }
}
