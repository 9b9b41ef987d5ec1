package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.soccer.TabletMatchCenterTimelineAllEventsAdapter;
import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;

/**
 * Timeline page listing every commentary event of the match. The list sits at R.id.list, where
 * the timeline pager's transformer looks for it.
 */
public class TabletMatchCenterSoccerTimelineAllEventFragment extends NetcoDataFragment {

    /**
     * Stays null when the fragment was built without arguments; the adapter is then given null.
     */
    protected Commentary mCommentary;
    protected ListView mListView;
    /**
     * Typed as the all-events adapter, so the main-events adapter, which extends it, also fits
     * here.
     */
    protected TabletMatchCenterTimelineAllEventsAdapter mAdapter;

    /**
     * The commentary goes in the arguments, so it is still there when the fragment is re-created.
     */
    public static Fragment newInstance(Commentary commentary) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMMENTARY", commentary);
        TabletMatchCenterSoccerTimelineAllEventFragment tf = new TabletMatchCenterSoccerTimelineAllEventFragment();
        tf.setArguments(bundle);
        return tf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCommentary = getArguments().getParcelable("COMMENTARY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) findViewById(R.id.list);
        // No item click here; the phone subclass sets its own after calling super.
        mListView.setAdapter(createAdapter(mCommentary));
    }

    /**
     * Subclasses swap in the main-events or phone adapters; the result is kept in mAdapter.
     */
    protected TabletMatchCenterTimelineAllEventsAdapter createAdapter(Commentary commentary) {
        // An override that only returns a new adapter leaves mAdapter null. The main-events
        // subclass therefore assigns it too.
        mAdapter = new TabletMatchCenterTimelineAllEventsAdapter(getActivity(), commentary);
        return mAdapter;
    }

    /**
     * Both callbacks are empty because the commentary arrives in the arguments, not from a
     * request.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {

    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

    }
}
