/*
 * Serves the three pages of a match centre pager: match stats at page 0, team 1 at page 1 and team
 * 2 at page 2. Each page fragment is created on first request and kept, so later calls return the
 * same instance. setMatch and setError forward a result or an error to the fragments created so
 * far. The stats page always receives it; the team pages receive it only while they are visible.
 */
package com.galvimex.andbein.adapters.handball;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;
import com.galvimex.andbein.fragments.opta.handball.matchcenter.PhoneMatchCenterHandBallMatchStatsFragment;
import com.galvimex.andbein.fragments.opta.handball.matchcenter.PhoneMatchCenterHandBallTeamHandleFragment;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;

public class PhoneMatchCenterHandBallAdapter extends NetcoFragmentPagerAdapter {

    /**
     * These stay null until getItem first asks for their page. Until then, setMatch and setError
     * skip them.
     */
    protected PhoneMatchCenterHandBallMatchStatsFragment mStats;

    protected PhoneMatchCenterHandBallTeamHandleFragment mTeam1;

    protected PhoneMatchCenterHandBallTeamHandleFragment mTeam2;

    public PhoneMatchCenterHandBallAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        NetcoDataFragment fragment = null;
        if (i == 0) {
            if (mStats == null) {
                mStats = PhoneMatchCenterHandBallMatchStatsFragment.newInstance();
                fragment = mStats;
            } else {
                fragment = mStats;
            }
        } else if (i == 1) {
            if (mTeam1 == null) {
                mTeam1 = PhoneMatchCenterHandBallTeamHandleFragment.newInstance(1);
                fragment = mTeam1;
            } else {
                fragment = mTeam1;
            }
        } else {
            if (mTeam2 == null) {
                mTeam2 = PhoneMatchCenterHandBallTeamHandleFragment.newInstance(2);
                fragment = mTeam2;
            } else {
                fragment = mTeam2;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count of 3 must match the three branches of getItem.
        return 3;
    }

    public void setMatch(MatchDetail matchDetail) {
        // A null detail is ignored, so fragments keep whatever they showed before.
        if (matchDetail == null)
            return;
        if (mStats != null) {
            mStats.setMatch(matchDetail);
        }
        // Team pages that are created but not visible are skipped here and do not get this detail.
        if (mTeam1 != null && mTeam1.isVisible()) {
            mTeam1.setMatch(matchDetail);
        }
        if (mTeam2 != null && mTeam2.isVisible()) {
            mTeam2.setMatch(matchDetail);
        }
    }

    /**
     * Mirrors setMatch: the stats page always gets the error if it exists, and team pages only
     * while visible.
     */
    public void setError() {
        if (mStats != null) {
            mStats.setError();
        }
        if (mTeam1 != null && mTeam1.isVisible()) {
            mTeam1.setError();
        }
        if (mTeam2 != null && mTeam2.isVisible()) {
            mTeam2.setError();
        }
    }

}
