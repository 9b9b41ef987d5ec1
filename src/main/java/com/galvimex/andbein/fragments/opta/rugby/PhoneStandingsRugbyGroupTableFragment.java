/*
 * Shows one rugby group's team records as a table, reusing the soccer group table fragment and
 * swapping in the rugby row adapter.
 */
package com.galvimex.andbein.fragments.opta.rugby;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.adapters.rugby.PhoneStandingsRugbyAdapter;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerGroupTableFragment;

import java.util.ArrayList;

public class PhoneStandingsRugbyGroupTableFragment extends PhoneStandingsSoccerGroupTableFragment {

    /**
     * Stores the records under "result", the same key the cup fragment reads from the worker's
     * reply, so each element must be Parcelable.
     */
    public static Fragment newInstance(final ArrayList teamRecords) {
        final Bundle b = new Bundle();
        b.putParcelableArrayList("result", teamRecords);
        final PhoneStandingsRugbyGroupTableFragment frag = new PhoneStandingsRugbyGroupTableFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected ArrayListAdapter createAdapter(ArrayList records) {
        return new PhoneStandingsRugbyAdapter(records);
    }
}
