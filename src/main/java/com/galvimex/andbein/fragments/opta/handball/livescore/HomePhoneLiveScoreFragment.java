/*
 * Shows the handball matches in play right now, taken from the full results feed. Each resume asks
 * for the results and auto-refresh repeats the request. onRequestFinishedSuccess walks every
 * group, day and match in the reply, keeps those whose status is "Playing", and hands them, with
 * the separate stats match list, to the adapter; when none are found it shows a no-live message.
 * Tapping a row looks up the stats match with the same id and opens the handball match centre when
 * that match has details. Subclasses swap the row adapter through createAdapter.
 */
package com.galvimex.andbein.fragments.opta.handball.livescore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.handball.PhoneLiveScoreHandBallAdapter;
import com.galvimex.andbein.bo.opta.handball_results.DisplayDay;
import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HomePhoneLiveScoreFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

    /**
     * Compared ignoring case, so "Playing" and "PLAYING" both count as live.
     */
    public static final String PLAYING = "Playing";

    /**
     * Groups from the "result" payload key; each holds display days, and each day holds matches.
     */
    protected ArrayList<DisplayGroup> mData;
    protected BaseAdapter mAdapter;
    protected ViewSwitcher mViewSwitcher;
    protected ListView mListView;
    /**
     * Rebuilt as a new list on each successful reply, so the adapter has to get the new reference
     * through setData.
     */
    public ArrayList<Match> mLiveMatches;
    /**
     * Stats matches from the "MATCHES" key; onItemClick uses them to map a results match id to a
     * stats match.
     */
    protected ArrayList<com.galvimex.andbein.bo.opta.handball_stats.matches.Match> mMatches;

    public static Fragment newInstance() {
        final Bundle bundle = new Bundle();

        final HomePhoneLiveScoreFragment frag = new HomePhoneLiveScoreFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fgt_live_score_handball_phone, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        mListView = (ListView) findViewById(R.id.list);

        // Created before createAdapter so the adapter starts with an empty, non-null list.
        mLiveMatches = new ArrayList<Match>();
        mAdapter = createAdapter();

        // The list and the switcher are null-checked all through this class, so the view setup
        // still runs if the layout lacks either of them.
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
        }

        // No request is sent here; onResume, which runs after view creation, sends the first one.
        ActivityHelper.startLoaderAnimation(getView());
        addAutoRefresh();
    }

    protected void addAutoRefresh() {
        addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_RESULTS_HANDBALL);
    }

    public void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_HANDBALL, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the standings fragment, this requests on every resume, including the first.
        makeRequest();
    }

    protected BaseAdapter createAdapter() {
        return new PhoneLiveScoreHandBallAdapter(getActivity(), mLiveMatches, mMatches);
    }

    @Override
    public void onRequestFinishedSuccess(final DataService.WORKER_TYPE workerType, final Bundle payload) {
        switch (workerType) {
            case OPTA_GET_RESULTS_HANDBALL:
                if (payload != null) {
                    mData = payload.getParcelableArrayList("result");
                    mMatches = payload.getParcelableArrayList("MATCHES");

                    // Example: matches with statuses "Playing", "Played" and "playing" across two
                    // groups give a live list of two.
                    if (mData != null && mData.size() > 0) {
                        mLiveMatches = new ArrayList<Match>();

                        for (final DisplayGroup displayGroup : mData) {
                            for (final DisplayDay displayDay : displayGroup.displayDays) {
                                for (final Match match : displayDay.matchs) {
                                    if (match.status.equalsIgnoreCase(PLAYING)) {
                                        mLiveMatches.add(match);
                                    }
                                }
                            }
                        }

                        if (mLiveMatches != null && mLiveMatches.size() > 0) {
                            if (mViewSwitcher != null)
                                mViewSwitcher.setDisplayedChild(1);

                            // The data reaches the adapter only when it is a
                            // PhoneLiveScoreHandBallAdapter or a subclass; otherwise only the
                            // switcher changes.
                            if (mAdapter instanceof PhoneLiveScoreHandBallAdapter) {
                                ((PhoneLiveScoreHandBallAdapter) mAdapter).setData(mLiveMatches, mMatches);
                            }
                        } else {
                            // Zero live matches is handled the same way as an empty feed: switcher
                            // child 0 with the no-live message.
                            if (mViewSwitcher != null) {
                                mViewSwitcher.setDisplayedChild(0);
                                Util.setNoResults(this, getString(R.string.hand_home_no_live));
                            }
                        }


                    } else {
                        if (mViewSwitcher != null) {
                            mViewSwitcher.setDisplayedChild(0);
                            Util.setNoResults(this, getString(R.string.hand_home_no_live));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(final DataService.WORKER_TYPE workerType, final Bundle payload) {

        // Every failed request resets the switcher to child 0, but only the results worker sets
        // the no-live message.
        if (mViewSwitcher != null)
            mViewSwitcher.setDisplayedChild(0);

        switch (workerType) {
            case OPTA_GET_RESULTS_HANDBALL:
                Util.setNoResults(this, getString(R.string.hand_home_no_live));
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an adapter index, since no header view is added to this
        // list.
        final Match match = (Match) mAdapter.getItem(position);

        if (match != null && mMatches != null && mMatches.size() > 0) {
            for (final com.galvimex.andbein.bo.opta.handball_stats.matches.Match x : mMatches) {
                // Stops at the first stats match with the same id, whether or not it has details;
                // without details the tap does nothing.
                if (match.match_id == x.MatchID) {
                    if (x.HasDetails) {
                        final Intent intent = IntentActionHelper.getMatchCenterHandBallIntent(getActivity());
                        // The extras carry the stats match's ID together with the tapped results
                        // match.
                        intent.putExtras(RequestManagerHelper.getMatchCenterHandBallBundle(x.ID, match));
                        startActivity(intent);
                    }
                    break;
                }
            }
        }

    }

}
