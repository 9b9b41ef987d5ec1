/*
 * Backs a basketball standings pager. The NBA league gets two pages, West then East, and every
 * other league gets a single West page. In Arabic the page order is mirrored. setLeagueId and
 * setData push a new ribbon id or new data into fragments that getFragment already returns.
 */
package com.galvimex.andbein.pageradapter.basket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.basket.PhoneStandingsBasketListFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

/**
 * @brief basket standings pager adapter
 */
public class PhoneStandingsBasketPagerAdapter extends NetcoFragmentStatePagerAdapter {
    protected int mLeagueId;
    /**
     * Resolved from the ribbon id. It decides whether the pager shows one page or two.
     */
    protected AppSettings.LEAGUES mLeague;
    private Context mContext;
	protected boolean mIsArabic = false;

    public PhoneStandingsBasketPagerAdapter(FragmentManager fm, Context context, int leagueId) {
        super(fm);
        mContext = context;
	    mIsArabic = ActivityHelper.isArabic(context);
        mLeagueId = leagueId;
        mLeague = AppSettings.getLeagueFromRibbonid(leagueId);
    }

    public void setLeagueId(int leagueId) {
        mLeagueId = leagueId;
        // mLeague must be refreshed before the loop, because getCount reads it to decide how many
        // fragments to visit.
        mLeague = AppSettings.getLeagueFromRibbonid(leagueId);
        for (int i = 0; i < getCount(); i++)  {
            PhoneStandingsBasketListFragment frag = (PhoneStandingsBasketListFragment)getFragment(i);
            if (frag != null) {
                  frag.setRibbonId(leagueId);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (mIsArabic) {
            // Reverses the order for right-to-left layouts. With 2 pages, position 0 becomes 1
            // (East) and 1 becomes 0 (West). With 1 page, 0 stays 0. Positions that map to neither
            // case return null.
            position = getCount() - position- 1;
        }
        switch (position) {
            case 0:
                fragment = PhoneStandingsBasketListFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.WEST);
                break;
            case 1:
                fragment = PhoneStandingsBasketListFragment.newInstance(mLeagueId, RequestManagerHelper.STANDINGS_TYPES.EAST);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        if (mIsArabic) {
            position = getCount() - position- 1;
        }
        switch (position) {
            case 0:
                title = mContext.getString(R.string.standings_basket_west);
                break;
            case 1:
                title = mContext.getString(R.string.standings_basket_east);
                break;
        }

        return title;
    }


    @Override
    public int getCount() {
        // The count is 2 only for BASKETBALL_NBA. A null or any other league gives 1.
        return ((mLeague != null) && mLeague.equals(AppSettings.LEAGUES.BASKETBALL_NBA)) ? 2 : 1;
    }

    /**
     * Forwards the bundle to fragments that getFragment returns. It does not call
     * notifyDataSetChanged.
     */
    public void setData(Bundle data) {
        for (int i = 0; i < getCount(); i++)  {
            PhoneStandingsBasketListFragment frag = (PhoneStandingsBasketListFragment) getFragment(i);
            if (frag != null) {
                frag.setData(data);
            }
        }
    }
}
