/*
 * Phone variant of the team player list. It keeps the tablet binding but always uses the left-hand
 * row layout, whatever order value is passed.
 */
package com.galvimex.andbein.adapters.handball;

import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.Player;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class PhoneMatchCenterHandBallTeamAdapter extends TabletMatchCenterHandBallTeamAdapter {

    public PhoneMatchCenterHandBallTeamAdapter(ArrayList<Player> data, int order) {
        super(data, order);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_match_center_handball_team_left;
    }
}
