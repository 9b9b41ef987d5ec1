/*
 * Phone header for the history tab. newInstance puts the match previews and the previous meetings
 * into the arguments, and everything else comes from TabletMatchCenterSoccerHistoryHeaderFragment.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.bo.opta.f2.MatchPreviews;
import com.galvimex.andbein.bo.opta.f2.PreviousMeetings;

/**
 * Phone header of the history tab; it shows the tablet header as it is.
 */
public class PhoneMatchCenterSoccerHistoryHeaderFragment extends TabletMatchCenterSoccerHistoryHeaderFragment {

    public static Fragment newInstance(MatchPreviews matchPreviews, PreviousMeetings previousMeetings) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_PREVIEWS", matchPreviews);
        // The key is used exactly as spelled here, so any code that reads this argument must use
        // the same string.
        bundle.putParcelable("PREVIOUS_MEETINS", previousMeetings);
        Fragment fragment = new PhoneMatchCenterSoccerHistoryHeaderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
