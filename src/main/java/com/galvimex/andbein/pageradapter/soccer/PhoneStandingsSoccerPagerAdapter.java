/*
 * Feeds the league standings pager with up to five table pages (general, home, away, attack,
 * defense) for the league in mLeagueId. getCount decides from the league id whether five pages or
 * one appear. getItem and getPageTitle map a position to the same table type, so each tab's title
 * matches its fragment. In Arabic the order is reversed and positions are shifted so the pages
 * kept are the tail of that order. setLeagueId switches live fragments to a new league and then
 * refreshes the pager.
 */
package com.galvimex.andbein.pageradapter.soccer;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.data.RequestManagerHelper.STANDINGS_TYPES;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerTableAttackFragment;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerTableDefenseFragment;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerTableFragment;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerTableWithProgressionFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

public class PhoneStandingsSoccerPagerAdapter extends NetcoFragmentStatePagerAdapter {

    private Context mContext;
    /**
     * Set only in the constructor, so the page order is fixed for the adapter's lifetime.
     */
    protected boolean mIsArabic = false;
    /**
     * Ribbon menu id of the league; it drives getCount and is passed to every fragment built.
     */
    protected int mLeagueId;

    public PhoneStandingsSoccerPagerAdapter(FragmentManager fm, Context context, int leagueId) {
        super(fm);
        mContext = context;
        mIsArabic = ActivityHelper.isArabic(mContext);
        mLeagueId = leagueId;
    }

    public void setLeagueId(int leagueId) {
        mLeagueId = leagueId;
        // The loop runs to the count for the new league. Each live page is cast to
        // PhoneStandingsSoccerTableFragment, so every fragment getItem makes must be that type or
        // a subtype. notifyDataSetChanged then lets the pager rebuild.
        for (int i = 0; i < getCount(); i++) {
            PhoneStandingsSoccerTableFragment fragment = (PhoneStandingsSoccerTableFragment) getFragment(i);
            if (fragment != null) {
                fragment.setRibbonId(mLeagueId);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (mIsArabic) {
            // Arabic positions are offset so the visible pages are the tail of the reversed order.
            // With 5 pages the offset is 0 and page 0 is defense. With 1 page the offset is 4, so
            // page 0 maps to case 4, the general table.
            position += 5 - getCount();
            switch (position) {
                case 0:
                    fragment = PhoneStandingsSoccerTableDefenseFragment.newInstance(mLeagueId, STANDINGS_TYPES.DEFENSE);
                    break;
                case 1:
                    fragment = PhoneStandingsSoccerTableAttackFragment.newInstance(mLeagueId, STANDINGS_TYPES.ATTACK);
                    break;
                case 2:
                    fragment = PhoneStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.AWAY);
                    break;
                case 3:
                    fragment = PhoneStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.HOME);
                    break;
                case 4:
                    fragment = PhoneStandingsSoccerTableWithProgressionFragment.newInstance(mLeagueId, STANDINGS_TYPES.GENERAL);
                    break;
            }
        } else {
            // Non-Arabic positions map directly with general first, so a single-page league only
            // reaches case 0.
            switch (position) {
                case 0:
                    fragment = PhoneStandingsSoccerTableWithProgressionFragment.newInstance(mLeagueId, STANDINGS_TYPES.GENERAL);
                    break;
                case 1:
                    fragment = PhoneStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.HOME);
                    break;
                case 2:
                    fragment = PhoneStandingsSoccerTableFragment.newInstance(mLeagueId, STANDINGS_TYPES.AWAY);
                    break;
                case 3:
                    fragment = PhoneStandingsSoccerTableAttackFragment.newInstance(mLeagueId, STANDINGS_TYPES.ATTACK);
                    break;
                case 4:
                    fragment = PhoneStandingsSoccerTableDefenseFragment.newInstance(mLeagueId, STANDINGS_TYPES.DEFENSE);
                    break;
            }
        }
        // A position outside 0..4 after any shift leaves fragment null.
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        if (mIsArabic) {
            // Same offset as getItem keeps titles aligned with fragments; the two pairs of
            // switches must be edited together.
            position += 5 - getCount();
            switch (position) {
                case 0:
                    title = mContext.getString(R.string.standings_defense);
                    break;
                case 1:
                    title = mContext.getString(R.string.standings_attack);
                    break;
                case 2:
                    title = mContext.getString(R.string.standings_away);
                    break;
                case 3:
                    title = mContext.getString(R.string.standings_home);
                    break;
                case 4:
                    title = mContext.getString(R.string.standings_general);
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    title = mContext.getString(R.string.standings_general);
                    break;
                case 1:
                    title = mContext.getString(R.string.standings_home);
                    break;
                case 2:
                    title = mContext.getString(R.string.standings_away);
                    break;
                case 3:
                    title = mContext.getString(R.string.standings_attack);
                    break;
                case 4:
                    title = mContext.getString(R.string.standings_defense);
                    break;
            }
        }
        // Null for a position outside 0..4 after the shift.
        return title;
    }

    @Override
    public int getCount() {
        // Unlisted leagues default to a single tab, so only page 0 is shown. That page is general
        // in both languages, as Arabic positions are shifted to the end of the order.
        int count = 1;
        // Ids are compared with ==, so leagueId must equal one of these resource ids to get all
        // five tabs.
        if (mLeagueId == R.id.ribbon_menu_ligue1
                || mLeagueId == R.id.ribbon_menu_premiere_league
                || mLeagueId == R.id.ribbon_menu_liga
                || mLeagueId == R.id.ribbon_menu_serie_a
                || mLeagueId == R.id.ribbon_menu_bundesliga
                || mLeagueId == R.id.ribbon_menu_champions_league
                || mLeagueId == R.id.ribbon_menu_ligue_europa
                || mLeagueId == R.id.ribbon_menu_liga_sagres
                || mLeagueId == R.id.ribbon_menu_world_cup
                || mLeagueId == R.id.ribbon_menu_can) {
            count = 5;
        } else if (mLeagueId == R.id.ribbon_menu_rolland_garros
                || mLeagueId == R.id.ribbon_menu_wimbledon
                || mLeagueId == R.id.ribbon_menu_top_14
                || mLeagueId == R.id.ribbon_menu_pro_d2
                || mLeagueId == R.id.ribbon_menu_h_cup
                || mLeagueId == R.id.ribbon_menu_european_challenges) {
            // Same value as the default, so these leagues behave like unlisted ones with a single
            // general page.
            count = 1;
        } else if (mLeagueId == R.id.ribbon_menu_six_nations) {
            count = 1;
        }
        return count;
    }
}
