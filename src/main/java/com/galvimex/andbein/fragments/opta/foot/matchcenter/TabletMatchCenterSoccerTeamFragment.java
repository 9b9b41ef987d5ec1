/*
 * Shows both teams' line-ups as a football pitch header above an expandable player list. The feed
 * can arrive through `setSoccerFeed` before or after the view exists. Before the view exists it is
 * only stored. Once the view exists it drives both the list adapter and the header, and tapping a
 * player on the pitch scrolls the list to the group for that player's position. The pitch view and
 * the list are tied together only through `OnPlayerClickListener`.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.galvimex.andbein.abstracts.MatchCenterOnPlayerClickListener;
import com.galvimex.andbein.abstracts.NetcoDataChildFragment;
import com.galvimex.andbein.adapters.soccer.MatchCenterStatsLineUpAdapter;
import com.galvimex.andbein.bo.opta.f9.MatchPlayer;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.LineupFieldView;
import com.galvimex.asyncimageview.AlphaAsyncImageView;

public class TabletMatchCenterSoccerTeamFragment extends NetcoDataChildFragment implements
        MatchCenterOnPlayerClickListener {

    protected ExpandableListView             mListView;

    protected MatchCenterStatsLineUpAdapter  mAdapter;

    protected SoccerFeed                     mSoccerFeed;

    protected LineupFieldView                mLineupSoccerFieldView;

    protected AlphaAsyncImageView            mTeamLogo1;

    protected AlphaAsyncImageView            mTeamLogo2;

    /**
     * No arguments are stored, so the feed must be supplied later through `setSoccerFeed` by
     * whoever creates this fragment.
     */
    public static TabletMatchCenterSoccerTeamFragment newInstance() {
        final TabletMatchCenterSoccerTeamFragment frag = new TabletMatchCenterSoccerTeamFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail_team, container, false);
    }

    /**
     * The header must be added before `setSoccerFeed` attaches the adapter. `setSoccerFeed` is
     * called with the stored feed, so a feed that arrived before the view existed is bound now;
     * with a null feed the call does nothing. The header logos are looked up after it, so the
     * explicit `bindHeader` call at the end is what fills them on first creation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ExpandableListView) findViewById(R.id.list);
        // Consume group clicks so the groups stay expanded
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_matchcenter_soccer_team, mListView, false);
        mListView.addHeaderView(header);
        mLineupSoccerFieldView = (LineupFieldView) header.findViewById(R.id.soccerField);
        mLineupSoccerFieldView.setOnPlayerClickListener(this);
        setSoccerFeed(mSoccerFeed);
        mTeamLogo1 = (AlphaAsyncImageView) header.findViewById(R.id.logoTeam1Bg);
        mTeamLogo2 = (AlphaAsyncImageView) header.findViewById(R.id.logoTeam2Bg);
        bindHeader();
    }

    /**
     * Both logos are drawn desaturated, with saturation 0 giving grayscale, and nearly transparent
     * at alpha 40, as backgrounds. The pitch gets team 0's and team 1's match players. Each step
     * needs match data with at least two team entries.
     */
    private void bindHeader() {
        if (mSoccerFeed != null && mSoccerFeed.soccerDocument != null && mSoccerFeed.soccerDocument.matchData != null
                && mSoccerFeed.soccerDocument.matchData.teamData.size() > 1) {
            mTeamLogo1.setUrl(mSoccerFeed.soccerDocument.matchData.teamData.get(0).getTeamLogoUrl());
            mTeamLogo2.setUrl(mSoccerFeed.soccerDocument.matchData.teamData.get(1).getTeamLogoUrl());
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            mTeamLogo1.setColorFilter(colorFilter);
            mTeamLogo2.setColorFilter(colorFilter);
            mTeamLogo1.setAlpha(40);
            mTeamLogo2.setAlpha(40);
        }
        // The pitch view is checked separately from the logos, so the players can be bound even if
        // the logo views are absent.
        if (mLineupSoccerFieldView != null && mSoccerFeed != null && mSoccerFeed.soccerDocument != null
                && mSoccerFeed.soccerDocument.matchData != null
                && mSoccerFeed.soccerDocument.matchData.teamData.size() > 1) {
            mLineupSoccerFieldView.setPlayers(
                    mSoccerFeed.soccerDocument.matchData.teamData.get(0).playerLineUp.matchPlayer,
                    mSoccerFeed.soccerDocument.matchData.teamData.get(1).playerLineUp.matchPlayer);

        }
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    /**
     * A null feed is ignored and the previous one kept. Before the list exists the feed is only
     * stored for `onViewCreated` to use.
     */
    public void setSoccerFeed(SoccerFeed soccerFeed) {
        if (soccerFeed != null) {
            mSoccerFeed = soccerFeed;
            if (mListView != null) {
                // A full rebind runs when no adapter exists yet or the list is new and has none
                // attached, as after the view is recreated. It reuses any existing adapter with
                // the new feed, attaches it and expands every group. Otherwise only the feed is
                // swapped into the attached adapter, leaving the expansion state alone.
                if (mAdapter == null || mListView.getAdapter() == null) {
                    if (mAdapter == null) {
                        mAdapter = getAdapter(getActivity(), soccerFeed);
                    } else {
                        mAdapter.setSoccerFeed(soccerFeed);
                    }
                    mListView.setAdapter(mAdapter);
                    for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                        mListView.expandGroup(i);
                    }

                } else {
                    mAdapter.setSoccerFeed(soccerFeed);
                }
                // Logos are refreshed only once the header has been bound, which is when
                // `mTeamLogo1` is set.
                if (mTeamLogo1 != null) {
                    bindHeader();
                }
            }
        }
    }

    /**
     * Hook for subclasses to supply their own line-up adapter; it is called only when no adapter
     * exists yet.
     */
    protected MatchCenterStatsLineUpAdapter getAdapter(Context context, SoccerFeed soccerFeed) {
        return new MatchCenterStatsLineUpAdapter(context, soccerFeed);
    }

    /**
     * Maps a pitch tap to a list group by position: forward to 0, midfielder to 1, defender to 2,
     * goalkeeper to 3. A player matching none of these leaves the selection unchanged.
     */
    @Override
    public void OnPlayerClickListener(MatchPlayer matchPlayer) {
        if (mListView != null) {
            if (matchPlayer.isGoalkeeper()) {
                mListView.setSelectedGroup(3);
            } else if (matchPlayer.isDefender()) {
                mListView.setSelectedGroup(2);
            } else if (matchPlayer.isMidfielder()) {
                mListView.setSelectedGroup(1);
            } else if (matchPlayer.isForward()) {
                mListView.setSelectedGroup(0);
            }
        }
    }

}
