/*
 * Turns a match feed, passed in through the fragment arguments, into tablet match-center widgets:
 * horizontal two-team comparison bars and animated pie charts. onCreate reads the feed and a
 * dimension, then the bar and pie setup methods are called with a title string that picks which
 * statistic to show. Team-level figures come from assignValues, which scans a team's stat list by
 * type key, and fouls come from assignFoulsValues, which adds up per-player stats. Team index 0
 * feeds the team 1 colour, label and bar, and index 1 feeds team 2. The pie and description view
 * fields are never assigned in this class, so they must be set before the matching pie branch
 * runs.
 */
package com.galvimex.andbein.fragments.opta.foot.matchcenter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.galvimex.andbein.abstracts.NetcoDataChildFragment;
import com.galvimex.andbein.bo.opta.f9.MatchPlayer;
import com.galvimex.andbein.bo.opta.f9.MatchPlayerStat;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.bo.opta.f9.TeamDataStat;
import com.galvimex.andbein.bo.view.ArcValue;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.MatchCenterFootPieDescriptionView;
import com.galvimex.andbein.views.MatchCenterPieView;

import java.util.ArrayList;

/**
 * Both data-request callbacks are empty, so the only data source is the feed given at creation.
 */
public class TabletMatchCenterSoccerStatsChildFragment extends NetcoDataChildFragment {
    protected View                                 mBarGoal;
    protected View                                 mBarBlocked;
    protected View                                 mBarOnTarget;
    protected View                                 mBarOffTarget;
    protected View                                 mBarYellowCards;
    protected View                                 mBarRedCards;
    protected View                                 mBarClearance;
    protected View                                 mBarSaves;

    protected View                                 mOffSides;

    /**
     * Each pie is filled only by its own branch of initialziePie and is dereferenced there
     * directly, so it must be non-null before that title and id are passed.
     */
    protected MatchCenterPieView                   mShots;
    protected MatchCenterPieView                   mCorners;
    protected MatchCenterPieView                   mPiePossession;
    protected MatchCenterPieView                   mPieFoulsTeam;
    protected MatchCenterPieView                   mPieTotalPassesTeam1;
    protected MatchCenterPieView                   mPieTotalPassesTeam2;
    protected MatchCenterPieView                   mPieLongPassesTeam1;
    protected MatchCenterPieView                   mPieLongPassesTeam2;
    protected MatchCenterPieView                   mPieCrossesTeam1;
    protected MatchCenterPieView                   mPieCrossesTeam2;
    protected MatchCenterPieView                   mPieTacklesTeam;

    /**
     * Pass-type breakdown labels: team 1 figures go in through setValuesBlue and team 2 figures
     * through setValuesGreen, each as an accurate count and a missed count.
     */
    protected MatchCenterFootPieDescriptionView    mPassesDescription;
    protected MatchCenterFootPieDescriptionView    mLongPassesDescription;
    protected MatchCenterFootPieDescriptionView    mCrossesDescription;
    /**
     * Pixel width held back from each half of a bar row for the numeric label, so the filled bar
     * only uses what is left.
     */
    protected int                                  mStatWidth;

    /**
     * Parsed match feed, read by both setup methods and by both value helpers; it stays null if
     * the arguments lack the key.
     */
    protected SoccerFeed                           mSoccerFeed;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check leaves mSoccerFeed null rather than failing when no feed was
        // passed.
        if ((getArguments() != null) && getArguments().containsKey("SOCCER_FEED")) {
            mSoccerFeed = getArguments().getParcelable("SOCCER_FEED");
        }
        // Read once here so the posted bar runnables can use it without touching resources again.
        mStatWidth = getResources().getDimensionPixelSize(R.dimen.stat_value_width);
    }

    /**
     * Binds one comparison row: sets the title at once, then after layout fills both team values
     * and sizes and animates each side's bar in proportion to its share of the two-team total. The
     * title must equal one of the listed string resources, ignoring case, or both values stay 0.
     */
    protected void initializeBar(final View v, final String title) {
        final View mTeam1Filled = v.findViewById(R.id.team1_filled);
        final View mTeam2Filled = v.findViewById(R.id.team2_filled);
        final TextView mtitle = (TextView) v.findViewById(R.id.title);
        mtitle.setText(title);
        final TextView mTeam1Value = (TextView) v.findViewById(R.id.team1_value);
        final TextView mTeam2Value = (TextView) v.findViewById(R.id.team2_value);
        // Posted so it runs after the row has been laid out; before that getWidth() returns 0 and
        // the bars would get no space.
        v.post(new Runnable() {
            @Override
            public void run() {
                // Each team gets half the row minus the label width. For example, a 600 px row
                // with a 60 px label leaves 600/2 − 60 = 240 px per bar.
                final int allowWidth = (v.getWidth() / 2) - mStatWidth;
                int width1 = 0, width2 = 0;
                float value1 = 0, value2 = 0;

                // With no match data or fewer than two teams, both values stay 0, the labels read
                // "0" and both bars get zero width.
                if ((mSoccerFeed.soccerDocument.matchData != null) &&
                        (mSoccerFeed.soccerDocument.matchData.teamData != null) &&
                        (mSoccerFeed.soccerDocument.matchData.teamData.size() >= 2)) {
                    // Titles are compared with localized strings, so the choice follows the
                    // current locale's text, not a fixed key.
                    if (title.equalsIgnoreCase(getString(R.string.fmc_goals))) {
                        // Goals are counted as the number of entries in each team's goal list, not
                        // read from a stat entry.
                        value1 = mSoccerFeed.soccerDocument.matchData.teamData.get(0).goal.size();
                        value2 = mSoccerFeed.soccerDocument.matchData.teamData.get(1).goal.size();
                    } else if (title.equalsIgnoreCase(getString(R.string.fmc_shots_blocked))) {
                        value1 = assignValues(BLOCK_SCORING, 0);
                        value2 = assignValues(BLOCK_SCORING, 1);
                    } else if (title.equalsIgnoreCase(getString(R.string.fmc_shots_on_target))) {
                        value1 = assignValues(ON_TARGET, 0);
                        value2 = assignValues(ON_TARGET, 1);
                    } else if (title.equalsIgnoreCase(getString(R.string.fmc_shots_off_target))) {
                        value1 = assignValues(OFF_TARGET, 0);
                        value2 = assignValues(OFF_TARGET, 1);
                    } else if (title.equalsIgnoreCase(getString(R.string.fmc_offsides))) {
                        value1 = assignValues(OFFSIDES, 0);
                        value2 = assignValues(OFFSIDES, 1);
                    } else if (title.equalsIgnoreCase(getString(R.string.fmc_saves))) {
                        value1 = assignValues(SAVES, 0);
                        value2 = assignValues(SAVES, 1);
                    } else if (title.equalsIgnoreCase(getString(R.string.fmc_clearances))) {
                        value1 = assignValues(TOTAL_CLEARANCES, 0);
                        value2 = assignValues(TOTAL_CLEARANCES, 1);
                    } else if (title.equalsIgnoreCase(getString(R.string.fmc_red_cards))) {
                        value1 = assignValues(TOTAL_RED_CARD, 0);
                        value2 = assignValues(TOTAL_RED_CARD, 1);
                    } else if (title.equalsIgnoreCase(getString(R.string.fmc_yellow_cards))) {
                        value1 = assignValues(TOTAL_YELLOW_CARD, 0);
                        value2 = assignValues(TOTAL_YELLOW_CARD, 1);
                    }
                }

                // The cast truncates any fractional stat before it is shown.
                mTeam1Value.setText(String.valueOf((int) value1));
                mTeam2Value.setText(String.valueOf((int) value2));

                // Skipping this when both values are 0 avoids dividing 0 by 0. With 3 and 1 over
                // 240 px, team 1 gets (3/4)·240 = 180 px and team 2 gets 60 px.
                if ((value1 + value2) > 0) {
                    width1 = (int) ((value1 / (value1 + value2)) * allowWidth);
                    width2 = (int) ((value2 / (value1 + value2)) * allowWidth);
                }

                // Team 1 bar grows from its right edge, team 2 bar from its left edge
                mTeam1Filled.getLayoutParams().width = width1;
                // The pivot arguments of this constructor are absolute pixels, so a pivot x of
                // width1 is the bar's right edge. The y scale stays at 1, so only the width
                // animates.
                final ScaleAnimation animation = new ScaleAnimation(0, 1, 1, 1, width1, 0);
                animation.setDuration(ANIMATE_BAR_DURATION);
                mTeam1Filled.startAnimation(animation);
                // Needed so the new layout width takes effect; setting the layout params alone
                // does not trigger a layout pass.
                mTeam1Filled.requestLayout();

                mTeam2Filled.getLayoutParams().width = width2;
                // A pivot x of 0 anchors team 2's scale on its left edge.
                final ScaleAnimation animation1 = new ScaleAnimation(0, 1, 1, 1, 0, 0);
                animation1.setDuration(ANIMATE_BAR_DURATION);
                mTeam2Filled.startAnimation(animation1);
                mTeam1Filled.requestLayout();
            }
        });
    }

    /**
     * Fills one pie, chosen by the title and, for the per-team charts, by the view id. Everything
     * is skipped unless there is match data with at least two teams. Two separate if/else chains
     * run in turn: the first handles shots, corners, tackles and fouls, the second possession and
     * the three pass types.
     */
    protected void initialziePie(final int id, final String title) {
        if ((mSoccerFeed.soccerDocument.matchData != null) &&
                (mSoccerFeed.soccerDocument.matchData.teamData != null) &&
                (mSoccerFeed.soccerDocument.matchData.teamData.size() >= 2)) {
            float value1 = 0;
            float value2 = 0;

            ArrayList<ArcValue> mArcValues;

            // Shots and corners add team 2's arc before team 1's; the arc order decides the order
            // the segments are drawn in.
            if (title.equalsIgnoreCase(getString(R.string.fmc_shots))) {
                value1 = assignValues(TOTAL_SHOTS, 0);
                value2 = assignValues(TOTAL_SHOTS, 1);

                mArcValues = new ArrayList<ArcValue>();
                mArcValues.add(new ArcValue(String.valueOf((int) value2), value2, getResources().getColor(R.color.match_center_soccer_team2_color)));
                mArcValues.add(new ArcValue(String.valueOf((int) (value1)), value1,
                        getResources().getColor(R.color.match_center_soccer_team1_color)));
                mShots.setData(mArcValues);
                // The X and Y animation durations differ (1200 and 2000 ms), so the sweep and the
                // fade-in finish at different times.
                mShots.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
            } else if (title.equalsIgnoreCase(getString(R.string.fmc_corners))) {
                value1 = assignValues(CORNERS, 0);
                value2 = assignValues(CORNERS, 1);

                mArcValues = new ArrayList<ArcValue>();
                mArcValues.add(new ArcValue(String.valueOf((int) value2), value2, getResources().getColor(R.color.match_center_soccer_team2_color)));
                mArcValues.add(new ArcValue(String.valueOf((int) (value1)), value1,
                        getResources().getColor(R.color.match_center_soccer_team1_color)));
                mCorners.setData(mArcValues);
                mCorners.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
            } else if (title.equalsIgnoreCase(getString(R.string.fmc_tackles))) {
                // The tackles chart is drawn only when the caller passes the pieTackles id; any
                // other id with this title draws nothing.
                if (id == R.id.pieTackles) {
                    value1 = assignValues(TOTAL_TACKLE, 0);
                    value2 = assignValues(TOTAL_TACKLE, 1);

                    mArcValues = new ArrayList<ArcValue>();
                    // Unlike the shots, corners and fouls charts, tackles list team 1's arc first.
                    mArcValues.add(new ArcValue(String.valueOf((int) value1), value1, getResources().getColor(R.color.match_center_soccer_team1_color)));
                    mArcValues.add(new ArcValue(String.valueOf((int) (value2)), value2,
                            getResources().getColor(R.color.match_center_soccer_team2_color)));
                    mPieTacklesTeam.isDrawCenterText1(true);
                    // The centre shows the combined total, for example 12 and 9 tackles show "21".
                    mPieTacklesTeam.setCenterText1(String.valueOf((int) (value1 + value2)));
                    mPieTacklesTeam.setCenterText1Color(0xFFFFFFFF);
                    mPieTacklesTeam.setTypefaceCenterText1(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mPieTacklesTeam.setData(mArcValues);
                    mPieTacklesTeam.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
                }
            } else if (title.equalsIgnoreCase(getString(R.string.fmc_fouls))) {
                // Fouls are not taken from team stats; they are summed over each team's player
                // lineup.
                value1 = assignFoulsValues(0);
                value2 = assignFoulsValues(1);

                mArcValues = new ArrayList<ArcValue>();
                mArcValues.add(new ArcValue(String.valueOf((int) value2), value2, getResources().getColor(R.color.match_center_soccer_team2_color)));
                mArcValues.add(new ArcValue(String.valueOf((int) (value1)), value1,
                        getResources().getColor(R.color.match_center_soccer_team1_color)));
                mPieFoulsTeam.isDrawCenterText1(true);
                mPieFoulsTeam.setCenterText1(String.valueOf((int) (value1 + value2)));
                mPieFoulsTeam.setCenterText1Color(0xFFFFFFFF);
                mPieFoulsTeam.setTypefaceCenterText1(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                mPieFoulsTeam.setData(mArcValues);
                mPieFoulsTeam.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
            }

            // The label of the second arc is 100 minus the truncated team 2 figure, so the two
            // labels always add up to 100 even when truncation would not. For example, 54.6 and
            // 45.4 give "45%" and "55%", while the arc sizes use the raw 45.4 and 54.6.
            if (title.equalsIgnoreCase(getString(R.string.fmc_possession))) {
                value1 = assignValues(POSSESSION_PERCENTAGE, 0);
                value2 = assignValues(POSSESSION_PERCENTAGE, 1);

                mArcValues = new ArrayList<ArcValue>();
                mArcValues.add(new ArcValue(String.valueOf((int) value2) + PERCENT, value2, getResources().getColor(
                        R.color.match_center_soccer_team2_color)));
                mArcValues.add(new ArcValue(String.valueOf(100 - (int) value2) + PERCENT, value1, getResources().getColor(
                        R.color.match_center_soccer_team1_color)));
                mPiePossession.setData(mArcValues);
                mPiePossession.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
            } else if (title.equalsIgnoreCase(getString(R.string.fmc_passes))) {
                // For the team-specific pass charts, value1 is the team's total and value2 its
                // accurate count; the description gets the accurate count and total minus accurate
                // as the missed count.
                if (id == R.id.piePassesTeam1) {
                    value1 = assignValues(TOTAL_PASS, 0);
                    value2 = assignValues(ACCURATE_PASS, 0);
                    mPassesDescription.setValuesBlue(String.valueOf((int) value2), String.valueOf((int) (value1 - value2)));

                    mArcValues = new ArrayList<ArcValue>();
                    // The accurate share is truncated to a whole percent and the other label is
                    // 100 minus it. For example, 340 of 400 passes give "85%" and "15%".
                    mArcValues.add(new ArcValue(String.valueOf((int) ((value2 / value1) * 100)) + PERCENT, value2, getResources().getColor(
                            R.color.match_center_soccer_team1_color)));
                    // The second arc is sized by the missed count (total minus accurate), in the
                    // team's secondary colour.
                    mArcValues.add(new ArcValue(String.valueOf(100 - (int) ((value2 / value1) * 100)) + PERCENT, value1 - value2, getResources()
                            .getColor(R.color.match_center_soccer_team1_color_secondary)));
                    mPieTotalPassesTeam1.isDrawCenterText1(true);
                    // Team 1 charts show the total in centre-text slot 1, in the secondary colour.
                    mPieTotalPassesTeam1.setCenterText1(String.valueOf((int) value1));
                    mPieTotalPassesTeam1.setCenterText1Color(getResources().getColor(R.color.match_center_soccer_team1_color_secondary));
                    mPieTotalPassesTeam1.setTypefaceCenterText1(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mPieTotalPassesTeam1.setData(mArcValues);
                    mPieTotalPassesTeam1.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
                } else if (id == R.id.piePassesTeam2) {
                    value1 = assignValues(TOTAL_PASS, 1);
                    value2 = assignValues(ACCURATE_PASS, 1);
                    mPassesDescription.setValuesGreen(String.valueOf((int) value2), String.valueOf((int) (value1 - value2)));

                    mArcValues = new ArrayList<ArcValue>();
                    mArcValues.add(new ArcValue(String.valueOf((int) ((value2 / value1) * 100)) + PERCENT, value2, getResources().getColor(
                            R.color.match_center_soccer_team2_color)));
                    mArcValues.add(new ArcValue(String.valueOf(100 - (int) ((value2 / value1) * 100)) + PERCENT, value1 - value2, getResources()
                            .getColor(R.color.match_center_soccer_team2_color_secondary)));
                    // Team 2 pass charts use centre-text slot 2 instead of slot 1.
                    mPieTotalPassesTeam2.isDrawCenterText2(true);
                    mPieTotalPassesTeam2.setCenterText2(String.valueOf((int) value1));
                    mPieTotalPassesTeam2.setCenterText2Color(getResources().getColor(R.color.match_center_soccer_team2_color_secondary));
                    mPieTotalPassesTeam2.setTypefaceCenterText2(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mPieTotalPassesTeam2.setData(mArcValues);
                    mPieTotalPassesTeam2.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
                }
            } else if (title.equalsIgnoreCase(getString(R.string.fmc_long_passes))) {
                // Long balls follow the same layout as passes: accurate and missed arcs, total in
                // the centre, and counts in the long-pass description.
                if (id == R.id.pieLongPassesTeam1) {
                    value1 = assignValues(TOTAL_LONG_BALLS, 0);
                    value2 = assignValues(ACCURATE_LONG_BALLS, 0);
                    mLongPassesDescription.setValuesBlue(String.valueOf((int) value2), String.valueOf((int) (value1 - value2)));

                    mArcValues = new ArrayList<ArcValue>();
                    mArcValues.add(new ArcValue(String.valueOf((int) ((value2 / value1) * 100)) + PERCENT, value2, getResources().getColor(
                            R.color.match_center_soccer_team1_color)));
                    mArcValues.add(new ArcValue(String.valueOf(100 - (int) ((value2 / value1) * 100)) + PERCENT, value1 - value2, getResources()
                            .getColor(R.color.match_center_soccer_team1_color_secondary)));
                    mPieLongPassesTeam1.isDrawCenterText1(true);
                    mPieLongPassesTeam1.setCenterText1(String.valueOf((int) value1));
                    mPieLongPassesTeam1.setCenterText1Color(getResources().getColor(R.color.match_center_soccer_team1_color_secondary));
                    mPieLongPassesTeam1.setTypefaceCenterText1(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mPieLongPassesTeam1.setData(mArcValues);
                    mPieLongPassesTeam1.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
                } else if (id == R.id.pieLongPassesTeam2) {
                    value1 = assignValues(TOTAL_LONG_BALLS, 1);
                    value2 = assignValues(ACCURATE_LONG_BALLS, 1);
                    mLongPassesDescription.setValuesGreen(String.valueOf((int) value2), String.valueOf((int) (value1 - value2)));

                    mArcValues = new ArrayList<ArcValue>();
                    mArcValues.add(new ArcValue(String.valueOf((int) ((value2 / value1) * 100)) + PERCENT, value2, getResources().getColor(
                            R.color.match_center_soccer_team2_color)));
                    mArcValues.add(new ArcValue(String.valueOf(100 - (int) ((value2 / value1) * 100)) + PERCENT, value1 - value2, getResources()
                            .getColor(R.color.match_center_soccer_team2_color_secondary)));
                    mPieLongPassesTeam2.isDrawCenterText2(true);
                    mPieLongPassesTeam2.setCenterText2(String.valueOf((int) value1));
                    mPieLongPassesTeam2.setCenterText2Color(getResources().getColor(R.color.match_center_soccer_team2_color_secondary));
                    mPieLongPassesTeam2.setTypefaceCenterText2(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mPieLongPassesTeam2.setData(mArcValues);
                    mPieLongPassesTeam2.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
                }
            } else if (title.equalsIgnoreCase(getString(R.string.fmc_crosses))) {
                // Crosses follow the same layout, using the cross stat keys and the cross
                // description view.
                if (id == R.id.pieCrossesTeam1) {
                    value1 = assignValues(TOTAL_CROSS, 0);
                    value2 = assignValues(ACCURATE_CROSS, 0);
                    mCrossesDescription.setValuesBlue(String.valueOf((int) value2), String.valueOf((int) (value1 - value2)));

                    mArcValues = new ArrayList<ArcValue>();
                    mArcValues.add(new ArcValue(String.valueOf((int) ((value2 / value1) * 100)) + PERCENT, value2, getResources().getColor(
                            R.color.match_center_soccer_team1_color)));
                    mArcValues.add(new ArcValue(String.valueOf(100 - (int) ((value2 / value1) * 100)) + PERCENT, value1 - value2, getResources()
                            .getColor(R.color.match_center_soccer_team1_color_secondary)));
                    mPieCrossesTeam1.isDrawCenterText1(true);
                    mPieCrossesTeam1.setCenterText1(String.valueOf((int) value1));
                    mPieCrossesTeam1.setCenterText1Color(getResources().getColor(R.color.match_center_soccer_team1_color_secondary));
                    mPieCrossesTeam1.setTypefaceCenterText1(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mPieCrossesTeam1.setData(mArcValues);
                    mPieCrossesTeam1.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
                } else if (id == R.id.pieCrossesTeam2) {
                    value1 = assignValues(TOTAL_CROSS, 1);
                    value2 = assignValues(ACCURATE_CROSS, 1);
                    mCrossesDescription.setValuesGreen(String.valueOf((int) value2), String.valueOf((int) (value1 - value2)));

                    mArcValues = new ArrayList<ArcValue>();
                    mArcValues.add(new ArcValue(String.valueOf((int) ((value2 / value1) * 100)) + PERCENT, value2, getResources().getColor(
                            R.color.match_center_soccer_team2_color)));
                    mArcValues.add(new ArcValue(String.valueOf(100 - (int) ((value2 / value1) * 100)) + PERCENT, value1 - value2, getResources()
                            .getColor(R.color.match_center_soccer_team2_color_secondary)));
                    mPieCrossesTeam2.isDrawCenterText2(true);
                    mPieCrossesTeam2.setCenterText2(String.valueOf((int) value1));
                    mPieCrossesTeam2.setCenterText2Color(getResources().getColor(R.color.match_center_soccer_team2_color_secondary));
                    mPieCrossesTeam2.setTypefaceCenterText2(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mPieCrossesTeam2.setData(mArcValues);
                    mPieCrossesTeam2.animateXY(ANIMATE_PIE_X_DURATION, ANIMATE_PIE_Y_DURATION);
                }
            }
        }
    }

    /**
     * Returns the stat of the given type key for team 0 or 1, or 0 if no entry matches. An entry
     * qualifies only if at least one of its half values (fh or sh) is not -1, which marks an
     * absent half. The entry's own value is used when it parses as a float; otherwise the halves
     * are added, with -1 counted as 0. For example, value "x" with fh 2 and sh −1 gives 2.
     */
    protected float assignValues(final String name, final int team) {
        float value = 0;
        for (final TeamDataStat s : mSoccerFeed.soccerDocument.matchData.teamData.get(team).stat) {
            // The type comparison ignores case, so the lower-case constants below match whatever
            // case the feed uses.
            if (s.attributes.Type.equalsIgnoreCase(name) && ((s.attributes.sh != -1) || (s.attributes.fh != -1))) {
                try {
                    value = Float.valueOf(s.value);
                } catch (final Exception e) {
                    // Unparsable total: sum the first and second half values instead
                    value = (s.attributes.sh == -1 ? 0 : s.attributes.sh) + (s.attributes.fh == -1 ? 0 : s.attributes.fh);
                }
                // Only the first qualifying entry counts; later entries of the same type are
                // ignored.
                break;
            }
        }
        return value;
    }

    /**
     * Adds up the fouls stat over every player in a team's lineup and returns the int sum as a
     * float. A null lineup or a null player list gives 0. For example, players with 2, no entry
     * and 1 fouls give 3.
     */
    protected float assignFoulsValues(final int team) {
        int value = 0;
        boolean countFouls;

        if ((mSoccerFeed.soccerDocument.matchData.teamData.get(team).playerLineUp != null) &&
                (mSoccerFeed.soccerDocument.matchData.teamData.get(team).playerLineUp.matchPlayer != null)) {
            for (final MatchPlayer p : mSoccerFeed.soccerDocument.matchData.teamData.get(team).playerLineUp.matchPlayer) {
                countFouls = false;
                // This first pass only checks whether the player has a fouls entry at all; players
                // without one add nothing.
                for (final MatchPlayerStat s : p.stat) {
                    if (s.attributes.type.equalsIgnoreCase(FOULS)) {
                        countFouls = true;
                        break;
                    }
                }
                if (countFouls) {
                    // The second pass adds the first fouls value that parses as an integer, then
                    // stops for that player.
                    for (final MatchPlayerStat s : p.stat) {
                        if (s.attributes.type.equalsIgnoreCase(FOULS)) {
                            try {
                                value += Integer.valueOf(s.value);
                                // The break sits inside the try, so a value that fails to parse
                                // skips the break and the loop moves on to the player's next fouls
                                // entry.
                                break;
                            } catch (final Exception e) {
                                // unparsable value: keep looking at the remaining stats
                            }
                        }
                    }
                }
            }
        }
        return value;
    }

    /**
     * Animation durations in milliseconds: the bar scale and the X and Y phases of the pie
     * animation.
     */
    public static final int    ANIMATE_BAR_DURATION           = 1500;
    public static final int    ANIMATE_PIE_X_DURATION         = 1200;
    public static final int    ANIMATE_PIE_Y_DURATION         = 2000;

    /**
     * Stat type keys; each is compared, ignoring case, with a team stat's Type attribute in
     * assignValues, and FOULS with a player stat's type attribute.
     */
    public static final String POSSESSION_PERCENTAGE = "possession_percentage";
    public static final String             BLOCK_SCORING                  = "blocked_scoring_att";
    public static final String             OFF_TARGET                     = "shot_off_target";
    public static final String             ON_TARGET                      = "ontarget_scoring_att";
    public static final String             TOTAL_YELLOW_CARD              = "total_yel_card";
    public static final String             TOTAL_RED_CARD                 = "total_red_card";
    public static final String             TOTAL_CLEARANCES               = "total_clearance";
    public static final String             SAVES                          = "saves";
    public static final String             OFFSIDES                       = "total_offside";
    public static final String             TOTAL_SHOTS                    = "total_scoring_att";
    public static final String             CORNERS                        = "won_corners";
    public static final String             FOULS                          = "fouls";
    public static final String             ACCURATE_CROSS                 = "accurate_cross";
    public static final String             TOTAL_CROSS                    = "total_cross";
    public static final String             ACCURATE_LONG_BALLS            = "accurate_long_balls";
    public static final String             TOTAL_LONG_BALLS               = "total_long_balls";
    public static final String             ACCURATE_PASS                  = "accurate_pass";
    public static final String             TOTAL_PASS                     = "total_pass";
    public static final String             WON_TACKLE                     = "won_tackle";
    public static final String             TOTAL_TACKLE                   = "total_tackle";

    public static final String             SPACE                          = " ";
    /**
     * Appended to the possession and pass-share labels on the pie arcs.
     */
    public static final String             PERCENT                        = "%";

    /**
     * Left empty: this fragment takes its data only from the arguments read in onCreate and does
     * not react to data-service results.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle resultData) {

    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle resultData) {

    }

}
