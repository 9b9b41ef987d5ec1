/*
 * Tablet form of the standings pager: loading, refresh and tab handling are inherited unchanged,
 * and only the pager adapter differs.
 */
package com.galvimex.andbein.fragments.opta.handball;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.handball.TabletStandingsHandballPagerAdapter;

public class TabletStandingsHandBallFragment extends PhoneStandingsHandBallFragment {

    /**
     * A static factory is not overridden, so this class needs its own; calling the parent's would
     * build the phone class.
     */
    public static Fragment newInstance(final int id) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ID", id);

        final TabletStandingsHandBallFragment frag = new TabletStandingsHandBallFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // Called from the inherited onViewCreated, so the tablet adapter is in place before the
        // first request returns.
        return new TabletStandingsHandballPagerAdapter(getChildFragmentManager(), getActivity(), null);
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_standings;
    }

}
