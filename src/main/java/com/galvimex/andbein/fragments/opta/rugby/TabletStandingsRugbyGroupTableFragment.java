/*
 * Tablet rugby group table: it keeps the phone group table behaviour, and replaces the header
 * layout and the row adapter with their tablet versions.
 */
package com.galvimex.andbein.fragments.opta.rugby;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.adapters.rugby.TabletStandingsRugbyAdapter;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsRugbyGroupTableFragment extends PhoneStandingsRugbyGroupTableFragment {

    /**
     * Repeated so that the factory returns this tablet class; the records still go under "result".
     */
    public static Fragment newInstance(final ArrayList teamRecords) {
        final Bundle b = new Bundle();
        b.putParcelableArrayList("result", teamRecords);
        final TabletStandingsRugbyGroupTableFragment frag = new TabletStandingsRugbyGroupTableFragment();
        frag.setArguments(b);
        return frag;
    }


    @Override
    protected int getHeaderLayoutId() {
        // Uses the same tablet rugby header as the tablet standings table fragment.
        return R.layout.header_standings_rugby_table_tablet;
    }

    @Override
    protected ArrayListAdapter createAdapter(ArrayList records) {
        return new TabletStandingsRugbyAdapter(records);
    }
}
