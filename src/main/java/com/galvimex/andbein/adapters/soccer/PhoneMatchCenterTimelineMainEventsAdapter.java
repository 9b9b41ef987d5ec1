/*
 * Phone variant of the tablet main-events timeline adapter; it keeps the superclass's commentary
 * handling and returns the same phone row layout the all-events adapter uses.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;

import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.master.R;

public class PhoneMatchCenterTimelineMainEventsAdapter extends TabletMatchCenterTimelineMainEventsAdapter {

    public PhoneMatchCenterTimelineMainEventsAdapter(Context context, Commentary data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list_match_center_timeline_all_events_phone;
    }

}
