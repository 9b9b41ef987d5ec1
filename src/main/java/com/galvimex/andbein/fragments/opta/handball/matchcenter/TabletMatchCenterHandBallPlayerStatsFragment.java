/*
 * Shows one handball player's match statistics on a tablet match-center screen, using a goalkeeper
 * layout or an outfield-player layout. newInstance packs the player and a side order into the
 * arguments, onCreate unpacks them into the inherited mPlayer and mOrder, onCreateView inflates
 * the layout, and onViewCreated fills the shared header before calling one of two populate
 * methods. Order 1 gets a left chevron and the left player header; any other order gets
 * right-aligned headers and team-two bullet colours. Tapping the header hands mOrder to the parent
 * fragment or the activity so it can replace the team fragment.
 */
package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.Player;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.tablet.MatchCenterHandBallActivity;
import com.galvimex.andbein.views.MatchCenterHandBallPieDescriptionView;
import com.galvimex.andbein.views.MatchCenterPieView;
import com.galvimex.andbein.views.SpannablePercentageTextView;

import java.text.DecimalFormat;

public class TabletMatchCenterHandBallPlayerStatsFragment extends
		TabletMatchCenterHandBallStatsChildFragment implements
		View.OnClickListener {

	/**
	 * Joined around a number to render ratios such as "(77.0%)".
	 */
	public static final String PERCENTAGE = "%";
	public static final String CLOSE_BRACKET = ")";
	public static final String OPEN_BRACKET = "(";
	public static final String SPACE = " ";

	protected TextView mHeader;
	protected TextView mGoalHeader;
	protected TextView mGeneralStatsHeader;
	protected TextView mPosition;

	/**
	 * Legend entries for the outfield shot-distribution pie; they are looked up and filled only in
	 * populatePlayerData.
	 */
	protected MatchCenterHandBallPieDescriptionView mShotsSix;
	protected MatchCenterHandBallPieDescriptionView mShotsPenalty;
	protected MatchCenterHandBallPieDescriptionView mShotsBetweenLines;
	protected MatchCenterHandBallPieDescriptionView mShotsNine;
	protected MatchCenterHandBallPieDescriptionView mShotsWing;
	protected MatchCenterHandBallPieDescriptionView mShotsFastbreak;
	
	/**
	 * Legend entries for the goalkeeper save-distribution pie; they are looked up only in
	 * populateGoalKeeperData and stay null for outfield players.
	 */
	protected MatchCenterHandBallPieDescriptionView mSaveShotsSix;
	protected MatchCenterHandBallPieDescriptionView mSaveShotsPenalty;
	protected MatchCenterHandBallPieDescriptionView mSaveShotsBetweenLines;
	protected MatchCenterHandBallPieDescriptionView mSaveShotsNine;
	protected MatchCenterHandBallPieDescriptionView mSaveShotsWing;
	protected MatchCenterHandBallPieDescriptionView mSaveShotsFastbreak;

	public static TabletMatchCenterHandBallPlayerStatsFragment newInstance(Player player, int order) {
		Bundle b = new Bundle();
		// With a null player no "PLAYER" key is written, so onCreate leaves mPlayer unassigned.
		if (player != null)
			b.putParcelable("PLAYER", player);
		// The order is always stored, even when the player is absent.
		b.putInt("ORDER", order);

		TabletMatchCenterHandBallPlayerStatsFragment frag = new TabletMatchCenterHandBallPlayerStatsFragment();
		frag.setArguments(b);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		if (b != null) {
			if (b.containsKey("PLAYER"))
				mPlayer = (Player) b.getParcelable("PLAYER");

			if (b.containsKey("ORDER"))
				mOrder = b.getInt("ORDER");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The populate choice in onViewCreated calls isGoalKeeper() again and must agree with this
		// choice, because each populate method looks up view ids from its own layout.
		return isGoalKeeper() ? inflater.inflate(R.layout.fgt_match_center_handball_player_goalkeeper_stats, container, false)
				: inflater.inflate(R.layout.fgt_match_center_handball_player_stats, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// initializing headers
		mHeader = (TextView) findViewById(R.id.header);
		mGoalHeader = (TextView) findViewById(R.id.headerPlayer);
		mGeneralStatsHeader = (TextView) findViewById(R.id.headerGeneralStats);

		// Order 1 keeps the default left alignment and adds only a left chevron; the else branch
		// right-aligns the headers and uses the mirrored header layout.
		if (mOrder == 1) {
			mHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_left_white, 0, 0, 0);

			View.inflate(getActivity(), R.layout.layout_player_header_left, (ViewGroup) findViewById(R.id.playerHeader));

		} else {
			mHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_white, 0);
			mHeader.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			mGoalHeader.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			// Only this header is null-checked before use.
			if (mGeneralStatsHeader != null)
				mGeneralStatsHeader.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			View.inflate(getActivity(), R.layout.layout_player_header_right, (ViewGroup) findViewById(R.id.playerHeader));
		}

		// The click is routed through onClick by the R.id.header case.
		mHeader.setOnClickListener(this);
		((TextView) findViewById(R.id.name)).setText(mPlayer.Name);
		// Positions match case-insensitively, so "winger" and "WINGER" both map to the same label;
		// any other value sets the row to GONE, which removes it from the layout.
		mPosition = ((TextView) findViewById(R.id.position));
		
		if (mPlayer.Position.equalsIgnoreCase("Goalkeeper"))
			mPosition.setText(getString(R.string.hmc_goalkeeper));
		else if (mPlayer.Position.equalsIgnoreCase("Winger"))
			mPosition.setText(getString(R.string.hmc_winger));
		else if (mPlayer.Position.equalsIgnoreCase("Backcourt"))
			mPosition.setText(getString(R.string.hmc_backcourt));
		else if (mPlayer.Position.equalsIgnoreCase("CentreBackcourt"))
			mPosition.setText(getString(R.string.hmc_centre));
		else
			mPosition.setVisibility(View.GONE);
		((TextView) findViewById(R.id.num)).setText(getString(R.string.hmc_jersey_number) + mPlayer.JerseyNum);

		if (isGoalKeeper()) {
			populateGoalKeeperData();
		} else {
			populatePlayerData();
		}
	}
	
	/**
	 * Each ratio is computed with integer division before the float cast, so 7 goals on 9 shots
	 * gives 700/9 = 77, shown as "(77.0%)". A zero denominator shows the literal "0", giving
	 * "(0%)".
	 */
	private void populatePlayerData() {
		
		((SpannablePercentageTextView) findViewById(R.id.goalsPerShots)).setSpannableText(
				mPlayer.stats.GoalsScored + SPACE + getString(R.string.hmc_on) + SPACE + mPlayer.stats.ShotsAttempted);
		
		((TextView) findViewById(R.id.goalsPerShotsPercent)).setText(OPEN_BRACKET + 
				(mPlayer.stats.ShotsAttempted != 0 ? (float) (mPlayer.stats.GoalsScored * 100 / mPlayer.stats.ShotsAttempted) : "0") + PERCENTAGE + CLOSE_BRACKET);
		
		((SpannablePercentageTextView) findViewById(R.id.goalsPerPenaties)).setSpannableText(
				mPlayer.stats.PenaltyGoals + SPACE + getString(R.string.hmc_on) + SPACE +  mPlayer.stats.PenaltyShots);
		
		((TextView) findViewById(R.id.goalsPerPenatiesPercent)).setText(OPEN_BRACKET + 
				(mPlayer.stats.PenaltyShots != 0 ? (float) (mPlayer.stats.PenaltyGoals * 100 / mPlayer.stats.PenaltyShots) : "0") + PERCENTAGE + CLOSE_BRACKET);
		
		// These ids exist only in the outfield layout chosen in onCreateView.
		mShotsSix = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.shotsSix);
		mShotsPenalty = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.shotsPenalty);
        mShotsBetweenLines = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.shotsBetweenLines);
        mShotsNine = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.shotsNine);
        mShotsWing = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.shotsWing);
        mShotsFastbreak = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.shotsFastBreak);
		
		// For the second team, the six bullets step down through team-two colours with decreasing
		// alpha suffixes; order 1 keeps whatever colours the layout sets.
		if (mOrder != 1) {
    		mShotsSix.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color));
    		mShotsPenalty.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_8));
            mShotsBetweenLines.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_6));
            mShotsNine.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_4));
            mShotsWing.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_2));
            mShotsFastbreak.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_0));
    	}
		
		// Sums the six shot zones; each zone's share below is taken of this sum, not of
		// ShotsAttempted.
		final int total = mPlayer.stats.ShotsFromSixMeters
				+ mPlayer.stats.PenaltyShots
				+ mPlayer.stats.ShotsBetweenLines
				+ mPlayer.stats.ShotsFromNineMeters
				+ mPlayer.stats.ShotsFromTheWings
				+ mPlayer.stats.FastbreakShots;
		   
		// Two decimals are always printed, so a share of 42 is shown as "42.00".
		DecimalFormat df = new DecimalFormat("0.00");
		
		float res = 0;
        // Integer division truncates first: 3 six-metre shots of a total of 7 gives 300/7 = 42, so
        // res is 42.0. Truncation means the six shares can add up to less than 100. A zero total
        // bypasses the format and shows "0.0".
        res = total == 0 ? 0 : (mPlayer.stats.ShotsFromSixMeters * 100 / total);
        mShotsSix.setValue(total == 0 ? "0.0" : df.format(res));
		
        res = total == 0 ? 0 : (mPlayer.stats.PenaltyShots * 100 / total);
        mShotsPenalty.setValue(total == 0 ? "0.0" : df.format(res));
		
        res = total == 0 ? 0 : (mPlayer.stats.ShotsBetweenLines * 100 / total);
        mShotsBetweenLines.setValue(total == 0 ? "0.0" : df.format(res));
		
        res = total == 0 ? 0 : (mPlayer.stats.ShotsFromNineMeters * 100 / total);
        mShotsNine.setValue(total == 0 ? "0.0" : df.format(res));
		
        res = total == 0 ? 0 : (mPlayer.stats.ShotsFromTheWings * 100 / total);
        mShotsWing.setValue(total == 0 ? "0.0" : df.format(res));
		
        res = total == 0 ? 0 : (mPlayer.stats.FastbreakShots * 100 / total);
        mShotsFastbreak.setValue(total == 0 ? "0.0" : df.format(res));
		
		((TextView) findViewById(R.id.assists)).setText(String.valueOf(mPlayer.stats.Assists));
		((TextView) findViewById(R.id.steals)).setText(String.valueOf(mPlayer.stats.Steals));
		((TextView) findViewById(R.id.blockedShots)).setText(String.valueOf(mPlayer.stats.BlockedShots));
		((TextView) findViewById(R.id.twoMinutes)).setText(String.valueOf(mPlayer.stats.Suspensions));
		
		// Points the inherited mShots at the outfield pie before the inherited
		// initialzieDistributionPie runs.
		mShots = (MatchCenterPieView) findViewById(R.id.pieShotsDistribution);
		initialzieDistributionPie();
	}
	
	/**
	 * Mirrors populatePlayerData for goalkeepers, with the same integer-division ratios: 5 saves
	 * on 12 shots gives 500/12 = 41, shown as "(41.0%)".
	 */
	private void populateGoalKeeperData() {
		
		((SpannablePercentageTextView) findViewById(R.id.savesPerShots)).setSpannableText(
				mPlayer.stats.Saves + SPACE + getString(R.string.hmc_on) + SPACE + mPlayer.stats.ShotsConceded);
		
		((TextView) findViewById(R.id.savesPerShotsPercent)).setText(OPEN_BRACKET + 
				(mPlayer.stats.ShotsConceded != 0 ? (float) (mPlayer.stats.Saves * 100 / mPlayer.stats.ShotsConceded) : "0") + PERCENTAGE + CLOSE_BRACKET);
		
		((SpannablePercentageTextView) findViewById(R.id.savesPerPenalties)).setSpannableText(
				mPlayer.stats.ShotsSavedFromPenalty + SPACE + getString(R.string.hmc_on) + SPACE +  mPlayer.stats.ShotsConcededByPenalty);
		
		((TextView) findViewById(R.id.savesPerPenatiesPercent)).setText(OPEN_BRACKET + 
				(mPlayer.stats.ShotsConcededByPenalty != 0 ? (float) (mPlayer.stats.ShotsSavedFromPenalty * 100 / mPlayer.stats.ShotsConcededByPenalty) : "0") + PERCENTAGE + CLOSE_BRACKET);
		
		mSaveShotsSix = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.saveShotsSix);
        mSaveShotsPenalty = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.saveShotsPenalty);
        mSaveShotsBetweenLines = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.saveShotsBetweenLines);
        mSaveShotsNine = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.saveShotsNine);
        mSaveShotsWing = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.saveShotsWing);
        mSaveShotsFastbreak = (MatchCenterHandBallPieDescriptionView) findViewById(R.id.saveShotsFastBreak);
		
		// Same team-two colour steps as the outfield legends, applied to the save legends.
		if (mOrder != 1) {
            mSaveShotsSix.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color));
            mSaveShotsPenalty.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_8));
            mSaveShotsBetweenLines.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_6));
            mSaveShotsNine.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_4));
            mSaveShotsWing.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_2));
            mSaveShotsFastbreak.setBulletColor(getResources().getColor(R.color.match_center_handball_team2_color_alpha_0));
        }
		
		// Fastbreak saves are derived as fastbreak shots conceded minus fastbreak goals conceded:
		// 5 shots with 3 goals counts 2 saves. Penalty saves use ShotsSavedFromPenalty directly.
		final int total = mPlayer.stats.SavesShotsFromSixMeters
				+ mPlayer.stats.ShotsSavedFromPenalty
				+ mPlayer.stats.SavesShotsBetweenLines
				+ mPlayer.stats.SavesShotsFromNineMeters
				+ mPlayer.stats.SavesShotsFromTheWings
				+ (mPlayer.stats.FastbreakShotsConcedeD - mPlayer.stats.FastbreakGoalsConceded);

		float res = 0;
		DecimalFormat df = new DecimalFormat("0.00");
		
        // Shares use the same truncating arithmetic as the outfield pie: 4 six-metre saves of a
        // total of 9 gives 400/9 = 44, formatted "44.00".
        res = total == 0 ? 0 : (mPlayer.stats.SavesShotsFromSixMeters * 100 / total);
        mSaveShotsSix.setValue(total == 0 ? "0.0" : df.format(res));
		
        res = total == 0 ? 0 : (mPlayer.stats.ShotsSavedFromPenalty * 100 / total);
        mSaveShotsPenalty.setValue(total == 0 ? "0.0" : df.format(res));
        
        res = total == 0 ? 0 : (mPlayer.stats.SavesShotsBetweenLines * 100 / total);
        mSaveShotsBetweenLines.setValue(total == 0 ? "0.0" : df.format(res));
		
        res = total == 0 ? 0 : (mPlayer.stats.SavesShotsFromNineMeters * 100 / total);
        mSaveShotsNine.setValue(total == 0 ? "0.0" : df.format(res));
		
        res = total == 0 ? 0 : (mPlayer.stats.SavesShotsFromTheWings * 100 / total);
        mSaveShotsWing.setValue(total == 0 ? "0.0" : df.format(res));
		
        // Uses the same fastbreak difference as the total, so the six numerators add up to the
        // total before truncation.
        res = total == 0 ? 0 : ((mPlayer.stats.FastbreakShotsConcedeD - mPlayer.stats.FastbreakGoalsConceded) * 100 / total);
        mSaveShotsFastbreak.setValue(total == 0 ? "0.0" : df.format(res));

		// Points the inherited mShots at the save pie before initialzieDistributionPie.
		mShots = (MatchCenterPieView) findViewById(R.id.pieSaveDistribution);
		initialzieDistributionPie();
	}

	/**
	 * No data requests are acted on here; the player data arrives only through the fragment
	 * arguments.
	 */
	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType,
			Bundle payload) {}

	@Override
	protected String getScreenName() {
		// Screen name taken from a string resource.
		return getString(R.string.ga_hmc_stats_player);
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {}

	@Override
	public void onClick(View v) {
		// Only the header id is handled; other ids fall through to the empty default.
		switch (v.getId()) {
		case R.id.header:
			// A PhoneMatchCenterHandBallTeamHandleFragment parent takes priority over the
			// activity. If neither matches, the tap does nothing.
			if (getParentFragment() != null
					&& getParentFragment() instanceof PhoneMatchCenterHandBallTeamHandleFragment) {
				((PhoneMatchCenterHandBallTeamHandleFragment) getParentFragment()).replaceTeamFragment(mOrder);
			} else if (getActivity() instanceof MatchCenterHandBallActivity) {
				((MatchCenterHandBallActivity) getActivity()).replaceTeamFragment(mOrder);
			}
			break;

		default:
			break;
		}
	}
}
