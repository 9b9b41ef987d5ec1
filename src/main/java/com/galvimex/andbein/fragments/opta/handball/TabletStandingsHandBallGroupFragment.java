/*
 * Tablet form of the single-group standings table. It reuses the parent's argument handling and
 * list setup but uses a tablet header layout and a tablet row adapter.
 */
package com.galvimex.andbein.fragments.opta.handball;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.adapters.handball.TabletStandingsHandBallAdapter;
import com.galvimex.andbein.bo.opta.handball_table.Group;
import com.galvimex.andbein.master.R;

public class TabletStandingsHandBallGroupFragment extends PhoneStandingsHandBallGroupFragment {

    /**
     * Mirrors the parent factory so the "result" argument is set on an instance of this class,
     * which is what makes the overrides below take effect.
     */
    public static Fragment newInstance(final Group standing) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("result", standing);

        final TabletStandingsHandBallGroupFragment frag = new TabletStandingsHandBallGroupFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int getHeaderLayoutId() {
        // Read by the inherited addHeader while the view is being created.
        return R.layout.header_handball_standings_table_tablet;
    }

    @Override
    protected ArrayListAdapter createAdapter(final Group group) {
        // Unlike the parent, this checks that resultstable is not null, not empty, and that its
        // first entry is not null.
        return (group != null && group.resultstable != null && !group.resultstable.isEmpty()
                && group.resultstable.get(0) != null && group.resultstable.get(0).ranking != null ?
                new TabletStandingsHandBallAdapter(group.resultstable.get(0).ranking) : null);
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_standings;
    }

}
