/*
 * Phone variant of the handball team list that shows one team's players. On a tap it asks the
 * enclosing PhoneMatchCenterHandBallTeamHandleFragment to swap the list for that player's stats.
 * The team order arrives in the ORDER argument and is passed both to the phone adapter and to the
 * swap call.
 */
package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galvimex.andbein.adapters.handball.PhoneMatchCenterHandBallTeamAdapter;
import com.galvimex.andbein.adapters.handball.TabletMatchCenterHandBallTeamAdapter;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.Player;

public class PhoneMatchCenterHandBallTeamFragment extends TabletMatchCenterHandBallTeamFragment {

    public static PhoneMatchCenterHandBallTeamFragment newInstance(int teamOrder) {
        Bundle bundle = new Bundle();
        bundle.putInt("ORDER", teamOrder);

        PhoneMatchCenterHandBallTeamFragment frag = new PhoneMatchCenterHandBallTeamFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected TabletMatchCenterHandBallTeamAdapter getAdapter() {
        return new PhoneMatchCenterHandBallTeamAdapter(mPlayers, mOrder);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps past the end of the current player list, and does nothing when this
        // fragment is not nested inside the handle fragment.
        if (mPlayers != null && position < mPlayers.size()) {
            Player player = mPlayers.get(position);
            if (getParentFragment() != null && getParentFragment() instanceof PhoneMatchCenterHandBallTeamHandleFragment) {
                ((PhoneMatchCenterHandBallTeamHandleFragment) getParentFragment())
                                .replacePlayerFragment(player, mOrder);
            }
        }
    }

}
