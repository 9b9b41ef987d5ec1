/*
 * Tablet match-day results list. It keeps the behaviour of PhoneResultsSoccerMatchDayFragment and
 * only swaps the list adapter for a TabletResultsAdapter.
 */
package com.galvimex.andbein.fragments.opta.foot.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.adapters.soccer.PhoneResultsAdapter;
import com.galvimex.andbein.adapters.soccer.TabletResultsAdapter;
import com.galvimex.andbein.bo.opta.f1.MatchDay;

public class TabletResultsSoccerMatchDayFragment extends PhoneResultsSoccerMatchDayFragment {

    /**
     * @param matchDay
     * @param id
     * @return new fragment
     */
    public static Fragment newInstance(MatchDay matchDay, int id) {
        Bundle bundle = new Bundle();
        // Stores the match day under "result" and the ribbon id under "ID", the same keys the home
        // phone variant uses.
        bundle.putParcelable("result", matchDay);
        bundle.putInt("ID", id);
        Fragment fragment = new TabletResultsSoccerMatchDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PhoneResultsAdapter createAdapter() {
        // Built from the inherited match day and ribbon id. Declared as a PhoneResultsAdapter, so
        // the tablet adapter stands in wherever the parent uses that type.
        return new TabletResultsAdapter(getActivity(), mMatchDay, mRibbonId);
    }

}
