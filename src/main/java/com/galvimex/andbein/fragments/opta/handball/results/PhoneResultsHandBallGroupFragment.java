/*
 * Shows one handball display group as an expandable list whose groups can't be collapsed. onCreate
 * reads the ribbon id, the group and the stats matches from the arguments. setData replaces all
 * three and writes them back to the arguments. When a match row is tapped, onChildClick looks up
 * its stats match by id and opens the handball match centre if that match has details.
 */
package com.galvimex.andbein.fragments.opta.handball.results;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.handball.PhoneHandBallResultsAdapter;
import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.bo.opta.handball_stats.matches.Match;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

/**
 * One page of the handball results pager: the matches of one display group in an always-expanded
 * list. A match with details opens the match centre.
 */
public class PhoneResultsHandBallGroupFragment extends NetcoDataFragment implements
        ExpandableListView.OnChildClickListener {

    protected DisplayGroup mDisplayGroup;
    /**
     * Used only to map a tapped result to a stats match. If it is null or empty, taps do nothing.
     */
    protected ArrayList<Match> mMatches;
    protected int mRibbonId;
    protected ExpandableListView mListView;
    /**
     * Typed as the base class so subclasses can return another adapter from createAdapter. In that
     * case setData leaves the rows as they are.
     */
    protected BaseExpandableListAdapter mAdapter;

    /**
     * The stats matches travel with the group, since they hold the ids the match centre needs.
     */
    public static Fragment newInstance(DisplayGroup displayGroup, ArrayList<Match> matches, int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        bundle.putParcelable("result", displayGroup);
        bundle.putParcelableArrayList("MATCHES", matches);

        Fragment fragment = new PhoneResultsHandBallGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null or 0, and the adapter is built from a null
        // display group.
        if (getArguments() != null) {
            mRibbonId = getArguments().getInt("ID");
            mDisplayGroup = getArguments().getParcelable("result");
            mMatches = getArguments().getParcelableArrayList("MATCHES");
        }
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_results;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_results_matchday_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ExpandableListView) findViewById(R.id.list);
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);
        // Groups can only be expanded once the adapter is set, because the list has no groups
        // before that.
        expandGroups();

        // Consuming group clicks keeps every group expanded.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // This fragment is the child listener itself, and its onChildClick below does the match
        // lookup.
        mListView.setOnChildClickListener(this);
    }

    protected BaseExpandableListAdapter createAdapter() {
        return new PhoneHandBallResultsAdapter(getActivity(), mDisplayGroup, mRibbonId);
    }

    /**
     * Called by the pager on pages it already built; the arguments are updated too, so a view
     * created later shows the new data.
     */
    public void setData(DisplayGroup displayGroup, ArrayList<Match> matches) {
        mDisplayGroup = displayGroup;
        mMatches = matches;
        if (getArguments() != null) {
            getArguments().putParcelable("result", displayGroup);
            getArguments().putParcelableArrayList("MATCHES", matches);
        }
        // Only PhoneHandBallResultsAdapter (and its tablet subclass) can be refilled in place.
        if (mAdapter instanceof PhoneHandBallResultsAdapter) {
            ((PhoneHandBallResultsAdapter) mAdapter).clear();
            ((PhoneHandBallResultsAdapter) mAdapter).setData(displayGroup);
        }
        // This runs even when the adapter was not refilled. Before onViewCreated, mListView is
        // null, so it returns at once.
        expandGroups();
    }

    private void expandGroups() {
        if (mListView == null || mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The child is a results Match, a different type from the stats Match in mMatches. The two
        // are linked only by their ids.
        com.galvimex.andbein.bo.opta.handball_results.Match match =
                (com.galvimex.andbein.bo.opta.handball_results.Match) mAdapter.getChild(groupPosition, childPosition);

        // Returning false reports the click as not handled.
        if (match == null || mMatches == null || mMatches.size() <= 0) {
            return false;
        }

        // Result matches are linked to stats matches by id; only a match with details opens.
        for (Match x : mMatches) {
            // For example, a tapped result with match_id 12 finds the stats match whose MatchID is
            // 12. The intent then carries that match's ID together with the tapped result. The
            // loop stops at the first id that matches, so if that match has no details, nothing
            // opens and later duplicates are not checked.
            if (match.match_id == x.MatchID) {
                if (x.HasDetails) {
                    Intent intent = IntentActionHelper.getMatchCenterHandBallIntent(getActivity());
                    intent.putExtras(RequestManagerHelper.getMatchCenterHandBallBundle(x.ID, match));
                    startActivity(intent);
                }
                break;
            }
        }
        // False is returned even after the match centre has been started.
        return false;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {

    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

    }
}
