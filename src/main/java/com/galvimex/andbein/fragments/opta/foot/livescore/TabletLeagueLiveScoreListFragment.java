/*
 * Lists the matches of one league ribbon that fall in a single category (finished, live or
 * upcoming). The results come in through the arguments; this fragment fetches nothing.
 * onViewCreated tags each result with its group's attributes, merges the groups into one Results
 * filtered by match period, and binds it to a list adapter. The view switcher then shows the list
 * or a no-results view. Tapping a row opens the match centre for qualifying matches.
 */
package com.galvimex.andbein.fragments.opta.foot.livescore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.LeagueLiveScoreListAdapter;
import com.galvimex.andbein.bo.opta.f26.ContentBody;
import com.galvimex.andbein.bo.opta.f26.Result;
import com.galvimex.andbein.bo.opta.f26.Results;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;

public class TabletLeagueLiveScoreListFragment extends NetcoDataFragment {

    protected int mRibbonId;
    /**
     * Category selector from the "TYPE" argument: 0 keeps finished matches, 2 keeps fixtures, and
     * any other value keeps live matches.
     */
    protected int mType;
    protected ContentBody mContentBody;
    /**
     * Filtered, merged matches shown by the list; null when no results were passed in.
     */
    protected com.galvimex.andbein.bo.opta.f26.Results mData;
    protected ViewSwitcher mViewSwitcher;
    protected ListView mListView;
    protected LeagueLiveScoreListAdapter mAdapter;
    /**
     * Period names, compared ignoring case against each result's period, that sort matches into
     * the three categories.
     */
    public static final String ABANDONED = "Abandoned";
    public static final String FULLTIME = "Full Time";
    public static final String POSTMATCH = "PostMatch";
    public static final String PREMATCH = "PreMatch";

    public static Fragment newInstance(int ribbonId, int type, ContentBody contentBody) {
        Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        b.putInt("TYPE", type);
        b.putParcelable("result", contentBody);
        Fragment frag = new TabletLeagueLiveScoreListFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // All three keys must be present; if any is missing, every field keeps its default,
            // mContentBody stays null and the list shows no results.
            if (getArguments().containsKey("ID") && getArguments().containsKey("result") && getArguments().containsKey("TYPE")) {
                mRibbonId = getArguments().getInt("ID");
                mType = getArguments().getInt("TYPE", 0);
                mContentBody = getArguments().getParcelable("result");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_league_live_score_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        mListView = (ListView) findViewById(R.id.list);
        if (mContentBody != null) {
            // Copies each group's attributes onto its results so the click handler can read the
            // competition id from a single row.
            for (Results results : mContentBody.results) {
                for (Result result : results.result) {
                    result.resultsAttributes = results.attributes;
                }
            }

            // Merges every group into one Results; its attributes end up as those of the last
            // group, since each pass overwrites them.
            mData = new com.galvimex.andbein.bo.opta.f26.Results();
            for (int i = 0; i < mContentBody.results.size(); i++) {
                Results results = mContentBody.results.get(i);
                mData.attributes = results.attributes;
                for (int j = 0; j < results.result.size(); j++) {
                    Result result = results.result.get(j);
                    // type 0: finished matches, type 2: fixtures, anything else: live matches
                    if (mType == 0) {
                        // Example: with periods PostMatch, Full Time and Abandoned, type 0 keeps
                        // the first two; Abandoned matches fall into none of the three categories.
                        if (result != null && (result.attributes.period.equalsIgnoreCase(POSTMATCH) || result.attributes.period.equalsIgnoreCase(FULLTIME))) {
                            mData.result.add(result);
                        }
                    } else if (mType == 2) {
                        if (result != null) {
                            if (result.attributes.period.equalsIgnoreCase(PREMATCH)) {
                                mData.result.add(result);
                            }
                        }
                    } else {
                        if (result != null) {
                            if (!result.attributes.period.equalsIgnoreCase(POSTMATCH) && !result.attributes.period.equalsIgnoreCase(FULLTIME) && !result.attributes.period.equalsIgnoreCase(PREMATCH) && !result.attributes.period.equalsIgnoreCase(ABANDONED)) {
                                mData.result.add(result);
                            }
                        }
                    }
                }
            }
        }
        // The adapter is created even when no results were given, in which case it receives a null
        // mData.
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);
        setItemClick();
        // The list is shown only when at least one match survived the filter.
        if (mData != null && mData.result.size() > 0) {
            mViewSwitcher.setDisplayedChild(1);
        } else {
            Util.setNoResults(mViewSwitcher);
        }
    }

    /**
     * Overridable: onViewCreated binds whatever adapter this returns to the list.
     */
    protected LeagueLiveScoreListAdapter createAdapter() {
        return new LeagueLiveScoreListAdapter(getActivity(), mRibbonId, mData, mType);
    }

    /**
     * This fragment issues no requests, so both request callbacks do nothing.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    /**
     * Opens the soccer match centre with the tapped match's game id. This happens only when the
     * row has both attribute sets, its competition id differs from the Liga Sagres Opta id, and
     * match_status is exactly LIVE, FULL or HALF-TIME. That status check is case-sensitive, unlike
     * the period checks; other rows do nothing.
     */
    protected void setItemClick() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Result result = (Result) mAdapter.getItem(position);
                if (result != null && result.attributes != null && result.resultsAttributes != null) {
                    if (result.resultsAttributes.comp_id != AppSettings.LEAGUES.FOOT_LIGA_SAGRES.getOptaId(getActivity())) {
                        if (result.attributes.match_status.equals("LIVE") ||
                                result.attributes.match_status.equals("FULL") ||
                                result.attributes.match_status.equals("HALF-TIME")) {
                            Intent intent = IntentActionHelper.getMatchCenterSoccerIntent(getActivity());
                            intent.putExtras(RequestManagerHelper.getMatchIdBundle(result.attributes.game_id));
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }
}
