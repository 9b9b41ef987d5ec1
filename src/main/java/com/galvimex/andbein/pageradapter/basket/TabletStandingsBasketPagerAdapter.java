/*
 * A tablet variant of the standings pager. It reuses the parent's league resolution, page count,
 * titles and Arabic mirroring, and creates tablet list fragments instead. Page 0 is West and page
 * 1 is East after mirroring. Any other mapped position yields null.
 */
package com.galvimex.andbein.pageradapter.basket;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.basket.TabletStandingsBasketListFragment;

/**
 * @brief basket standings pager adapter
 */
public class TabletStandingsBasketPagerAdapter extends PhoneStandingsBasketPagerAdapter {

    public TabletStandingsBasketPagerAdapter(FragmentManager fm, Context context, int leagueId) {
        super(fm, context, leagueId);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Mirrors positions the same way the inherited getPageTitle does, so each tab's title
        // matches its fragment.
        if (mIsArabic) {
            position = getCount() - position- 1;
        }
        switch (position) {
            case 0:
                fragment = TabletStandingsBasketListFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.WEST);
                break;
            case 1:
                fragment = TabletStandingsBasketListFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.EAST);
                break;
        }
        return fragment;
    }
}
