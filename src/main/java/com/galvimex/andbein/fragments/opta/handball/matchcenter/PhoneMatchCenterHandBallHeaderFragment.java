package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.os.Bundle;

import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;

/**
 * Header of the phone handball match centre. It shows the same fields as the tablet header, with
 * the same layout; setMatch and setError are inherited.
 */
public class PhoneMatchCenterHandBallHeaderFragment extends TabletMatchCenterHandBallHeaderFragment {

    /**
     * Typed, because the phone activity keeps it in a field of this class.
     */
    public static PhoneMatchCenterHandBallHeaderFragment newInstance(MatchDetail matchDetail, Match match) {
        Bundle bundle = new Bundle();
        // Passed as arguments, not fields, so the system restores them when it re-creates the
        // fragment.
        bundle.putParcelable("MATCH_DETAIL", matchDetail);
        bundle.putParcelable("MATCH", match);

        PhoneMatchCenterHandBallHeaderFragment frag = new PhoneMatchCenterHandBallHeaderFragment();
        frag.setArguments(bundle);
        return frag;
    }
}
