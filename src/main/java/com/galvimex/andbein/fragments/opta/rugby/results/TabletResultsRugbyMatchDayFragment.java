/*
 * Tablet page for one rugby match day. It keeps the parent's arguments and empty child click
 * handler and swaps in the tablet results adapter.
 */
package com.galvimex.andbein.fragments.opta.rugby.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.adapters.soccer.PhoneResultsAdapter;
import com.galvimex.andbein.adapters.soccer.TabletResultsAdapter;
import com.galvimex.andbein.bo.opta.f1.MatchDay;

public class TabletResultsRugbyMatchDayFragment extends PhoneResultsRugbyMatchDayFragment {

    public static Fragment newInstance(MatchDay object, int ribId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", object);
        bundle.putInt("ID", ribId);
        Fragment fragment = new TabletResultsRugbyMatchDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PhoneResultsAdapter createAdapter() {
        // TabletResultsAdapter must extend PhoneResultsAdapter for this return to compile. It
        // receives the match day and ribbon id held by the parent.
        return new TabletResultsAdapter(getActivity(), mMatchDay, mRibbonId);
    }
}
