/*
 * Tablet standings table whose rows come from a layout with progression; data handling and binding
 * stay those of the phone standings adapter.
 */
package com.galvimex.andbein.adapters.soccer;

import com.galvimex.andbein.bo.opta.f3.TeamRecord;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsSoccerWithProgressAdapter extends PhoneStandingsSoccerAdapter {

    public TabletStandingsSoccerWithProgressAdapter(ArrayList<TeamRecord> data) {
        super(data);
    }

    /**
     * The progression layout must still contain every view the parent adapter binds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_standings_table_tablet_with_progression;
    }

}
