package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.bo.opta.f9.SoccerFeed;

/**
 * Phone tab of the match stats; it shows the tablet tab as it is.
 */
public class PhoneMatchCenterSoccerStatsDefenseFragment extends TabletMatchCenterSoccerStatsDefenseFragment {

    public static Fragment newInstance(SoccerFeed soccerFeed) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SOCCER_FEED", soccerFeed);
        // Builds the phone class itself, so the system re-creates this type, with its feed
        // argument, after a restore.
        Fragment fragment = new PhoneMatchCenterSoccerStatsDefenseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
