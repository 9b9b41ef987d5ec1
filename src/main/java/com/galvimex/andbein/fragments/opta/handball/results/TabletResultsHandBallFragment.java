/*
 * Tablet results pager. It differs from PhoneResultsHandBallFragment only in the page adapter, a
 * TabletResultsHandBallPagerAdapter built with the same arguments, so requests, Arabic reversal
 * and no-results handling are inherited.
 */
package com.galvimex.andbein.fragments.opta.handball.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.handball.results.TabletResultsHandBallPagerAdapter;

public class TabletResultsHandBallFragment extends PhoneResultsHandBallFragment {

    /**
     * Only "ID" is stored; any other argument the parent reads is absent.
     */
    public static Fragment newInstance(int iRibbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", iRibbonId);
        Fragment frag = new TabletResultsHandBallFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        return new TabletResultsHandBallPagerAdapter(getChildFragmentManager(), getActivity(), null, null, mRibbonId);
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_results;
    }

}
