/*
 * Phone variant of the line-up and stats adapter: it keeps the superclass's binding of the match
 * feed but supplies the phone child row layout, reports phone mode through isPhone, and shades
 * rows alternately.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;

import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.EvenLinearLayout;

public class PhoneMatchCenterStatsLineUpAdapter extends MatchCenterStatsLineUpAdapter {


    public PhoneMatchCenterStatsLineUpAdapter(Context context, SoccerFeed data) {
        super(context, data);
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.item_soccer_lineup_child_phone;
    }

    /**
     * The cast assumes the root held in viewHolder.layout for the phone child layout is an
     * EvenLinearLayout.
     */
    @Override
    protected void setEven(ViewHolderChild viewHolder, boolean even) {
        ((EvenLinearLayout) viewHolder.layout).setEven(even);
    }

    @Override
    protected boolean isPhone() {
        return true;
    }
}
