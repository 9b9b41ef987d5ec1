/*
 * Tablet rugby results tab: it keeps the request and refresh of the phone tab it extends and
 * differs only in using TabletResultsRugbyPagerAdapter for the pages.
 */
package com.galvimex.andbein.fragments.opta.rugby.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.pageradapter.rugby.results.TabletResultsRugbyPagerAdapter;

public class TabletResultsRugbyFragment extends PhoneResultsRugbyFragment {

    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        Fragment frg = new TabletResultsRugbyFragment();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // Takes the same arguments as the phone pager adapter in the parent class.
        return new TabletResultsRugbyPagerAdapter(
                getChildFragmentManager(), getActivity(), null, mRibbonId);
    }
}
