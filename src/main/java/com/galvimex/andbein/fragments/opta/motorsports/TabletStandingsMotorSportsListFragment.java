/*
 * Tablet standings list. It inherits the arguments, requests, auto-refresh and result handling
 * from the phone list fragment and overrides only the adapter and the header layout. mType still
 * selects between drivers and teams in both overrides.
 */
package com.galvimex.andbein.fragments.opta.motorsports;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.galvimex.andbein.adapters.motorsports.TabletStandingsMotorSportsDriversAdapter;
import com.galvimex.andbein.adapters.motorsports.TabletStandingsMotorSportsTeamsAdapter;
import com.galvimex.andbein.data.RequestManagerHelper.STANDINGS_TYPES;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsMotorSportsListFragment extends
        PhoneStandingsMotorSportsListFragment {
    /**
     * Writes the same "ID" and "STANDINGS_TYPE" keys that the inherited onCreate reads, so the
     * parent can rebuild mType and mLeague.
     */
    public static Fragment newInstance(int ribbonId, STANDINGS_TYPES type) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        bundle.putInt("STANDINGS_TYPE", type.ordinal());

        final TabletStandingsMotorSportsListFragment frag = new TabletStandingsMotorSportsListFragment();
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public ListAdapter createAdapter(final ArrayList result) {
        // Any type other than DRIVERS gets the tablet teams adapter.
        return mType.equals(STANDINGS_TYPES.DRIVERS) ? new TabletStandingsMotorSportsDriversAdapter(result)
                : new TabletStandingsMotorSportsTeamsAdapter(result);
    }

    @Override
    protected int getHeaderLayout() {
        // This layout is inflated by the inherited onViewCreated and inserted above the list.
        return mType.equals(STANDINGS_TYPES.DRIVERS) ? R.layout.header_standings_motorsports_drivers_tablet
                : R.layout.header_standings_motorsports_teams_tablet;
    }
}
