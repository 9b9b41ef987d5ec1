/*
 * Shows the head-to-head header of a soccer match on tablets: team names, logos, each team's
 * recent form and a pie chart of their past meetings. newInstance packs a MatchPreviews and a
 * PreviousMeetings into the arguments. onCreate reads them back into fields, and onViewCreated
 * binds the views before initialzieViews fills them, so that order must hold. Team 1 and team 2
 * are found by matching the uIDs of the form entries against the preview's team entities. The pie
 * counts past results for team 1 against everything else, and the two request callbacks are empty
 * because the data arrives only through the arguments.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.abstracts.NetcoDataChildFragment;
import com.galvimex.andbein.bo.opta.f2.MatchData;
import com.galvimex.andbein.bo.opta.f2.MatchPreviews;
import com.galvimex.andbein.bo.opta.f2.PreviousMeetings;
import com.galvimex.andbein.bo.opta.f2.TeamsTeam;
import com.galvimex.andbein.bo.view.ArcValue;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.MatchCenterLastMatchesView;
import com.galvimex.andbein.views.MatchCenterPieView;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;
import java.util.Locale;

public class TabletMatchCenterSoccerHistoryHeaderFragment extends NetcoDataChildFragment {

    /**
     * Appended to each pie label's percentage number.
     */
    public static final String PERCENT = "%";
    public static final String SPACE = " ";

    /**
     * Handed to animateXY on the confrontation pie, for the X and Y axes respectively.
     */
    public static final int ANIMATE_PIE_X_DURATION = 1200;
    public static final int ANIMATE_PIE_Y_DURATION = 2000;

    protected TextView mTeamName1;
    protected TextView mTeamName2;
    protected TextView mOnGoingTitle;

    protected MatchCenterLastMatchesView mLastMatchesTeam1;
    protected MatchCenterLastMatchesView mLastMatchesTeam2;
    protected MatchCenterPieView mConfrontation;

    protected AsyncImageView mLogoTeam1;
    protected AsyncImageView mLogoTeam2;

    /**
     * Filled from the arguments in onCreate; each stays null when its key is absent.
     */
    protected MatchPreviews mMatchPreviews;
    protected PreviousMeetings mPreviousMeetings;

    /**
     * Resolved in initialzieViews from the preview's team entities; each stays null if no entity's
     * uID matches its form entry.
     */
    protected TeamsTeam team1;
    protected TeamsTeam team2;

    /**
     * Both keys must match the strings onCreate reads back, spelling included, or the fields are
     * not set.
     */
    public static Fragment newInstance(MatchPreviews matchPreviews, PreviousMeetings previousMeetings) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_PREVIEWS", matchPreviews);
        bundle.putParcelable("PREVIOUS_MEETINS", previousMeetings);
        Fragment fragment = new TabletMatchCenterSoccerHistoryHeaderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is checked separately, so a bundle carrying only one of the two objects still
        // sets that one.
        if (getArguments() != null && getArguments().containsKey("MATCH_PREVIEWS")) {
            mMatchPreviews = getArguments().getParcelable("MATCH_PREVIEWS");
        }
        if (getArguments() != null && getArguments().containsKey("PREVIOUS_MEETINS")) {
            mPreviousMeetings = getArguments().getParcelable("PREVIOUS_MEETINS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_soccer_detail_history_header_tablet,
            container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are looked up before initialzieViews runs, because that method writes into
        // them.
        mTeamName1 = (TextView) findViewById(R.id.teamName1);
        mTeamName2 = (TextView) findViewById(R.id.teamName2);
        mOnGoingTitle = (TextView) findViewById(R.id.ongoingTitle);
        mLastMatchesTeam1 = (MatchCenterLastMatchesView) findViewById(R.id.lastMatchesTeam1);
        mLastMatchesTeam2 = (MatchCenterLastMatchesView) findViewById(R.id.lastMatchesTeam2);
        mConfrontation = (MatchCenterPieView) findViewById(R.id.pieConfrontation);

        mLogoTeam1 = (AsyncImageView) findViewById(R.id.logoTeam1);
        mLogoTeam2 = (AsyncImageView) findViewById(R.id.logoTeam2);

        initialzieViews();
    }

    private void initialzieViews() {
        // These two are counted per past meeting below; team 2's wins are not counted but derived
        // from them afterwards.
        float team1Victory = 0.0F;
        float matchDraw = 0.0F;

        if (mMatchPreviews.match != null) {
            // In Arabic the form entries are swapped so team 1 is the entry at index 1, mirroring
            // the layout for right-to-left reading. The form strings below use the same indices.
            final String reff1 = mMatchPreviews.match.form.team.get(mIsArabic ? 1 : 0).attributes.uID;
            final String reff2 = mMatchPreviews.match.form.team.get(mIsArabic ? 0 : 1).attributes.uID;

            // Stops as soon as both teams are found; uIDs are compared ignoring case.
            for (TeamsTeam teamsTeam : mMatchPreviews.entities.teams.team) {
                if (teamsTeam.attributes.uID.equalsIgnoreCase(reff1)) {
                    team1 = teamsTeam;
                }
                if (teamsTeam.attributes.uID.equalsIgnoreCase(reff2)) {
                    team2 = teamsTeam;
                }
                if (team1 != null && team2 != null) {
                    break;
                }
            }

            if (mMatchPreviews.match != null && mMatchPreviews.match.form != null) {
                ArrayList<Character> lastMatches1 = new ArrayList<>();
                ArrayList<Character> lastMatches2 = new ArrayList<>();

                // Each character of the form string becomes one entry, so a five-character string
                // gives five entries; an empty or null string gives an empty list, which is still
                // passed to setData.
                if (!TextUtils.isEmpty(mMatchPreviews.match.form.team.get(mIsArabic ? 1 : 0).FormText)) {
                    for (final char aChar : mMatchPreviews.match.form.team.get(mIsArabic ? 1 : 0).FormText.toCharArray()) {
                        lastMatches1.add(aChar);
                    }
                }
                mLastMatchesTeam1.setData(lastMatches1);

                if (!TextUtils.isEmpty(mMatchPreviews.match.form.team.get(mIsArabic ? 0 : 1).FormText)) {
                    for (final char aChar : mMatchPreviews.match.form.team.get(mIsArabic ? 0 : 1).FormText.toCharArray()) {
                        lastMatches2.add(aChar);
                    }
                }
                mLastMatchesTeam2.setData(lastMatches2);
            }

            // These use the teams resolved above, so the index swap for Arabic carries through to
            // the names and logos as well.
            mLogoTeam1.setUrl(team1.getTeamLogoUrl());
            mLogoTeam2.setUrl(team2.getTeamLogoUrl());

            mTeamName1.setText(team1.value);
            mTeamName2.setText(team2.value);

            // An empty list takes the else branch, so the percentages below never divide by zero.
            if (mPreviousMeetings != null && mPreviousMeetings.matchData != null && mPreviousMeetings.matchData.size() > 0) {
                // Locale.US keeps the meeting count in ASCII digits whatever the device locale is,
                // Arabic included.
                mOnGoingTitle.setText(String.format(Locale.US, getString(R.string.fmc_last_confrontations), mPreviousMeetings.matchData.size()));

                for (int i = 0; i < mPreviousMeetings.matchData.size(); i++) {
                    final MatchData matchData = mPreviousMeetings.matchData.get(i);
                    // An entry with no team data is skipped and counted nowhere here, so it ends
                    // up in team 2's share below.
                    if (matchData != null && matchData.teamData != null) {
                        // Indices 0 and 1 are the two sides of that past meeting, not team1 and
                        // team2 of this screen; the refs tell which side is which.
                        final String ref1 = matchData.teamData.get(0).attributes.TeamRef;
                        final String ref2 = matchData.teamData.get(1).attributes.TeamRef;
                        try {
                            // A score that Float.valueOf cannot parse throws, and the catch then
                            // skips the whole meeting.
                            final float score1 = Float.valueOf(matchData.teamData.get(0).attributes.Score);
                            final float score2 = Float.valueOf(matchData.teamData.get(1).attributes.Score);
                            // A level score counts as a draw whichever teams played. Otherwise the
                            // higher-scoring side wins, and only a winner whose ref equals team
                            // 1's uID, ignoring case, adds to team1Victory.
                            if (score1 == score2) {
                                matchDraw += 1;
                            } else if (score1 > score2) {
                                if (ref1.equalsIgnoreCase(team1.attributes.uID)) {
                                    team1Victory += 1;
                                }
                            } else {
                                if (ref2.equalsIgnoreCase(team1.attributes.uID)) {
                                    team1Victory += 1;
                                }
                            }
                        } catch (Exception e) {
                            continue;
                        }

                    }
                }

                // Every meeting not counted as a team 1 win or a draw counts for team 2, skipped
                // entries included. For example, 5 meetings with 2 team 1 wins and 1 draw give 5 -
                // 3 = 2.
                final float team2Victory = mPreviousMeetings.matchData.size() - (team1Victory + matchDraw);

                // Arcs are added in the order team 2, draw, team 1; each gets a percentage label,
                // its raw count as value, and a color.
                ArrayList<ArcValue> mArcValues = new ArrayList<>();

                mArcValues.add(new ArcValue(String.valueOf((int) (100.0F * team2Victory / mPreviousMeetings.matchData.size())) + PERCENT, team2Victory,
                        getResources().getColor(R.color.match_center_soccer_team2_color)));
                mArcValues.add(new ArcValue(String.valueOf((int) (100.0F * matchDraw / mPreviousMeetings.matchData.size())) + PERCENT, matchDraw,
                        getResources().getColor(R.color.lg_ranking_league_group_even_bg)));
                // Team 1's label is 100 minus the two truncated percentages, so the three labels
                // add up to 100. With 3 meetings split 1/1/1, team 2 and the draw show 33% each
                // and team 1 shows 34%.
                mArcValues.add(new ArcValue(String.valueOf(100
                        - (int) (100.0F * team2Victory / mPreviousMeetings.matchData.size())
                        - (int) (100.0F * matchDraw / mPreviousMeetings.matchData.size()))
                        + PERCENT, team1Victory,
                    getResources().getColor(R.color.match_center_soccer_team1_color)));

                // The pie's centre shows the number of meetings above the match label. setData
                // comes after the styling and before animateXY.
                mConfrontation.isDrawCenterText1(true);
                mConfrontation.setCenterText1(String.valueOf(mPreviousMeetings.matchData.size()));
                mConfrontation.setCenterText1Color(getResources().getColor(R.color.match_center_soccer_team1_color_secondary));
                mConfrontation.setTypefaceCenterText1(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                mConfrontation.isDrawCenterText2(true);
                mConfrontation.setCenterText2(getString(R.string.fmc_match));
                mConfrontation.setCenterText2Color(getResources().getColor(R.color.match_center_soccer_team2_color_secondary));
                mConfrontation.setData(mArcValues);
                mConfrontation.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
            } else {
                // With no previous meetings only the title is set, showing a count of 0, and the
                // pie is left untouched.
                mOnGoingTitle.setText(String.format(Locale.US, getString(R.string.fmc_last_confrontations), 0));
            }
        }
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }
}
