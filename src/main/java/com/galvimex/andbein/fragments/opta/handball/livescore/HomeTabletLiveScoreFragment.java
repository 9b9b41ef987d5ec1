/*
 * Tablet form of the live-score list: it keeps the parent's loading, filtering and click handling
 * and only builds a tablet row adapter.
 */
package com.galvimex.andbein.fragments.opta.handball.livescore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.BaseAdapter;

import com.galvimex.andbein.adapters.handball.TabletLiveScoreHandBallAdapter;

public class HomeTabletLiveScoreFragment extends HomePhoneLiveScoreFragment {
    public static Fragment newInstance() {
        final Bundle bundle = new Bundle();

        final HomeTabletLiveScoreFragment frag = new HomeTabletLiveScoreFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Gets the same live and stats lists that the parent would pass to its own adapter.
        return new TabletLiveScoreHandBallAdapter(getActivity(), mLiveMatches, mMatches);
    }

}
