/*
 * Standings table for tablets; it reuses the phone adapter's data and binding but inflates each
 * row from a tablet layout.
 */
package com.galvimex.andbein.adapters.soccer;

import com.galvimex.andbein.bo.opta.f3.TeamRecord;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsSoccerAdapter extends PhoneStandingsSoccerAdapter {

    public TabletStandingsSoccerAdapter(ArrayList<TeamRecord> data) {
        super(data);
    }

    /**
     * The returned layout must contain the views the parent adapter binds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_standings_table_tablet;
    }

}
