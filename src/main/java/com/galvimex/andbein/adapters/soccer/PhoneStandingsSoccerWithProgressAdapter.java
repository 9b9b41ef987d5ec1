/*
 * Phone standings table whose row layout includes the progression view, so the superclass draws
 * the up, down or still arrow for each team.
 */
package com.galvimex.andbein.adapters.soccer;

import com.galvimex.andbein.bo.opta.f3.TeamRecord;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneStandingsSoccerWithProgressAdapter extends PhoneStandingsSoccerAdapter {
    public PhoneStandingsSoccerWithProgressAdapter(ArrayList<TeamRecord> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_standings_table_phone_with_progression;
    }
}
