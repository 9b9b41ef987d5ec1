/*
 * Phone variant of the tablet all-events timeline adapter; it keeps the superclass's handling of
 * the commentary feed and changes only the row layout it inflates.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;

import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.master.R;

public class PhoneMatchCenterTimelineAllEventsAdapter extends TabletMatchCenterTimelineAllEventsAdapter {

    public PhoneMatchCenterTimelineAllEventsAdapter(Context context, Commentary data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list_match_center_timeline_all_events_phone;
    }

}
