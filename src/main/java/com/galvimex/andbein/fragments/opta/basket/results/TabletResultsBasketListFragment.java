/*
 * Reuses the phone results list, with the same requests, modes and list handling, and differs only
 * in the adapter built for the expandable list. Its own factories create tablet instances with the
 * arguments the parent's onCreate expects.
 */
package com.galvimex.andbein.fragments.opta.basket.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.galvimex.andbein.adapters.basket.TabletResultListBasketAdapter;
import com.galvimex.andbein.bo.opta.basket_rounds.Round;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletResultsBasketListFragment extends PhoneResultsBasketListFragment {

    /**
     * Same keys as the parent factory: "LIST" false makes the parent read "ROUND" as one round.
     */
    public static Fragment newInstance(final int ribbonId, Round round) {
        Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        b.putParcelable("ROUND", round);
        b.putBoolean("LIST", false);
        TabletResultsBasketListFragment r = new TabletResultsBasketListFragment();
        r.setArguments(b);
        return r;
    }

    /**
     * "LIST" true makes the parent read "ROUND" as a list and request results for all of the
     * rounds.
     */
    public static Fragment newInstance(final int ribbonId, ArrayList<Round> rounds) {
        Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        b.putParcelableArrayList("ROUND", rounds);
        b.putBoolean("LIST", true);
        TabletResultsBasketListFragment r = new TabletResultsBasketListFragment();
        r.setArguments(b);
        return r;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the phone version, so the parent still finds its list under
        // R.id.list.
        return inflater.inflate(R.layout.fgt_results_basket_table_phone, container, false);
    }

    @Override
    protected BaseExpandableListAdapter getListAdapter(ArrayList<com.galvimex.andbein.bo.opta.basket_matches.Round> rounds) {
        return new TabletResultListBasketAdapter(getActivity(), rounds);
    }
}
