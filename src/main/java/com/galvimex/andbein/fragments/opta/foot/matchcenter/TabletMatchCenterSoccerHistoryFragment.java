/*
 * Loads the head-to-head history of a match and shows it in a list. The match id from the "ID"
 * argument drives a request started at the end of onViewCreated. On success,
 * onRequestFinishedSuccess takes the previous meetings and teams from the returned previews,
 * refreshes the list adapter and adds a summary header fragment into the layout's container. The
 * meetings and teams are kept in fields, so a rebuilt view passes the last loaded data to its new
 * adapter before requesting again.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvimex.andbein.abstracts.NetcoDataChildFragment;
import com.galvimex.andbein.adapters.soccer.TabletMatchCenterHistoryAdapter;
import com.galvimex.andbein.bo.opta.f2.MatchPreviews;
import com.galvimex.andbein.bo.opta.f2.PreviousMeetings;
import com.galvimex.andbein.bo.opta.f2.Teams;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;

public class TabletMatchCenterSoccerHistoryFragment extends NetcoDataChildFragment {

    protected static final String HEADER_HISTORY = "History";
    /**
     * Holds the last transaction begun by initializeListHeader, whether or not that transaction
     * was committed.
     */
    protected FragmentTransaction ft;
    protected ListView mListView;
    protected TabletMatchCenterHistoryAdapter mAdapter;
    protected PreviousMeetings mPreviousMeetings;
    protected Teams mTeams;
    protected MatchPreviews mMatchPreviews;
    protected long mMatchId;

    public static Fragment newInstance(long matchId) {
        Bundle bundle = new Bundle();
        bundle.putLong("ID", matchId);
        TabletMatchCenterSoccerHistoryFragment frag = new TabletMatchCenterSoccerHistoryFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("ID")) {
            mMatchId = getArguments().getLong("ID");
        }
    }

    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_MATCH_CENTER_FOOT_HISTORY, RequestManagerHelper.getMatchIdBundle(mMatchId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) findViewById(R.id.list);
        // On the first view, meetings and teams are still null, so the adapter is created with
        // null data until the request returns.
        mAdapter = createAdapter(mPreviousMeetings, mTeams);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View header = inflater.inflate(R.layout.item_header_history, mListView, false);
        // The header row is marked not selectable and is added before setAdapter, which older
        // ListView versions require.
        mListView.addHeaderView(header, null, false);
        mListView.setAdapter(mAdapter);
        makeRequest();
    }

    /**
     * Each call begins a transaction but commits it only when no fragment tagged History exists
     * yet. As a result, repeated successes add the header fragment once, built from the previews
     * and meetings of the first success.
     */
    protected void initializeListHeader() {
        if (getActivity() != null) {
            ft = getChildFragmentManager().beginTransaction();
            if (getChildFragmentManager().findFragmentByTag(HEADER_HISTORY) == null) {
                ft.replace(R.id.container, TabletMatchCenterSoccerHistoryHeaderFragment.newInstance(mMatchPreviews, mPreviousMeetings), HEADER_HISTORY).commit();
            }
        }
    }

    /**
     * Also stores the new adapter in mAdapter, so code that ignores the return value still sees
     * it.
     */
    protected TabletMatchCenterHistoryAdapter createAdapter(PreviousMeetings previousMeetings, Teams teams) {
        mAdapter = new TabletMatchCenterHistoryAdapter(getActivity(), previousMeetings, teams);
        return mAdapter;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case OPTA_GET_MATCH_CENTER_FOOT_HISTORY:
                if (payload != null) {
                    // mMatchPreviews is replaced even when the result is null. Meetings and teams
                    // keep their earlier values whenever the new result lacks a match or entities.
                    mMatchPreviews = payload.getParcelable("result");
                    if (mMatchPreviews != null) {
                        if (mMatchPreviews.match != null) {
                            mPreviousMeetings = mMatchPreviews.match.previousMeetings;
                        }
                        if (mMatchPreviews.entities != null) {
                            mTeams = mMatchPreviews.entities.teams;
                        }
                    }
                    // The list and the header are updated only once teams are known, and the
                    // meetings may still be null at this point.
                    if (mTeams != null) {
                        mAdapter.setData(mPreviousMeetings, mTeams);
                        initializeListHeader();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
        // Do nothing
    }
}
