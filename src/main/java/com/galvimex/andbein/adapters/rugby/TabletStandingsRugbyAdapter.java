/*
 * Reuses the phone adapter's row binding unchanged and only swaps in the tablet rugby table row
 * layout.
 */
package com.galvimex.andbein.adapters.rugby;

import com.galvimex.andbein.bo.opta.ru2.Team;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletStandingsRugbyAdapter extends PhoneStandingsRugbyAdapter {

    public TabletStandingsRugbyAdapter(ArrayList<Team> data) {
	super(data);
    }

    @Override
    public int getLayoutId() {
	return R.layout.item_standings_rugby_table_tablet;
    }

}
