package com.galvimex.andbein.fragments.opta.handball.matchcenter;

/**
 * First page of the phone handball match centre pager: the match statistics of the tablet
 * fragment, fed through the inherited setMatch and setError.
 */
public class PhoneMatchCenterHandBallMatchStatsFragment extends TabletMatchCenterHandBallMatchStatsFragment {

    /**
     * Typed, because the pager adapter keeps it in a field of this class.
     */
    public static PhoneMatchCenterHandBallMatchStatsFragment newInstance() {
        // No arguments are set: the statistics arrive later through the inherited setMatch or
        // setError.
        PhoneMatchCenterHandBallMatchStatsFragment frag = new PhoneMatchCenterHandBallMatchStatsFragment();
        return frag;
    }
}
