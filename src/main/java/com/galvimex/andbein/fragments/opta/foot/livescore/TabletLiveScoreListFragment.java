/*
 * Shows one tab of a live-score list on a tablet, picking games for that tab from league result
 * bundles passed in as arguments. onCreate reads the tab type and the content bodies;
 * onViewCreated copies each league's attributes onto its games, filters the games by match period
 * into one group per content body, and hands the groups to an expandable list adapter. All groups
 * start expanded and cannot be collapsed. Tapping a qualifying game opens the soccer match center
 * for its game id.
 */
package com.galvimex.andbein.fragments.opta.foot.livescore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.LiveScoreListAdapter;
import com.galvimex.andbein.bo.opta.f26.ContentBody;
import com.galvimex.andbein.bo.opta.f26.Result;
import com.galvimex.andbein.bo.opta.f26.Results;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.HeaderSectionListView;

import java.util.ArrayList;

public class TabletLiveScoreListFragment extends NetcoDataFragment {

    /**
     * Period labels compared case-insensitively against each game's period to sort games into
     * tabs.
     */
    public static final String FULLTIME = "Full Time";
    public static final String PREMATCH = "PreMatch";
    public static final String ABANDONED = "Abandoned";
    public static final String POSTMATCH = "PostMatch";

    protected ViewSwitcher mViewSwitcher;
    protected HeaderSectionListView mListView;
    /**
     * Tab selector read from the "TYPE" argument: 0 keeps finished games, 2 keeps pre-match games,
     * any other value keeps games in progress.
     */
    protected int mType;
    protected LiveScoreListAdapter mAdapter;
    protected ArrayList<Results> mData;
    protected ArrayList<ContentBody> mContentBodies;

    /**
     * Both arguments must be supplied together, because onCreate reads neither unless both keys
     * are present.
     */
    public static Fragment newInstance(int type, ArrayList<ContentBody> results) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putParcelableArrayList("result", results);
        TabletLiveScoreListFragment pf = new TabletLiveScoreListFragment();
        pf.setArguments(bundle);
        return pf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // If either key is missing, mType keeps its default of 0 and mContentBodies stays null, so
        // the list shows the no-results state.
        if (getArguments() != null && getArguments().containsKey("result") && getArguments().containsKey("TYPE")) {
            mType = getArguments().getInt("TYPE", 0);
            mContentBodies = getArguments().getParcelableArrayList("result");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fgt_live_score_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        mListView = (HeaderSectionListView) findViewById(R.id.list);

        mData = new ArrayList<Results>();

        if (mContentBodies != null) {
            // Assign league attributes to each game
            for (ContentBody contentBody : mContentBodies) {
                for (Results leagueResult : contentBody.results) {
                    for (Result result : leagueResult.result) {
                        result.resultsAttributes = leagueResult.attributes;
                    }
                }
            }
            // Keep only the games matching the list type
            for (ContentBody contentBody : mContentBodies) {
                // One group per content body; games from all of its leagues are merged into this
                // single group.
                final Results finalResults = new Results();

                for (int resultIndex = 0; resultIndex < contentBody.results.size(); ++resultIndex) {
                    final Results results = contentBody.results.get(resultIndex);
                    // Reassigned for each league, so the group ends up with the attributes of the
                    // last league in the content body.
                    finalResults.attributes = results.attributes;
                    for (int gameIndex = 0; gameIndex < results.result.size(); ++gameIndex) {
                        final Result result = results.result.get(gameIndex);
                        // Example: with mType 0, a game whose period is "fulltime" matches
                        // FULLTIME ignoring case and is kept, while a "PreMatch" game is skipped;
                        // with mType 2 only the "PreMatch" game is kept.
                        if (mType == 0) {
                            if (result != null && (result.attributes.period.equalsIgnoreCase(POSTMATCH) || result.attributes.period.equalsIgnoreCase(TabletLiveScoreListFragment.FULLTIME))) {
                                finalResults.result.add(result);
                            }
                        } else if (mType == 2) {
                            if (result != null && result.attributes.period.equalsIgnoreCase(PREMATCH)) {
                                finalResults.result.add(result);
                            }
                        } else {
                            if (result != null && !result.attributes.period.equalsIgnoreCase(POSTMATCH) && !result.attributes.period.equalsIgnoreCase(TabletLiveScoreListFragment.FULLTIME) && !result.attributes.period.equalsIgnoreCase(PREMATCH) && !result.attributes.period.equalsIgnoreCase(ABANDONED)) {
                                finalResults.result.add(result);
                            }
                        }
                    }
                }
                // Empty groups are dropped so the adapter never shows a league header with no
                // games under it.
                if (finalResults != null && finalResults.result != null && finalResults.result.size() > 0) {
                    mData.add(finalResults);
                }
            }
        }

        // The adapter must be built after mData is filled, since it receives the list at
        // construction.
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);

        // Every group is expanded up front; together with the group click listener below, groups
        // stay open.
        for (int i = 0; i < mAdapter.getGroupCount(); ++i) {
            mListView.expandGroup(i);
        }

        setOnChildItemClick();

        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, which keeps the group from collapsing.
                return true;
            }
        });

        // Child 1 of the switcher holds the list; when no group survived filtering the switcher is
        // passed to the no-results helper instead.
        if (mData != null && mData.size() > 0) {
            mViewSwitcher.setDisplayedChild(1);
        } else {
            Util.setNoResults(mViewSwitcher);
        }
    }

    /**
     * Overridable factory so subclasses can supply a different adapter over the same mData and
     * mType.
     */
    protected LiveScoreListAdapter createAdapter() {
        return new LiveScoreListAdapter(getActivity(), mData, mType);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle resultData) {
    }

    protected void setOnChildItemClick() {
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView groupView, View childView, int groupPosition, int childPosition, long id) {
                final Result result = (Result) mAdapter.getChild(groupPosition, childPosition);
                // A game opens only if both attribute sets are present, its competition id differs
                // from the id configured for the Liga Sagres league, and its match status is
                // exactly "LIVE", "FULL" or "HALF-TIME".
                if (result != null && result.attributes != null && result.resultsAttributes != null
                        && result.resultsAttributes.comp_id != AppSettings.LEAGUES.FOOT_LIGA_SAGRES.getOptaId(getActivity())
                        && (result.attributes.match_status.equals("LIVE") || result.attributes.match_status.equals("FULL") || result.attributes.match_status.equals("HALF-TIME"))) {
                    Intent intent = IntentActionHelper.getMatchCenterSoccerIntent(getActivity());
                    intent.putExtras(RequestManagerHelper.getMatchIdBundle(result.attributes.game_id));
                    startActivity(intent);
                }
                // Returning false reports the click as not consumed, even after the match center
                // was started.
                return false;
            }
        });
    }
}
