/*
 * Phone variant of the tablet match-center history list: it passes the previous meetings and teams
 * unchanged to the superclass and only swaps in the phone row layout.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;

import com.galvimex.andbein.bo.opta.f2.PreviousMeetings;
import com.galvimex.andbein.bo.opta.f2.Teams;
import com.galvimex.andbein.master.R;

public class PhoneMatchCenterHistoryAdapter extends TabletMatchCenterHistoryAdapter {
    public PhoneMatchCenterHistoryAdapter(Context context, PreviousMeetings data, Teams teams) {
        super(context, data, teams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list_match_center_history_phone;
    }

}
