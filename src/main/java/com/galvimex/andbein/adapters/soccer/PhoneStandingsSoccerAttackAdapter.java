/*
 * Attack view of the phone standings table: all binding comes from PhoneStandingsSoccerAdapter and
 * only the row layout differs, so columns absent from it are skipped.
 */
package com.galvimex.andbein.adapters.soccer;

import com.galvimex.andbein.bo.opta.f3.TeamRecord;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneStandingsSoccerAttackAdapter extends PhoneStandingsSoccerAdapter {

    public PhoneStandingsSoccerAttackAdapter(ArrayList<TeamRecord> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_standings_table_phone_attack;
    }
}
