/*
 * Shows the same handball result pages as PhoneResultsHandBallPagerAdapter and changes only the
 * fragment class each page is built with; titles, page count and setData come from the parent.
 */
package com.galvimex.andbein.pageradapter.handball.results;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.bo.opta.handball_stats.matches.Match;
import com.galvimex.andbein.fragments.opta.handball.results.TabletResultsHandBallGroupFragment;

import java.util.ArrayList;

public class TabletResultsHandBallPagerAdapter extends PhoneResultsHandBallPagerAdapter {

    public TabletResultsHandBallPagerAdapter(FragmentManager fm, Context context, ArrayList<DisplayGroup> groups, ArrayList<Match> matches, int ribbonId) {
        super(fm, context, groups, matches, ribbonId);
    }

    /**
     * Follows the parent's getItem, so each page still shows the group at the same position in
     * mGroups and shares mMatches and mRibbonId.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment ret = null;
        if (mGroups != null) {
            DisplayGroup displayGroup = mGroups.get(position);
            ret = TabletResultsHandBallGroupFragment.newInstance(displayGroup, mMatches, mRibbonId);
        }
        return ret;
    }

}
