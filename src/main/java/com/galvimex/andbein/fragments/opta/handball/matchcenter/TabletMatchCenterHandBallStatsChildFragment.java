/*
 * Draws the tablet handball stats panels as animated pie charts and two-team comparison bars,
 * using a MatchDetail and, for player panels, a Player. onCreate must run first because it builds
 * the formatter df and reads mStatWidth, and the pie labels and bar widths depend on both. The
 * match, player and view fields are not assigned in this class, so they must be set before any pie
 * or bar method is called. mOrder picks team-1 colors when it equals 1 and team-2 colors for any
 * other value.
 */
package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.Player;
import com.galvimex.andbein.bo.view.ArcValue;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.MatchCenterPieView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TabletMatchCenterHandBallStatsChildFragment extends
		NetcoDataHMCFragment {

	protected MatchDetail mMatchDetail;
	protected Player mPlayer;
	/**
	 * Stays -1 until set. Only the value 1 selects team-1 colors in initialzieDistributionPie, so
	 * any other value draws in team-2 colors.
	 */
	protected int mOrder = -1;

	/**
	 * Whole-number pattern "0". It is created in onCreate, so the percentage labels need onCreate
	 * to have run first.
	 */
	protected DecimalFormat df;
	/**
	 * Pixel width kept free on each half of a bar row for its value text. initializeBar subtracts
	 * it from half the row width.
	 */
	protected int mStatWidth;

	/**
	 * Used as the bar animation length and also as the X duration of every pie animation in this
	 * class.
	 */
	public static final int ANIMATE_BAR_DURATION = 1000;
	public static final int ANIMATE_PIE_Y_DURATION = 1300;
	public static final int ANIMATE_PIE_X_DURATION = 1000;

	protected View mBarBlockedShots;
	protected View mBarAssists;
	protected View mBarSteals;
	protected View mBarYellowCards;
	protected View mBarTwoMins;

	protected MatchCenterPieView mShots;
	protected MatchCenterPieView mGoal1;
	protected MatchCenterPieView mGoal2;
	protected MatchCenterPieView mSaves1;
	protected MatchCenterPieView mSaves2;

	protected TextView mGoals1Value;
	protected TextView mGoals2Value;
	protected TextView mSaves1Value;
	protected TextView mSaves2Value;

	/**
	 * Position strings. isGoalKeeper compares Player.Position with GOAL_KEEPER, ignoring case.
	 */
	public static final String WINGER = "Winger";
	public static final String CENTRE_BACKCOURT = "CentreBackcourt";
	public static final String BACKCOURT = "Backcourt";
	public static final String GOAL_KEEPER = "Goalkeeper";
	/**
	 * Suffix added to the formatted percentage labels of the match pies.
	 */
	public static final String PERCENTAGE = "%";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		df = new DecimalFormat("0");
		mStatWidth = getResources().getDimensionPixelSize(
				R.dimen.stat_value_width);
	}

	/**
	 * Fills mShots with six slices that show how the player's attempts split by shot type, or, for
	 * a goalkeeper, how the saves split. Each slice's label is its raw count and its value is
	 * count / total, so the six values add up to 1. For example, 3 six-meter shots out of 12 gives
	 * the label "3" and the value 0.25. If the total is 0, nothing is drawn and no division
	 * happens. mPlayer must be non-null, because both branches read mPlayer.stats.
	 */
	protected void initialzieDistributionPie() {
		if (!isGoalKeeper()) {
			// The six counts are added as ints. Each slice below divides one of them by this same
			// total.
			int total = mPlayer.stats.ShotsFromSixMeters
					+ mPlayer.stats.PenaltyShots
					+ mPlayer.stats.ShotsFromNineMeters
					+ mPlayer.stats.ShotsBetweenLines
					+ mPlayer.stats.ShotsFromTheWings
					+ mPlayer.stats.FastbreakShots;

			// These are floats so that dividing by total is not integer division, which would make
			// every slice except a full one 0.
			float sixms = mPlayer.stats.ShotsFromSixMeters;
			float pns = mPlayer.stats.PenaltyShots;
			float leftwings = mPlayer.stats.ShotsBetweenLines;
			float center = mPlayer.stats.ShotsFromNineMeters;
			float cornershots = mPlayer.stats.ShotsFromTheWings;
			float penls = mPlayer.stats.FastbreakShots;

			if (total != 0) {
				ArrayList<ArcValue> mArcValues = new ArrayList<ArcValue>();

				// The slice colors step through the team's variants in a fixed order: base, then
				// alpha 8, 6, 4, 2 and 0. mOrder 1 picks team 1's set.
				mArcValues.add(new ArcValue(String.valueOf((int) sixms), sixms
						/ total, mOrder == 1 ? getResources().getColor(
						R.color.match_center_handball_team1_color)
						: getResources().getColor(
								R.color.match_center_handball_team2_color)));
				mArcValues.add(new ArcValue(String.valueOf((int) pns), pns
						/ total,
						mOrder == 1 ? getResources()
								.getColor(
										R.color.match_center_handball_team1_color_alpha_8)
								: getResources()
										.getColor(
												R.color.match_center_handball_team2_color_alpha_8)));
				mArcValues
						.add(new ArcValue(String.valueOf((int) leftwings),
								leftwings
										/ total,
								mOrder == 1 ? getResources()
										.getColor(
												R.color.match_center_handball_team1_color_alpha_6)
										: getResources()
												.getColor(
														R.color.match_center_handball_team2_color_alpha_6)));
				mArcValues
						.add(new ArcValue(String.valueOf((int) center), center
								/ total, mOrder == 1 ? getResources()
								.getColor(
										R.color.match_center_handball_team1_color_alpha_4)
								: getResources()
										.getColor(
												R.color.match_center_handball_team2_color_alpha_4)));
				mArcValues
						.add(new ArcValue(String.valueOf((int) cornershots),
								cornershots
										/ total,
								mOrder == 1 ? getResources()
										.getColor(
												R.color.match_center_handball_team1_color_alpha_2)
										: getResources()
												.getColor(
														R.color.match_center_handball_team2_color_alpha_2)));
				mArcValues.add(new ArcValue(String.valueOf((int) penls), penls
						/ total,
						mOrder == 1 ? getResources()
								.getColor(
										R.color.match_center_handball_team1_color_alpha_0)
								: getResources()
										.getColor(
												R.color.match_center_handball_team2_color_alpha_0)));

				// setData and then animateXY start the pie's animation with the new slices.
				mShots.setData(mArcValues);
				mShots.animateXY(ANIMATE_BAR_DURATION, ANIMATE_PIE_Y_DURATION);
			}
		} else {
			// The sixth goalkeeper term is fastbreak shots conceded minus fastbreak goals
			// conceded. For example, 5 and 3 add 2 to the total and to the last slice.
			int total = mPlayer.stats.SavesShotsFromSixMeters
					+ mPlayer.stats.ShotsSavedFromPenalty
					+ mPlayer.stats.SavesShotsBetweenLines
					+ mPlayer.stats.SavesShotsFromNineMeters
					+ mPlayer.stats.SavesShotsFromTheWings
					+ (mPlayer.stats.FastbreakShotsConcedeD - mPlayer.stats.FastbreakGoalsConceded);

			float sixms = mPlayer.stats.SavesShotsFromSixMeters;
			float pns = mPlayer.stats.ShotsSavedFromPenalty;
			float leftwings = mPlayer.stats.SavesShotsBetweenLines;
			float center = mPlayer.stats.SavesShotsFromNineMeters;
			float cornershots = mPlayer.stats.SavesShotsFromTheWings;
			float penls = (mPlayer.stats.FastbreakShotsConcedeD - mPlayer.stats.FastbreakGoalsConceded);

			// Uses the same zero guard, slice order and colors as the outfield branch.
			if (total != 0) {
				ArrayList<ArcValue> mArcValues = new ArrayList<ArcValue>();

				mArcValues.add(new ArcValue(String.valueOf((int) sixms), sixms
						/ total, mOrder == 1 ? getResources().getColor(
						R.color.match_center_handball_team1_color)
						: getResources().getColor(
								R.color.match_center_handball_team2_color)));
				mArcValues.add(new ArcValue(String.valueOf((int) pns), pns
						/ total,
						mOrder == 1 ? getResources()
								.getColor(
										R.color.match_center_handball_team1_color_alpha_8)
								: getResources()
										.getColor(
												R.color.match_center_handball_team2_color_alpha_8)));
				mArcValues
						.add(new ArcValue(String.valueOf((int) leftwings),
								leftwings
										/ total,
								mOrder == 1 ? getResources()
										.getColor(
												R.color.match_center_handball_team1_color_alpha_6)
										: getResources()
												.getColor(
														R.color.match_center_handball_team2_color_alpha_6)));
				mArcValues
						.add(new ArcValue(String.valueOf((int) center), center
								/ total, mOrder == 1 ? getResources()
								.getColor(
										R.color.match_center_handball_team1_color_alpha_4)
								: getResources()
										.getColor(
												R.color.match_center_handball_team2_color_alpha_4)));
				mArcValues
						.add(new ArcValue(String.valueOf((int) cornershots),
								cornershots
										/ total,
								mOrder == 1 ? getResources()
										.getColor(
												R.color.match_center_handball_team1_color_alpha_2)
										: getResources()
												.getColor(
														R.color.match_center_handball_team2_color_alpha_2)));
				mArcValues.add(new ArcValue(String.valueOf((int) penls), penls
						/ total,
						mOrder == 1 ? getResources()
								.getColor(
										R.color.match_center_handball_team1_color_alpha_0)
								: getResources()
										.getColor(
												R.color.match_center_handball_team2_color_alpha_0)));

				mShots.setData(mArcValues);
				mShots.animateXY(ANIMATE_BAR_DURATION, ANIMATE_PIE_Y_DURATION);
			}

		}
	}

	/**
	 * Returns false when no player is set. A player with a null Position would throw here, because
	 * equalsIgnoreCase is called on it.
	 */
	protected boolean isGoalKeeper() {
		return mPlayer != null && mPlayer.Position.equalsIgnoreCase(GOAL_KEEPER);
	}

	/**
	 * Draws one of four two-slice pies, chosen by pieId: goals against shots attempted for either
	 * team, or saves against shots conceded minus blocked shots. The first slice is the success
	 * ratio and the second is its complement; the labels are truncated percentages. When isUpdated
	 * is false, the data goes to setData and animateXY; when it is true, it goes to updateData. A
	 * pieId that matches none of the four does nothing. The value TextView beside each pie is set
	 * even when the denominator is 0 and the pie is left unchanged.
	 */
	protected void initialzieMatchStatsPie(int pieId, boolean isUpdated) {
		if (pieId == R.id.goalsPerShots1) {

			float mGoals = mMatchDetail.team1.stats.GoalsScored;
			float mTotalGoals = mMatchDetail.team1.stats.ShotsAttempted;

			if (mTotalGoals != 0) {
				ArrayList<ArcValue> mArcValues = new ArrayList<ArcValue>();

				// The label truncates 100 * goals / shots to an int before formatting. For
				// example, 10 goals from 25 shots gives "40%" and the value 0.4.
				mArcValues
						.add(new ArcValue(
								df.format((int) (100 * mGoals / mTotalGoals))
										+ PERCENTAGE, mGoals / mTotalGoals,
								getResources()
										.getColor(
												R.color.match_center_soccer_team1_color)));
				// The second label is 100 minus the truncated first, so the two labels always add
				// up to 100%. For example, 1 of 3 gives "33%" and "67%", while the slice values
				// are 0.333 and 0.667.
				mArcValues
						.add(new ArcValue(
								df.format(100 - (int) (100 * mGoals / mTotalGoals))
										+ PERCENTAGE, 1 - (mGoals
										/ mTotalGoals),
								getResources()
										.getColor(
												R.color.match_center_soccer_team1_color_secondary)));

				mGoal1.isDrawCenterText1(true);
				// The center text shows the denominator, shots attempted, as a whole number.
				mGoal1.setCenterText1(String.valueOf((int) mTotalGoals));
				mGoal1.setCenterText1Color(Color.WHITE);
				if (!isUpdated) {
					mGoal1.setData(mArcValues);
					mGoal1.animateXY(ANIMATE_BAR_DURATION,
							ANIMATE_PIE_Y_DURATION);
				} else {
					mGoal1.updateData(mArcValues);
				}
			}
			// Shows team1.Goals, not the GoalsScored figure used for the pie.
			mGoals1Value.setText(String.valueOf(mMatchDetail.team1.Goals));

		} else if (pieId == R.id.goalsPerShots2) {
			float mGoals = mMatchDetail.team2.stats.GoalsScored;
			float mTotalGoals = mMatchDetail.team2.stats.ShotsAttempted;

			if (mTotalGoals != 0) {
				ArrayList<ArcValue> mArcValues = new ArrayList<ArcValue>();

				mArcValues
						.add(new ArcValue(
								df.format((int) (100 * mGoals / mTotalGoals))
										+ PERCENTAGE, mGoals / mTotalGoals,
								getResources()
										.getColor(
												R.color.match_center_soccer_team2_color)));
				mArcValues
						.add(new ArcValue(
								df.format(100 - (int) (100 * mGoals / mTotalGoals))
										+ PERCENTAGE, 1 - (mGoals
										/ mTotalGoals),
								getResources()
										.getColor(
												R.color.match_center_soccer_team2_color_secondary)));

				mGoal2.isDrawCenterText1(true);
				mGoal2.setCenterText1(String.valueOf((int) mTotalGoals));
				mGoal2.setCenterText1Color(Color.WHITE);
				if (!isUpdated) {
					mGoal2.setData(mArcValues);
					mGoal2.animateXY(ANIMATE_BAR_DURATION,
							ANIMATE_PIE_Y_DURATION);
				} else {
					mGoal2.updateData(mArcValues);
				}
			}
			mGoals2Value.setText(String.valueOf(mMatchDetail.team2.Goals));

		} else if (pieId == R.id.savesPerShots1) {
			// The denominator is shots conceded minus blocked shots. For example, 30 conceded and
			// 5 blocked gives 25, so 10 saves shows "40%".
			float mSaves = mMatchDetail.team1.stats.Saves;
			float mTotalSaves = mMatchDetail.team1.stats.ShotsConceded
					- mMatchDetail.team1.stats.BlockedShots;

			if (mTotalSaves != 0) {
				ArrayList<ArcValue> mArcValues = new ArrayList<ArcValue>();

				mArcValues
						.add(new ArcValue(
								df.format((int) (100 * mSaves / mTotalSaves))
										+ PERCENTAGE, mSaves / mTotalSaves,
								getResources()
										.getColor(
												R.color.match_center_soccer_team1_color)));
				mArcValues
						.add(new ArcValue(
								df.format(100 - (int) (100 * mSaves / mTotalSaves))
										+ PERCENTAGE, 1 - (mSaves
										/ mTotalSaves),
								getResources()
										.getColor(
												R.color.match_center_soccer_team1_color_secondary)));

				mSaves1.isDrawCenterText1(true);
				mSaves1.setCenterText1(String.valueOf((int) mTotalSaves));
				mSaves1.setCenterText1Color(Color.WHITE);
				if (!isUpdated) {
					mSaves1.setData(mArcValues);
					mSaves1.animateXY(ANIMATE_BAR_DURATION,
							ANIMATE_PIE_Y_DURATION);
				} else {
					mSaves1.updateData(mArcValues);
				}
			}
			// Shows the saves as an int, whether or not the pie was drawn.
			mSaves1Value.setText(String.valueOf((int) mSaves));
		} else if (pieId == R.id.savesPerShots2) {
			float mSaves = mMatchDetail.team2.stats.Saves;
			float mTotalSaves = mMatchDetail.team2.stats.ShotsConceded
					- mMatchDetail.team2.stats.BlockedShots;

			if (mTotalSaves != 0) {
				ArrayList<ArcValue> mArcValues = new ArrayList<ArcValue>();

				mArcValues
						.add(new ArcValue(
								df.format((int) (100 * mSaves / mTotalSaves))
										+ PERCENTAGE, mSaves / mTotalSaves,
								getResources()
										.getColor(
												R.color.match_center_soccer_team2_color)));
				mArcValues
						.add(new ArcValue(
								df.format(100 - (int) (100 * mSaves / mTotalSaves))
										+ PERCENTAGE, 1 - (mSaves
										/ mTotalSaves),
								getResources()
										.getColor(
												R.color.match_center_soccer_team2_color_secondary)));

				mSaves2.isDrawCenterText1(true);
				mSaves2.setCenterText1(String.valueOf((int) mTotalSaves));
				mSaves2.setCenterText1Color(Color.WHITE);
				if (!isUpdated) {
					mSaves2.setData(mArcValues);
					mSaves2.animateXY(ANIMATE_BAR_DURATION,
							ANIMATE_PIE_Y_DURATION);
				} else {
					mSaves2.updateData(mArcValues);
				}
			}
			mSaves2Value.setText(String.valueOf((int) mSaves));
		}
	}

	/**
	 * Fills one comparison bar row inside v. It sets the title, then, once v is laid out, shows
	 * both teams' values and widens each team's filled view to match its share. The statistic is
	 * chosen by comparing title, ignoring case, with five localized string resources, so the title
	 * must equal one of them. Any other title shows 0 for both teams and leaves both bars empty.
	 */
	protected void initializeBar(final View v, final String title) {
		final View mTeam1Filled = (View) v.findViewById(R.id.team1_filled);
		final View mTeam2Filled = (View) v.findViewById(R.id.team2_filled);

		final TextView mtitle = (TextView) v.findViewById(R.id.title);
		mtitle.setText(title);

		final TextView mTeam1Value = (TextView) v.findViewById(R.id.team1_value);
		final TextView mTeam2Value = (TextView) v.findViewById(R.id.team2_value);

		// The work is posted so that it runs after v has been measured; before layout,
		// v.getWidth() would be 0.
		v.post(new Runnable() {
			public void run() {
				// Each team gets half the row minus mStatWidth. For example, a 600 px row with
				// mStatWidth 60 leaves 240 px per team.
				int width = (v.getWidth() / 2) - mStatWidth;

				float team1Value = 0;
				float team2Value = 0;

				int mTeam1NewWidth = 0;
				int mTeam2NewWidth = 0;

				if (title.equalsIgnoreCase(getString(R.string.hmc_total_assists))) {
					team1Value = mMatchDetail.team1.stats.Assists;
					team2Value = mMatchDetail.team2.stats.Assists;

				} else if (title.equalsIgnoreCase(getString(R.string.hmc_total_steals))) {
					team1Value = mMatchDetail.team1.stats.Steals;
					team2Value = mMatchDetail.team2.stats.Steals;

				} else if (title.equalsIgnoreCase(getString(R.string.hmc_total_blocked_shots))) {
					team1Value = mMatchDetail.team1.stats.BlockedShots;
					team2Value = mMatchDetail.team2.stats.BlockedShots;

				} else if (title.equalsIgnoreCase(getString(R.string.hmc_total_yellow_cards))) {
					team1Value = mMatchDetail.team1.stats.YellowCardsCount;
					team2Value = mMatchDetail.team2.stats.YellowCardsCount;

				} else if (title.equalsIgnoreCase(getString(R.string.hmc_total_two_mins))) {
					team1Value = mMatchDetail.team1.stats.Suspensions;
					team2Value = mMatchDetail.team2.stats.Suspensions;
				}

				mTeam1Value.setText(String.valueOf((int) team1Value));
				mTeam2Value.setText(String.valueOf((int) team2Value));

				// The widths are shares of that half-width: team values 3 and 1 in 240 px give 180
				// and 60. If both values are 0, the division is skipped and both bars stay 0 wide.
				if (team1Value + team2Value > 0) {
					mTeam1NewWidth = (int) (team1Value
							/ (team1Value + team2Value) * width);
					mTeam2NewWidth = (int) (team2Value
							/ (team1Value + team2Value) * width);
				}

				mTeam1Filled.getLayoutParams().width = mTeam1NewWidth;
				// Scales X from 0 to 1 around a pivot at the bar's own right edge, so team 1's bar
				// grows out from that edge.
				ScaleAnimation anim1 = new ScaleAnimation(0, 1, 1, 1,
						mTeam1NewWidth, 0);
				anim1.setDuration(ANIMATE_BAR_DURATION);
				mTeam1Filled.startAnimation(anim1);
				mTeam1Filled.requestLayout();

				mTeam2Filled.getLayoutParams().width = mTeam2NewWidth;
				// The pivot is at x 0, so team 2's bar grows out from its left edge.
				ScaleAnimation anim2 = new ScaleAnimation(0, 1, 1, 1, 0, 0);
				anim2.setDuration(ANIMATE_BAR_DURATION);
				mTeam2Filled.startAnimation(anim2);
				mTeam1Filled.requestLayout();
			}
		});
	}

	/**
	 * Request results are not handled in this class; both callbacks are empty.
	 */
	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
	}
}
