/*
 * Shows a pre-match overview for one soccer match: stat pies and bars plus both teams' logos,
 * coaches, kickoff date, stadium, competition and referee. `newInstance` stores the feed in the
 * arguments under "SOCCER_FEED". `onViewCreated` then looks up every view and fills the header
 * fields once from `mSoccerFeed`, a field inherited from the parent class. The stat widgets and
 * their setup helpers also come from the parent. Nothing here refreshes the data after the view is
 * built, because both request callbacks are empty.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.bo.opta.f9.Team;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.MatchCenterFootPieDescriptionView;
import com.galvimex.andbein.views.MatchCenterPieView;
import com.galvimex.asyncimageview.AlphaAsyncImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TabletMatchCenterSoccerStatsOverviewFragment extends TabletMatchCenterSoccerStatsChildFragment {

    protected AlphaAsyncImageView mLogoTeam1;

    protected AlphaAsyncImageView mLogoTeam2;

    protected TextView            mCoachTeam1;

    protected TextView            mCoachTeam2;

    protected TextView            mDate;

    protected TextView            mStade;

    protected TextView            mLeague;

    protected TextView            mReferee;

    /**
     * The only shown place a feed enters this fragment: it rides in the argument bundle so the
     * framework can restore it after the fragment is recreated.
     */
    public static Fragment newInstance(final SoccerFeed soccerFeed) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SOCCER_FEED", soccerFeed);
        final TabletMatchCenterSoccerStatsOverviewFragment frag = new TabletMatchCenterSoccerStatsOverviewFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail_stats_overview, container, false);
    }

    /**
     * Widgets are set up before data is bound. Each pie is initialised by its layout id and each
     * bar by its view, both with a localised label. Header fields not covered by the feed keep
     * whatever text the layout gives them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPiePossession = (MatchCenterPieView) findViewById(R.id.piePossession);
        initialziePie(R.id.piePossession, getString(R.string.fmc_possession));
        mShots = (MatchCenterPieView) findViewById(R.id.pieShots);
        initialziePie(R.id.pieShots, getString(R.string.fmc_shots));
        mBarOnTarget = findViewById(R.id.barOnTarget);
        initializeBar(mBarOnTarget, getString(R.string.fmc_shots_on_target));

        // The passes block pairs one legend with two pies, one per team, both labelled with the
        // same passes string.
        mPassesDescription = (MatchCenterFootPieDescriptionView) findViewById(R.id.passesDescription);
        mPassesDescription.setDescriptions(getString(R.string.fmc_succesful), getString(R.string.fmc_unsuccesful));
        mPieTotalPassesTeam1 = (MatchCenterPieView) findViewById(R.id.piePassesTeam1);
        initialziePie(R.id.piePassesTeam1, getString(R.string.fmc_passes));
        mPieTotalPassesTeam2 = (MatchCenterPieView) findViewById(R.id.piePassesTeam2);
        initialziePie(R.id.piePassesTeam2, getString(R.string.fmc_passes));
        mOffSides = findViewById(R.id.barOffSides);
        initializeBar(mOffSides, getString(R.string.fmc_offsides));

        mCorners = (MatchCenterPieView) findViewById(R.id.pieCorners);
        initialziePie(R.id.pieCorners, getString(R.string.fmc_corners));
        mPieFoulsTeam = (MatchCenterPieView) findViewById(R.id.pieFoulsTeam);
        initialziePie(R.id.pieFoulsTeam, getString(R.string.fmc_fouls));
        mBarRedCards = findViewById(R.id.barRedCards);
        initializeBar(mBarRedCards, getString(R.string.fmc_red_cards));
        mBarYellowCards = findViewById(R.id.barYellowCards);
        initializeBar(mBarYellowCards, getString(R.string.fmc_yellow_cards));

        mLogoTeam1 = (AlphaAsyncImageView) findViewById(R.id.logoTeam1);
        mLogoTeam2 = (AlphaAsyncImageView) findViewById(R.id.logoTeam2);
        mCoachTeam1 = (TextView) findViewById(R.id.coachTeam1);
        mCoachTeam2 = (TextView) findViewById(R.id.coachTeam2);
        mDate = (TextView) findViewById(R.id.date);
        mStade = (TextView) findViewById(R.id.stadium);
        mLeague = (TextView) findViewById(R.id.league);
        mReferee = (TextView) findViewById(R.id.referee);
        // Each header field has its own null guard, so a partial feed fills whatever it can and
        // leaves the rest untouched. Without a soccer document nothing at all is bound.
        if (mSoccerFeed.soccerDocument != null) {
            // Team 1 is list index 0 and team 2 is index 1. With fewer than two teams, both logos
            // and both coaches are skipped together rather than showing one side alone.
            if (mSoccerFeed.soccerDocument.team != null && mSoccerFeed.soccerDocument.team.size() >= 2) {
                final Team team1 = mSoccerFeed.soccerDocument.team.get(0);
                final Team team2 = mSoccerFeed.soccerDocument.team.get(1);

                mLogoTeam1.setUrl(team1.getTeamLogoUrl());
                mLogoTeam2.setUrl(team2.getTeamLogoUrl());
                // A coach name is shown only when the team official and its person name are both
                // present, and it is built as first name, a space, then last name.
                if (team1.teamOfficial != null && team1.teamOfficial.personName != null) {
                    mCoachTeam1.setText(team1.teamOfficial.personName.First + " " + team1.teamOfficial.personName.Last);
                }
                if (team2.teamOfficial != null && team2.teamOfficial.personName != null) {
                    mCoachTeam2.setText(team2.teamOfficial.personName.First + " " + team2.teamOfficial.personName.Last);
                }
            }
            if (mSoccerFeed.soccerDocument.matchData != null && mSoccerFeed.soccerDocument.matchData.matchInfo != null
                    && mSoccerFeed.soccerDocument.matchData.matchInfo.Date != null) {
                // The feed date must match the compact pattern of eight date digits, a literal T,
                // then six time digits. It is reformatted with a pattern taken from string
                // resources, so the displayed form follows the device language.
                DateFormat formatter = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
                DateFormat formatterDisplay = new SimpleDateFormat(getString(R.string.fmc_date_format_history_matches));
                String dateDisplay = null;
                try {
                    final Date date = formatter.parse(mSoccerFeed.soccerDocument.matchData.matchInfo.Date);
                    dateDisplay = formatterDisplay.format(date);
                } catch (final ParseException e) {
                    e.printStackTrace();
                }
                if (dateDisplay != null) {
                    mDate.setText(dateDisplay);
                }
            }
            if (mSoccerFeed.soccerDocument.venue != null && mSoccerFeed.soccerDocument.venue.Name != null) {
                mStade.setText(mSoccerFeed.soccerDocument.venue.Name);
            }
            if (mSoccerFeed.soccerDocument.competition != null && mSoccerFeed.soccerDocument.competition.Name != null) {
                mLeague.setText(mSoccerFeed.soccerDocument.competition.Name);
            }
            // The referee uses the same first-name, space, last-name layout as the coaches, and
            // needs match data, the match official and its name all non-null.
            if (mSoccerFeed.soccerDocument.matchData != null
                    && mSoccerFeed.soccerDocument.matchData.matchOfficial != null
                    && mSoccerFeed.soccerDocument.matchData.matchOfficial.officialName != null) {
                mReferee.setText(mSoccerFeed.soccerDocument.matchData.matchOfficial.officialName.First + " "
                        + mSoccerFeed.soccerDocument.matchData.matchOfficial.officialName.Last);
            }
        }
    }

    /**
     * The header is bound once from the feed given at creation, so request results have nothing to
     * update here.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

}
