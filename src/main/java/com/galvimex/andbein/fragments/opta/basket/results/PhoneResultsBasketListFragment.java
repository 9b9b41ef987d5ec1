/*
 * Shows basketball match results in an expandable list for one round or for a list of play-off
 * rounds, chosen by the "LIST" argument. onResume sends the request that fits the mode, and the
 * reply goes to setData, which either shows no results or fills the list. The adapter is created
 * once for each view, with all groups expanded and no way to collapse them, and later replies only
 * replace its data. The rounds passed in are basket_rounds.Round values, while the reply holds
 * basket_matches.Round values with their matches.
 */
package com.galvimex.andbein.fragments.opta.basket.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.basket.PhoneResultListBasketAdapter;
import com.galvimex.andbein.bo.opta.basket_rounds.Round;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.HeaderSectionListView;

import java.util.ArrayList;

public class PhoneResultsBasketListFragment extends NetcoDataFragment {

    protected int mRibbonId;
    protected boolean isPlayOffs;
    protected Round mRound;
    protected HeaderSectionListView mListView;
    protected BaseExpandableListAdapter mPhoneResultListBasketAdapter;
    protected AppSettings.LEAGUES mLeague;
    protected ArrayList<Round> mPlayOffs;

    /**
     * Single-round mode: "LIST" is false, so onCreate reads "ROUND" as one parcelable.
     */
    public static Fragment newInstance(final int ribbonId, Round round) {
        Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        b.putParcelable("ROUND", round);
        b.putBoolean("LIST", false);
        PhoneResultsBasketListFragment r = new PhoneResultsBasketListFragment();
        r.setArguments(b);
        return r;
    }

    /**
     * Play-off mode: "LIST" is true, so onCreate reads "ROUND" as a list.
     */
    public static Fragment newInstance(final int ribbonId, ArrayList<Round> rounds) {
        Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        b.putParcelableArrayList("ROUND", rounds);
        b.putBoolean("LIST", true);
        PhoneResultsBasketListFragment r = new PhoneResultsBasketListFragment();
        r.setArguments(b);
        return r;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isPlayOffs = getArguments().getBoolean("LIST", false);

        if (isPlayOffs) {
            mPlayOffs = getArguments().getParcelableArrayList("ROUND");
        } else {
            mRound = (Round) getArguments().getParcelable("ROUND");
        }

        mRibbonId = getArguments().getInt("ID");

        mLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A request is sent on every resume, so the results reload each time the fragment comes
        // back.
        makeRequest();
    }

    /**
     * Play-off mode always requests results for the whole list; single-round mode requests only
     * when a round was given, otherwise no request is sent.
     */
    protected void makeRequest() {
        if (isPlayOffs) {
            loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_FOR_ROUNDS_BASKET, RequestManagerHelper.getResultsForRoundsBundle(mPlayOffs));
        } else if (mRound != null) {
            loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_BASKET, RequestManagerHelper.getRoundBundle(mRound.round_id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_results_basket_table_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mListView = (HeaderSectionListView) findViewById(R.id.list);
        // A new view needs a new adapter bound to the new list, so setData builds it again on the
        // next reply.
        mPhoneResultListBasketAdapter = null;

        ActivityHelper.startLoaderAnimation(getView());
    }

    /**
     * Only the field changes; mLeague keeps the league derived in onCreate and no request is sent.
     */
    public void setRibbonId(int ribbonId) {
        mRibbonId = ribbonId;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        // A null payload is handled as a failure of the same request type.
        if (payload == null) {
            onRequestFinishedError(workerType, null);
        } else {
            switch (workerType) {
                case OPTA_GET_RESULTS_BASKET:
                    setData(payload);
                    break;
                case OPTA_GET_RESULTS_FOR_ROUNDS_BASKET:
                    setData(payload);
                    break;
            }
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
        switch (workerType) {
            case OPTA_GET_RESULTS_BASKET:
                Util.setNoResults(PhoneResultsBasketListFragment.this);
            case OPTA_GET_RESULTS_FOR_ROUNDS_BASKET:
                Util.setNoResults(PhoneResultsBasketListFragment.this);
                break;
        }
    }

    /**
     * Nothing happens once the fragment has no activity.
     */
    public void setData(Bundle payload) {
        if (getActivity() != null) {
            if (payload == null) {
                Util.setNoResults(PhoneResultsBasketListFragment.this);
            } else {
                ArrayList<com.galvimex.andbein.bo.opta.basket_matches.Round> rounds = payload
                        .getParcelableArrayList("result");
                if (rounds != null && rounds.size() > 0) {
                    // In single-round mode one round with an empty match list counts as no
                    // results; for example, a reply of one round with zero matches shows no
                    // results, while a round with three matches or a play-off reply with that same
                    // round is shown.
                    if (!isPlayOffs && rounds.size() == 1 && rounds.get(0).match != null && rounds.get(0).match.size() == 0) {
                        Util.setNoResults(PhoneResultsBasketListFragment.this);
                    } else {
                        Util.switchViewSwitcher(PhoneResultsBasketListFragment.this);

                        if (mPhoneResultListBasketAdapter == null) {
                            mPhoneResultListBasketAdapter = getListAdapter(rounds);

                            mListView.setAdapter(mPhoneResultListBasketAdapter);
                            // Every group is expanded once, and the click listener below returns
                            // true so a tap on a group never collapses it.
                            for (int i = 0; i < mPhoneResultListBasketAdapter.getGroupCount(); i++) {
                                mListView.expandGroup(i);
                            }

                            mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                @Override
                                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                    return true;
                                }
                            });
                        } else {
                            ((PhoneResultListBasketAdapter) mPhoneResultListBasketAdapter).setData(rounds);
                        }
                    }
                } else {
                    Util.setNoResults(PhoneResultsBasketListFragment.this);
                }
            }
        }
    }

    /**
     * Overridden by the tablet list fragment to use its own adapter.
     */
    protected BaseExpandableListAdapter getListAdapter(ArrayList<com.galvimex.andbein.bo.opta.basket_matches.Round> rounds) {
        return new PhoneResultListBasketAdapter(getActivity(), rounds);
    }
}
