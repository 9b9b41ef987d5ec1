/*
 * Tablet rugby standings table: the request, refresh and callbacks come from the phone rugby table
 * fragment, and only the row adapter and the header layout change.
 */
package com.galvimex.andbein.fragments.opta.rugby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.galvimex.andbein.adapters.rugby.TabletStandingsRugbyAdapter;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsRugbyTableFragment extends PhoneStandingsRugbyTableFragment {

    public static Fragment newInstance(int mRibbonId, RequestManagerHelper.STANDINGS_TYPES type) {
        final Bundle b = new Bundle();
        b.putInt("ID", mRibbonId);
        b.putInt("STANDINGS_TYPE", type.ordinal());
        final TabletStandingsRugbyTableFragment frag = new TabletStandingsRugbyTableFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    public ListAdapter createAdapter(ArrayList list) {
        // Rows use the tablet rugby adapter, while the list still arrives through the inherited
        // setAdapter path.
        return new TabletStandingsRugbyAdapter(list);
    }

    @Override
    protected int getHeaderLayout() {
        // Shares this header layout with the tablet rugby group table fragment.
        return R.layout.header_standings_rugby_table_tablet;
    }
}
