package com.galvimex.andbein.fragments.opta.basket.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.master.R;

/**
 * Tablet variant of the home basketball results: the same list and request, without the ticker,
 * videos and news header.
 */
public class HomeTabletResultsBasketFragment extends HomePhoneResultsBasketFragment {

    /**
     * No "categoryId" is passed; it is only used by the header fragments, which the tablet does
     * not add.
     */
    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        // Built through this factory so the "ID" argument comes back when the fragment is
        // re-created.
        Fragment frag = new HomeTabletResultsBasketFragment();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Always the results ribbon, whatever ribbonId was passed to newInstance.
     */
    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_results;
    }

    @Override
    public void addHeader() {
        // No header on tablet.
    }
}
