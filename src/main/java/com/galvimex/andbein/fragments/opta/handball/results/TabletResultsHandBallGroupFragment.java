/*
 * One result group as a tablet page: newInstance packs the group, the stats matches and the ribbon
 * id into arguments, and createAdapter builds a TabletHandBallResultsAdapter over the inherited
 * mDisplayGroup. mDisplayGroup must therefore be set before createAdapter runs, or the adapter
 * starts with null.
 */
package com.galvimex.andbein.fragments.opta.handball.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.BaseExpandableListAdapter;

import com.galvimex.andbein.adapters.handball.TabletHandBallResultsAdapter;
import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.bo.opta.handball_stats.matches.Match;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletResultsHandBallGroupFragment extends PhoneResultsHandBallGroupFragment {

    /**
     * The group goes under "result", the matches under "MATCHES" and the ribbon id under "ID", the
     * same keys the results reply uses.
     */
    public static Fragment newInstance(DisplayGroup displayGroup, ArrayList<Match> matches, int ribbonId) {

        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        bundle.putParcelable("result", displayGroup);
        bundle.putParcelableArrayList("MATCHES", matches);

        Fragment fragment = new TabletResultsHandBallGroupFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected BaseExpandableListAdapter createAdapter() {
        return new TabletHandBallResultsAdapter(getActivity(), mDisplayGroup, mRibbonId);
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_results;
    }

}
