/*
 * Tablet variant of the tennis results fragment: it keeps PhoneResultsTennisFragment's behaviour
 * and only supplies a tablet pager adapter.
 */
package com.galvimex.andbein.fragments.opta.tennis.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.pageradapter.tennis.TabletResultsTennisPagerAdapter;

public class TabletResultsTennisFragment extends PhoneResultsTennisFragment {
    public static Fragment newInstance(final int ribbonId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);

        final TabletResultsTennisFragment frag = new TabletResultsTennisFragment();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The child fragment manager makes the pager's pages nested fragments of this one.
     */
    @Override
    protected PagerAdapter getPagerAdapter() {
        return new TabletResultsTennisPagerAdapter(getChildFragmentManager(), getActivity());
    }
}
