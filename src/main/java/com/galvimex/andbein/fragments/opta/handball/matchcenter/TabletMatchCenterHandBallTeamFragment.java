/*
 * Shows a tablet list of one handball team's players, chosen by the order passed to newInstance.
 * The order is stored in the fragment arguments and read back in onCreate. onViewCreated builds
 * the list and adapter, then either shows a MatchDetail that is already set or starts the loader
 * animation. Tapping a row asks the host MatchCenterHandBallActivity to show that player.
 */
package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.adapters.handball.TabletMatchCenterHandBallTeamAdapter;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.Player;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.tablet.MatchCenterHandBallActivity;

import java.util.ArrayList;

public class TabletMatchCenterHandBallTeamFragment extends NetcoDataHMCFragment
        implements AdapterView.OnItemClickListener {

    /**
     * Team order read from the "ORDER" argument. The value 1 means team 1; anything else,
     * including the default -1, means team 2.
     */
    protected int mOrder = -1;

    protected ArrayList<Player> mPlayers;

    protected MatchDetail mMatchDetail;

    protected TabletMatchCenterHandBallTeamAdapter mAdapter;

    protected ListView mListView;

    /***
     * @param order team order(1 || 2)
     */

    public static TabletMatchCenterHandBallTeamFragment newInstance(int order) {
        // Keeping the order in the arguments lets onCreate read it again when the fragment is
        // recreated.
        Bundle b = new Bundle();
        b.putInt("ORDER", order);
        TabletMatchCenterHandBallTeamFragment f = new TabletMatchCenterHandBallTeamFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("ORDER")) {
            mOrder = getArguments().getInt("ORDER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_handball_team, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) findViewById(R.id.list);
        // Starts empty. getAdapter below receives this list together with mOrder.
        mPlayers = new ArrayList<>();
        mAdapter = getAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        // If mMatchDetail is already set, it is shown now; otherwise the loader animation is
        // started on the root view.
        if (mMatchDetail != null) {
            setMatch(mMatchDetail);
        } else {
            ActivityHelper.startLoaderAnimation(getView());
        }
    }

    protected TabletMatchCenterHandBallTeamAdapter getAdapter() {
        return new TabletMatchCenterHandBallTeamAdapter(mPlayers, mOrder);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    /**
     * Picks the team's players by mOrder and passes them to the adapter, so mAdapter must already
     * exist, which onViewCreated ensures. A null match, or a team with a null or empty player
     * list, goes to Util.setNoResults; otherwise the fragment goes to Util.switchViewSwitcher.
     */
    public void setMatch(MatchDetail match) {
        if (match != null) {
            mMatchDetail = match;
            if (mOrder == 1) {
                mPlayers = match.team1.players;
            } else {
                mPlayers = match.team2.players;
            }
            mAdapter.setData(mPlayers);

            if (mPlayers != null && mPlayers.size() > 0) {
                Util.switchViewSwitcher(this);
            } else {
                Util.setNoResults(this);
            }
        } else {
            Util.setNoResults(this);
        }
    }

    public void setError() {
        Util.setNoResults(this);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.ga_hmc_stats_team);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The size check ignores clicks on positions beyond the player list. The player fragment
        // is requested only when the host activity is a MatchCenterHandBallActivity.
        if (mPlayers != null && position < mPlayers.size()) {
            Player player = mPlayers.get(position);
            if (getActivity() instanceof MatchCenterHandBallActivity)
                ((MatchCenterHandBallActivity) getActivity())
                        .replacePlayerFragment(player, mOrder);
        }
    }

}
