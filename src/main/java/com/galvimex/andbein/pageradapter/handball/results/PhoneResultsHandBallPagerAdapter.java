/*
 * Turns a list of handball result groups into pager pages: each page is a
 * PhoneResultsHandBallGroupFragment built from one DisplayGroup plus the shared match list and
 * ribbon id, and its tab title is a localized label chosen from the group's name. The groups list
 * drives both the page count and which group each position shows, so a null list gives zero pages.
 * setData replaces the lists, pushes the new data into fragments that already exist, then calls
 * notifyDataSetChanged so the pager reads the count and titles again.
 */
package com.galvimex.andbein.pageradapter.handball.results;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.bo.opta.handball_stats.matches.Match;
import com.galvimex.andbein.fragments.opta.handball.results.PhoneResultsHandBallGroupFragment;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.adapter.NetcoFragmentStatePagerAdapter;

import java.util.ArrayList;

public class PhoneResultsHandBallPagerAdapter extends NetcoFragmentStatePagerAdapter {

    /**
     * getPageTitle matches these against group names with a case-sensitive contains, not
     * whole-name equality, so the order of its checks decides which one wins.
     */
    public static final String GROUP = "Group";
    public static final String ROUND_OF_16 = "Round of 16";
    public static final String PLACEMENT_MATCHES = "Placement Matches";
    public static final String QUARTER_FINALS = "Quarter Finals";
    public static final String SEMIN_FINALS = "Semi Finals";
    public static final String FIFTH_PLACE = "5th Place";
    public static final String THIRD_PLACE = "3rd Place";
    public static final String FINAL = "Final";
    public static final String FIFTH_PLACE_PLAYOFF = "5th Place Playoff";
    public static final String SEVENTEEN_PLACE = "17th Place";
    public static final String SEVENTH_PLACE = "7th Place";
    public static final String NINETEEN_PLACE = "19th Place";
    public static final String TWENTY_FIRST_PLACE = "21st Place";
    public static final String TWENTY_THIRD_PLACE = "23rd Place";

    private Context mContext;

    protected ArrayList<DisplayGroup> mGroups;
    protected ArrayList<Match> mMatches;
    protected int mRibbonId;

    public PhoneResultsHandBallPagerAdapter(FragmentManager fm, Context context, ArrayList<DisplayGroup> groups, ArrayList<Match> matches, int ribbonId) {
        super(fm);
        mContext = context;
        mGroups = groups;
        mMatches = matches;
        mRibbonId = ribbonId;
    }

    public void setData(ArrayList<DisplayGroup> groups, ArrayList<Match> matches) {
        mGroups = groups;
        // The loop runs to the new list's size, so fragment i receives the group now at i; pages
        // with no live fragment are skipped and get the new data later when getItem builds them
        // from the updated fields.
        for (int i = 0; i < this.getCount(); i++) {
            PhoneResultsHandBallGroupFragment frag = (PhoneResultsHandBallGroupFragment) getFragment(i);
            if (frag != null) {
                DisplayGroup displayGroup = mGroups.get(i);
                frag.setData(displayGroup, matches);
            }
        }
        // Stored before notifyDataSetChanged, so fragments that getItem creates from now on use
        // the new matches.
        mMatches = matches;
        this.notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        // Stays null when no groups are set; getCount is then 0, so the pager asks for no page.
        Fragment ret = null;
        if (mGroups != null) {
            DisplayGroup displayGroup = mGroups.get(position);
            ret = PhoneResultsHandBallGroupFragment.newInstance(displayGroup, mMatches, mRibbonId);
        }
        return ret;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title stays empty when the list or the entry at this position is null.
        String name = "";
        if (mGroups != null) {
            DisplayGroup displayGroup = mGroups.get(position);
            if (displayGroup != null) {
                // Only the word Group is swapped for its translation, so a name such as Group A
                // keeps its A suffix.
                if (displayGroup.name.contains(GROUP)) {
                    name = displayGroup.name.replace("Group", mContext.getString(R.string.standings_group));
                } else if (displayGroup.name.contains(ROUND_OF_16)) {
                    name = mContext.getString(R.string.results_round_of_16);
                } else if (displayGroup.name.contains(PLACEMENT_MATCHES)) {
                    name = mContext.getString(R.string.result_placement_matches);
                } else if (displayGroup.name.contains(QUARTER_FINALS)) {
                    name = mContext.getString(R.string.results_quarter_finals);
                } else if (displayGroup.name.contains(SEMIN_FINALS)) {
                    name = mContext.getString(R.string.results_semi_finals);
                } else if (displayGroup.name.contains(FINAL)) {
                    name = mContext.getString(R.string.results_final);
                } else if (displayGroup.name.contains(FIFTH_PLACE_PLAYOFF)) {
                    name = mContext.getString(R.string.result_fifth_place_playoff);
                } else if (displayGroup.name.contains(THIRD_PLACE)) {
                    name = mContext.getString(R.string.result_third_place);
                } else if (displayGroup.name.contains(FIFTH_PLACE)) {
                    name = mContext.getString(R.string.result_fifth_place);
                } else if (displayGroup.name.contains(SEVENTEEN_PLACE)) {
                    name = mContext.getString(R.string.result_seventeen_place);
                } else if (displayGroup.name.contains(SEVENTH_PLACE)) {
                    name = mContext.getString(R.string.result_seventh_place);
                } else if (displayGroup.name.contains(NINETEEN_PLACE)) {
                    name = mContext.getString(R.string.result_nineteen_place);
                } else if (displayGroup.name.contains(TWENTY_FIRST_PLACE)) {
                    name = mContext.getString(R.string.result_twenty_first_place);
                } else if (displayGroup.name.contains(TWENTY_THIRD_PLACE)) {
                    name = mContext.getString(R.string.result_twenty_third_place);
                } else {
                    name = displayGroup.name;
                }
            }
        }
        return name;
    }

    @Override
    public int getCount() {
        return mGroups != null ? mGroups.size() : 0;
    }

}
