/*
 * Phone container for one team's side of the handball match center; it swaps a single child slot,
 * R.id.container, between the team list and a player's stats. onViewCreated installs the cached
 * team list, and a tap in that list calls replacePlayerFragment. replaceTeamFragment brings back
 * the same list instance and hands it the last match detail stored by setMatch. Every swap goes
 * through the child fragment manager and reuses the ft field for the transaction in progress.
 */
package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.Player;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;

public class PhoneMatchCenterHandBallTeamHandleFragment extends NetcoDataFragment {

    /**
     * Stays -1 when the ORDER argument is absent; the player and team swaps treat any value other
     * than 1 as the second team.
     */
    protected int mOrder = -1;
    protected MatchDetail mMatchDetail;

    protected PhoneMatchCenterHandBallTeamFragment mTeamChildFrag;
    protected PhoneMatchCenterHandBallPlayerStatsFragment mPlayerStatsTeam1Fragment;
    protected PhoneMatchCenterHandBallPlayerStatsFragment mPlayerStatsTeam2Fragment;

    protected FragmentTransaction ft;

    public static PhoneMatchCenterHandBallTeamHandleFragment newInstance(int teamOrder) {
        Bundle bundle = new Bundle();
        bundle.putInt("ORDER", teamOrder);

        PhoneMatchCenterHandBallTeamHandleFragment frag = new PhoneMatchCenterHandBallTeamHandleFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null && getArguments().containsKey("ORDER")) {
            mOrder = getArguments().getInt("ORDER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_handball_team_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The transaction is committed even when nothing was replaced; the replace only runs the
        // first time, before the team list exists.
        ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.ad_pop_in, R.anim.ad_pop_out);
        if (mTeamChildFrag == null) {
            ft.replace(R.id.container, getChildFragTeam());
        }
        ft.commit();
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    /**
     * Creates the team list lazily and then keeps returning the same instance, so coming back from
     * player stats reuses it.
     */
    protected Fragment getChildFragTeam() {
        if (mTeamChildFrag == null) {
            mTeamChildFrag = PhoneMatchCenterHandBallTeamFragment.newInstance(mOrder);
        }
        return mTeamChildFrag;
    }

    public void setMatch(MatchDetail matchDetail) {
        mMatchDetail = matchDetail;

        // Only a visible list gets the data at once; otherwise the stored mMatchDetail is handed
        // over later by replaceTeamFragment.
        if (mTeamChildFrag != null && mTeamChildFrag.isVisible()) {
            mTeamChildFrag.setMatch(matchDetail);
        }
    }

    /**
     * Relies on mTeamChildFrag, which exists only after onViewCreated or a swap has called
     * getChildFragTeam.
     */
    public void setError() {
        mTeamChildFrag.setError();
    }

	/*
     *  Players Stats Part
	 */

    public void replacePlayerFragment(Player player, int teamOrder) {
        ft = getChildFragmentManager().beginTransaction();

        // Team 1 stats slide in with slide_left and team 2 stats with slide_right;
        // replaceTeamFragment uses the opposite animation to go back.
        if(teamOrder == 1) {
            ft.setCustomAnimations(R.anim.slide_left, R.anim.slide_left_exit);
            ft.replace(R.id.container, getPlayerStatsTeam1(player));
        } else {
            ft.setCustomAnimations(R.anim.slide_right, R.anim.slide_right_exit);
            ft.replace(R.id.container, getPlayerStatsTeam2(player));
        }
        ft.commit();
    }

    /**
     * Builds a new stats fragment on every call; the field only keeps the latest one.
     */
    protected Fragment getPlayerStatsTeam1(Player player) {
        mPlayerStatsTeam1Fragment = PhoneMatchCenterHandBallPlayerStatsFragment
                        .newInstance(player, 1);

        return mPlayerStatsTeam1Fragment;
    }

    protected Fragment getPlayerStatsTeam2(Player player) {
        mPlayerStatsTeam2Fragment = PhoneMatchCenterHandBallPlayerStatsFragment
                        .newInstance(player, 2);

        return mPlayerStatsTeam2Fragment;
    }

    public void replaceTeamFragment(int teamOrder) {
        ft = getChildFragmentManager().beginTransaction();
        if(teamOrder == 1) {
            ft.setCustomAnimations(R.anim.slide_right, R.anim.slide_right_exit);
            ft.replace(R.id.container, getChildFragTeam());
            ft.commit();

        } else {
            ft.setCustomAnimations(R.anim.slide_left, R.anim.slide_left_exit);
            ft.replace(R.id.container, getChildFragTeam());
            ft.commit();

        }

        // mTeamChildFrag is non-null here, because getChildFragTeam has just created or returned
        // it.
        if (mMatchDetail != null) {
            mTeamChildFrag.setMatch(mMatchDetail);
        }

    }

}
