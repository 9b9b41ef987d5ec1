/*
 * Timeline page that works like the all-events page. The parent's onViewCreated calls
 * createAdapter, and this class overrides that hook so the list shows only the main events of the
 * same Commentary.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.adapters.soccer.TabletMatchCenterTimelineAllEventsAdapter;
import com.galvimex.andbein.adapters.soccer.TabletMatchCenterTimelineMainEventsAdapter;
import com.galvimex.andbein.bo.opta.f13.Commentary;

/**
 * Same page as the all-events list, backed by the main-events adapter.
 */
public class TabletMatchCenterSoccerTimelineMainEventFragment extends
        TabletMatchCenterSoccerTimelineAllEventFragment {

    public static Fragment newInstance(Commentary commentary) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMMENTARY", commentary);
        TabletMatchCenterSoccerTimelineMainEventFragment tf = new TabletMatchCenterSoccerTimelineMainEventFragment();
        tf.setArguments(bundle);
        return tf;
    }

    /**
     * The parent keeps mAdapter typed as TabletMatchCenterTimelineAllEventsAdapter. Storing the
     * main-events adapter there works because assigning it to that field compiles.
     */
    @Override
    protected TabletMatchCenterTimelineAllEventsAdapter createAdapter(Commentary commentary) {
        mAdapter = new TabletMatchCenterTimelineMainEventsAdapter(getActivity(), commentary);
        return mAdapter;
    }
}
