/*
 * Tablet version of the standings table. It keeps the phone binding and swaps in a wider row
 * layout.
 */
package com.galvimex.andbein.adapters.handball;

import com.galvimex.andbein.bo.opta.handball_table.Ranking;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsHandBallAdapter extends PhoneStandingsHandBallAdapter {

    public TabletStandingsHandBallAdapter(ArrayList<Ranking> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_standings_handball_table_tablet;
    }
}
