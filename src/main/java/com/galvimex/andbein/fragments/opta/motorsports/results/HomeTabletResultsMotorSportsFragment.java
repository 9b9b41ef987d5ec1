package com.galvimex.andbein.fragments.opta.motorsports.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.master.R;

/**
 * Tablet variant of the home motorsports results: the same list and request, without the ticker,
 * videos and news header.
 */
public class HomeTabletResultsMotorSportsFragment extends HomePhoneResultsMotorSportsFragment {

    /**
     * No "categoryId" is passed; it is only used by the header fragments, which the tablet does
     * not add.
     */
    public static Fragment newInstance(int ribbonId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);

        final HomeTabletResultsMotorSportsFragment frag = new HomeTabletResultsMotorSportsFragment();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The plain results layout: list and loader, no ticker container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The standings table layout holds the list and loader the results code uses.
        return inflater.inflate(R.layout.fgt_standings_table_phone, container, false);
    }

    @Override
    protected int getRibbonId() {
        // The results ribbon entry, whatever ribbon id was passed in.
        return R.id.ribbon_menu_results;
    }

    /**
     * 0 is not a layout, so the parent skips the list header.
     */
    @Override
    protected int getHeaderLayoutId() {
        return 0;
    }

    /**
     * Left empty: with no header layout there is nothing to initialise.
     */
    @Override
    protected void initializeListHeader() {
    }
}
