/*
 * Header for a handball match center that shows team names and logos, score, penalty score, venue,
 * status, clock and date. The arguments carry an optional results-list Match and a MatchDetail.
 * The Match fills in the team names as soon as the view exists, and setMatch later fills
 * everything else from a MatchDetail, taking team names from the detail when no Match was given.
 * setMatch needs onViewCreated to have run first, because it writes straight into the views found
 * there. A null detail, or a call to setError, shows the no-results state instead.
 */
package com.galvimex.andbein.fragments.opta.handball.matchcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TabletMatchCenterHandBallHeaderFragment extends NetcoDataFragment {

    /**
     * Used to build the penalty line, for example "(3 - 2)"; SCORE_DASH also joins the main score,
     * as in "27 - 25".
     */
    public static final String OPEN_BRACKET   = "(";
    public static final String CLOSE_BRACKET  = ")";
    public static final String SCORE_DASH     = " - ";

    protected Match mMatch;
    protected MatchDetail mMatchDetail;

    protected TextView teamHome;
    protected TextView teamAway;
    protected AsyncImageView imageAway;
    protected AsyncImageView imageHome;

    protected TextView score;
    protected TextView penalties;
    protected TextView stadium;
    protected TextView minutes;
    protected TextView status;
    protected TextView date;

    /**
     * Values of MatchDetail.Status that setMatch compares against; any other non-empty status
     * hides the status label.
     */
    public static final String NOT_STARTED         = "NotStarted";
    public static final String HALF_TIME           = "HalfTime";
    public static final String FIRST_HALF          = "FirstHalf";
    public static final String SECOND_HALF         = "SecondHalf";
    public static final String FIRST_HALF_OF_EXTRA_TIME  = "FirtHalfOfExtraTime";
    public static final String SECOND_HALF_OF_EXTRA_TIME = "SecondHalfOfExtraTime";
    public static final String PENALTY_SHOOT_OUT   = "PenaltyShootOut";
    public static final String ABANDONED           = "Abandoned";
    public static final String POSTPONED           = "Postponed";

    protected int colorLive;
    /**
     * Parses MatchDetail.Date as year, slash, month, slash, day, where month and day need no
     * leading zero; formatterDisplay then renders the parsed date in the pattern from the string
     * resource.
     */
    protected DateFormat formatter = new SimpleDateFormat("yyyy/M/d");
    protected DateFormat formatterDisplay;

    public static TabletMatchCenterHandBallHeaderFragment newInstance(MatchDetail matchDetail, Match match) {
        // Both values are stored even when null, so containsKey in onCreate is true and the field
        // simply reads back null.
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_DETAIL", matchDetail);
        bundle.putParcelable("MATCH", match);

        TabletMatchCenterHandBallHeaderFragment frag = new TabletMatchCenterHandBallHeaderFragment();
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("MATCH_DETAIL")) {
                mMatchDetail = getArguments().getParcelable("MATCH_DETAIL");
            }
            if (getArguments().containsKey("MATCH")) {
                mMatch = getArguments().getParcelable("MATCH");
            }
        }

        // Built here rather than at declaration because getString needs the fragment attached to
        // its activity.
        formatterDisplay = new SimpleDateFormat(getString(R.string.fmc_date_format_history_matches));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_match_center_handball_header, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once the view exists; setMatch applies this colour to the score when the status is
        // empty.
        colorLive = getResources().getColor(R.color.results_score_live);

        teamHome = (TextView) findViewById(R.id.team1);
        teamAway = (TextView) findViewById(R.id.team2);

        // Team names come from the results-list Match right away, before any MatchDetail arrives.
        if (mMatch != null) {
            teamHome.setText(mMatch.team_A_name);
            teamAway.setText(mMatch.team_B_name);
        }

        imageAway = (AsyncImageView) findViewById(R.id.image2);
        imageHome = (AsyncImageView) findViewById(R.id.image1);

        score     = (TextView) findViewById(R.id.score);
        penalties = (TextView) findViewById(R.id.penalties);
        stadium   = (TextView) findViewById(R.id.stadium);
        minutes   = (TextView) findViewById(R.id.minutes);
        status    = (TextView) findViewById(R.id.status);
        date      = (TextView) findViewById(R.id.date);

		/* Start the loading animation */
        ActivityHelper.startLoaderAnimation(getView());
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    public void setMatch(MatchDetail match) {
        // Returns without touching the views when detached, since the getString calls below need
        // an activity.
        if (getActivity() == null) {
            return;
        }

        if (match != null) {

            // Switches the fragment's view switcher before the views are filled; the null branch
            // goes to Util.setNoResults instead.
            Util.switchViewSwitcher(this);

            if (!TextUtils.isEmpty(match.Venue)) {
                stadium.setText(match.Venue);
            }
            // Any non-empty status paints the score white; an empty one hides the label and uses
            // the live colour.
            if (!TextUtils.isEmpty(match.Status)) {
                status.setVisibility(View.VISIBLE);
                if (match.Status.equals(NOT_STARTED)) {
                    status.setText(getString(R.string.hmc_not_started));

                } else if (match.Status.equals(HALF_TIME) || match.Status.equals(FIRST_HALF) || match.Status.equals(SECOND_HALF)
                                || match.Status.equals(FIRST_HALF_OF_EXTRA_TIME) || match.Status.equals(SECOND_HALF_OF_EXTRA_TIME)) {
                    // HalfTime and the halves of normal and extra time all show the live label.
                    status.setText(getString(R.string.results_live));

                } else if (match.Status.equals(ABANDONED)) {
                    status.setText(getString(R.string.hmc_abandoned));

                } else if (match.Status.equals(POSTPONED)) {
                    status.setText(getString(R.string.hmc_postponed));

                } else {
                    // PenaltyShootOut also lands here and is hidden, then shown again by the check
                    // just below.
                    status.setVisibility(View.GONE);
                }

				/* if penalty shoot out, just display it */
                if (match.Status.equals(PENALTY_SHOOT_OUT)) {
                    status.setText(getString(R.string.time_penalty_shootout));
                    status.setVisibility(View.VISIBLE);
                }

                score.setTextColor(Color.WHITE);

            } else {
                status.setVisibility(View.GONE);
                score.setTextColor(colorLive);
            }

			/* the match time */
            if ((match.Seconds + match.Minutes) > 0) {
                // The clock is shown only when minutes plus seconds is positive. For example, 12
                // minutes and 5 seconds reads "12 : 5" with no zero padding, and 0 : 0 hides it.
                minutes.setVisibility(View.VISIBLE);
                minutes.setText(match.Minutes + " : " + match.Seconds);

            } else {
                minutes.setVisibility(View.GONE);
            }

            /* the score */
            score.setVisibility(View.VISIBLE);
            // Goals are always shown; for example, 27 and 25 give "27 - 25".
            score.setText(String.valueOf(match.team1.Goals) + SCORE_DASH + String.valueOf(match.team2.Goals));

			/* Penalties */
            if (match.team1.PenaltyScore > 0 || match.team2.PenaltyScore > 0) {
                // Shown when either side has a positive penalty score; 0 and 0 hides the line.
                penalties.setText(OPEN_BRACKET + String.valueOf(match.team1.PenaltyScore)
                                + SCORE_DASH + String.valueOf(match.team2.PenaltyScore) + CLOSE_BRACKET);
                penalties.setVisibility(View.VISIBLE);
            } else {
                penalties.setVisibility(View.GONE);
            }

            // Without a Match, the detail supplies the names and the logos are left untouched.
            // With one, the names were already set in onViewCreated and only the logos load here.
            if (mMatch == null) {
                teamHome.setText(match.team1.Name);
                teamAway.setText(match.team2.Name);
            } else {
                imageHome.setUrl(mMatch.getTeamALogo());
                imageAway.setUrl(mMatch.getTeamBLogo());
            }

			/* The date and time */
            String dateDisplay = null;

            try {
                // A date that does not parse hides the date label and leaves dateDisplay null, so
                // no date text is set.
                Date d = formatter.parse(match.Date);
                dateDisplay = formatterDisplay.format(d);

            } catch (ParseException e) {
                e.printStackTrace();
                date.setVisibility(View.GONE);
            }

            if (dateDisplay != null) {
                date.setText(dateDisplay);
            }
        } else {
            // A null detail shows the same no-results state as setError.
            Util.setNoResults(this);
        }
    }

    public void setError() {
        Util.setNoResults(this);
    }

}
