/*
 * Phone variant of the handball player stats fragment: it keeps the tablet fragment's behaviour
 * and only swaps in phone layouts. newInstance packs the player and team order into the arguments,
 * and onCreateView picks the goalkeeper or outfield layout from isGoalKeeper.
 */
package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.Player;
import com.galvimex.andbein.master.R;

public class PhoneMatchCenterHandBallPlayerStatsFragment extends TabletMatchCenterHandBallPlayerStatsFragment {

    public static PhoneMatchCenterHandBallPlayerStatsFragment newInstance(Player player, int order) {
        Bundle bundle = new Bundle();

        // A null player leaves the PLAYER key absent, while ORDER is always stored.
        if (player != null) {
            bundle.putParcelable("PLAYER", player);
        }
        bundle.putInt("ORDER", order);

        PhoneMatchCenterHandBallPlayerStatsFragment frag = new PhoneMatchCenterHandBallPlayerStatsFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isGoalKeeper()) {
            return inflater.inflate(R.layout.fgt_match_center_handball_player_goalkeeper_stats_phone, container, false);
        } else {
            return inflater.inflate(R.layout.fgt_match_center_handball_player_stats_phone, container, false);
        }
    }
}
