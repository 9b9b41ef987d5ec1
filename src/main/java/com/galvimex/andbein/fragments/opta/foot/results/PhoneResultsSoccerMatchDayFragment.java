package com.galvimex.andbein.fragments.opta.foot.results;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.soccer.PhoneResultsAdapter;
import com.galvimex.andbein.bo.opta.f1.Match;
import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;

/**
 * One match day of results: matches grouped by date in an always-expanded list. The match day is
 * passed in (it may be null until the parent's request answers) and replaced through setData.
 */
public class PhoneResultsSoccerMatchDayFragment extends NetcoDataFragment {

    /**
     * May be null; it is handed to the adapter as is.
     */
    protected MatchDay mMatchDay;
    protected int mRibbonId;
    protected ExpandableListView mListView;
    protected PhoneResultsAdapter mAdapter;

    public static Fragment newInstance(MatchDay matchDay, int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", matchDay);
        bundle.putInt("ID", ribbonId);
        Fragment fragment = new PhoneResultsSoccerMatchDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mMatchDay stays null and mRibbonId stays 0.
        if (getArguments() != null) {
            mMatchDay = getArguments().getParcelable("result");
            mRibbonId = getArguments().getInt("ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_results_matchday_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ExpandableListView) findViewById(R.id.list);

        // Headers must be added before the adapter is set.
        addHeader();

        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);
        // Runs after setAdapter, because expandGroup needs the groups the adapter provides.
        expandGroups();

        // Consuming group clicks keeps every date expanded.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Kept in a method so subclasses can replace or drop the child click handling.
        setOnChildItemClick();
    }

    /**
     * Subclasses override this hook. It runs on each view creation, after addHeader and with the
     * current mMatchDay.
     */
    protected PhoneResultsAdapter createAdapter() {
        return new PhoneResultsAdapter(getActivity(), mMatchDay, mRibbonId);
    }

    /**
     * Empty hook: this page shows no header unless a subclass adds one.
     */
    protected void addHeader() {
    }

    /**
     * Opens the match centre of the tapped match. The adapter only makes rows selectable when the
     * match centre is enabled for this league.
     */
    protected void setOnChildItemClick() {
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A null child or a detached fragment returns false, so the click counts as
                // unhandled.
                Match match = (Match) mAdapter.getChild(groupPosition, childPosition);
                if (match != null && getActivity() != null) {
                    Intent intent = IntentActionHelper.getMatchCenterSoccerIntent(getActivity());
                    // The match centre receives the match only through this id bundle.
                    intent.putExtras(RequestManagerHelper.getMatchIdBundle(match.matchId));
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * May be called before the view exists; the new match day is then used when the adapter is
     * created.
     */
    public void setData(MatchDay matchDay) {
        mMatchDay = matchDay;
        if (getArguments() != null) {
            // Written back to the arguments too, so a re-created fragment shows the latest match
            // day rather than the first one.
            getArguments().putParcelable("result", matchDay);
        }
        if (mAdapter != null) {
            mAdapter.setMatchDay(matchDay);
            // A new match day can bring new date groups, so all of them are expanded again.
            expandGroups();
        }
    }

    private void expandGroups() {
        // setData can run before onViewCreated, when neither the list nor the adapter exists yet.
        if (mListView == null || mAdapter == null) {
            return;
        }
        // A match day with no dates gives a count of 0, so nothing is expanded.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    /**
     * Both callbacks are empty: the data comes from newInstance and setData, not from a request.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {

    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

    }
}
