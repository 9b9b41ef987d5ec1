/*
 * Tablet home results screen, keeping the parent's spinner, request, refresh and row-tap flow but
 * with a tablet layout and TabletHandBallResultsAdapter. getHeaderLayoutId returns -1, so no
 * header is inflated, and initializeListHeader does nothing, so no ticker, videos or news
 * fragments are added. newInstance sets only "ID", so mCatId stays null.
 */
package com.galvimex.andbein.fragments.opta.handball.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.galvimex.andbein.adapters.handball.TabletHandBallResultsAdapter;
import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.master.R;

public class HomeTabletResultsHandBallFragment extends HomePhoneResultsHandBallFragment {

    public static Fragment newInstance(int iRibbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", iRibbonId);
        Fragment frag = new HomeTabletResultsHandBallFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_tablet_results_handball, container, false);
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_results;
    }

    @Override
    protected void initializeListHeader() {
    }

    @Override
    protected int getHeaderLayoutId() {
        // -1 tells onViewCreated to skip header inflation.
        return -1;
    }

    @Override
    protected BaseExpandableListAdapter createAdapter(DisplayGroup displayGroup) {
        return new TabletHandBallResultsAdapter(getActivity(), displayGroup, mRibbonId);
    }

}
