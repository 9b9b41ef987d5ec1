/*
 * Binds handball result rows in a list, drawing each row differently according to the match
 * status: Fixture, Playing or Played. A fixture shows its kickoff time, converted from its UTC
 * date and time. A live match takes its score from a separately supplied list of stats matches
 * when one has the same id, and otherwise from the per-period scores on the row itself. A finished
 * match shows its final score and, when present, a penalty score. In an Arabic locale every pair
 * of values is written team B first. Each row also gets alternating even/odd styling.
 */
package com.galvimex.andbein.adapters.handball;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class PhoneLiveScoreHandBallAdapter extends ArrayListAdapter<Match> {

    /**
     * The three status values are compared against match.status ignoring case. PLAYING also
     * selects the live score colour.
     */
    public static final String FIXTURE = "Fixture";

    public static final String PLAYED = "Played";

    public static final String PLAYING = "Playing";

    public static final String CLOSE_BRACKET = ")";

    public static final String OPEN_BRACKET = "(";

    public static final String DASH = "-";

    public static final String SPACE = " ";

    /**
     * Separator placed between two scores, so 21 and 19 become "21 - 19".
     */
    public static final String SCORE_DASH = SPACE + DASH + SPACE;

    protected Context mContext;

    /**
     * Parses the row's date and time joined by a space with the pattern yyyy-MM-dd HH:mm:ss, read
     * as GMT. mHourDisplay has no zone set, so it formats the result in the device's default zone.
     */
    public SimpleDateFormat mInputDateFormat;

    public DateFormat mDateDisplay;

    public DateFormat mHourDisplay;

    protected int colorLive;

    /**
     * When true, names, logos, scores and penalties are all swapped so that team B takes the left
     * (home) slot.
     */
    protected boolean mIsArabic = false;

    /**
     * Live stats matches, looked up by id only for Playing rows. The list may be null, in which
     * case the row's own period scores are used.
     */
    protected ArrayList<com.galvimex.andbein.bo.opta.handball_stats.matches.Match> mMatches;

    public PhoneLiveScoreHandBallAdapter(Context context, ArrayList<Match> data,
            ArrayList<com.galvimex.andbein.bo.opta.handball_stats.matches.Match> matches) {
        super(data);
        mContext = context;
        mInputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mInputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mDateDisplay = new SimpleDateFormat(context.getString(R.string.fmc_date_format_history_matches));
        mHourDisplay = new SimpleDateFormat("HH:mm");
        mIsArabic = ActivityHelper.isArabic(context);
        colorLive = context.getResources().getColor(R.color.results_score_live);
        mMatches = matches;
    }

    /**
     * Replaces both the result rows and the stats list together, then refreshes the list so that
     * live scores are re-read from the new stats.
     */
    public void setData(ArrayList<Match> mData, ArrayList<com.galvimex.andbein.bo.opta.handball_stats.matches.Match> matches) {
        this.mData = mData;
        this.mMatches = matches;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_results_phone;
    }

    /**
     * Caches a row's child views so that findViewById runs only the first time a recycled view is
     * bound.
     */
    public class ViewHolder {
        public TextView teamHome;

        public TextView teamAway;

        public AsyncImageView imageHome;

        public AsyncImageView imageAway;

        public TextView score;

        public TextView hour;

        public TextView minutes;

        public TextView stadium;

        public TextView penalties;
    }

    @Override
    public View doGetView(int position, View view, ViewGroup parent, Match match) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // A view with no tag has not been bound before, so its children are looked up once and the
        // holder is stored as the view's tag.
        if (holder == null) {
            holder = new ViewHolder();
            holder.imageAway = (AsyncImageView) view.findViewById(R.id.image2);
            holder.imageHome = (AsyncImageView) view.findViewById(R.id.image1);
            holder.penalties = (TextView) view.findViewById(R.id.penalties);
            holder.stadium = (TextView) view.findViewById(R.id.stadium);
            holder.teamHome = (TextView) view.findViewById(R.id.team1);
            holder.teamAway = (TextView) view.findViewById(R.id.team2);
            holder.score = (TextView) view.findViewById(R.id.score);
            holder.minutes = (TextView) view.findViewById(R.id.minutes);
            holder.hour = (TextView) view.findViewById(R.id.hour);

            view.setTag(holder);
        }
        if (match.status.equalsIgnoreCase(FIXTURE)) {
            holder.hour.setVisibility(View.VISIBLE);
            try {
                // For example, "2015-01-20" joined with "18:30:00" is read as 18:30 GMT and shown
                // in HH:mm in the device zone. A malformed value throws ParseException, which
                // hides the hour.
                Date date = this.mInputDateFormat.parse(match.date_utc + " " + match.time_utc);
                String hourString = mHourDisplay.format(date);
                holder.hour.setText(hourString);
            } catch (ParseException e) {
                holder.hour.setVisibility(View.INVISIBLE);
            }
            holder.score.setVisibility(View.INVISIBLE);
        } else if (match.status.equalsIgnoreCase(PLAYING)) {
            holder.hour.setVisibility(View.INVISIBLE);
            // The loop does not stop at the first hit, so if several stats entries share the match
            // id the last one is used. Ids are compared with ==.
            com.galvimex.andbein.bo.opta.handball_stats.matches.Match matchStats = null;
            if (mMatches != null) {
                for (com.galvimex.andbein.bo.opta.handball_stats.matches.Match item : mMatches) {
                    if (match.match_id == item.MatchID) {
                        matchStats = item;
                    }
                }
            }
            if (matchStats != null) {
                if (!mIsArabic) {
                    holder.score.setText(matchStats.Team1Score + SCORE_DASH + matchStats.Team2Score);
                } else {
                    holder.score.setText(matchStats.Team2Score + SCORE_DASH + matchStats.Team1Score);
                }
            } else {
                // Without stats, the period scores are used. If neither team has a second-period
                // score, the row shows the first-period scores, or a lone dash when those are
                // empty too.
                if (TextUtils.isEmpty(match.p2s_A) && TextUtils.isEmpty(match.p2s_B)) {
                    if (TextUtils.isEmpty(match.p1s_A) && TextUtils.isEmpty(match.p1s_B)) {
                        holder.score.setText(DASH);
                    } else {
                        if (!mIsArabic) {
                            holder.score.setText(match.p1s_A + SCORE_DASH + match.p1s_B);
                        } else {
                            holder.score.setText(match.p1s_B + SCORE_DASH + match.p1s_A);
                        }
                    }
                } else {
                    // A team whose second-period score is empty keeps an empty string, so the text
                    // can read "21 - ".
                    String teamAScore = "";
                    String teamBScore = "";

                    if (!TextUtils.isEmpty(match.p2s_A)) {
                        try {
                            // The two period scores are added together, e.g. p1s_A "12" and p2s_A
                            // "9" give "21". If either value is not an integer (including an empty
                            // first period), the exception falls back to the second-period value
                            // alone.
                            teamAScore = String.valueOf(Integer.valueOf(match.p1s_A) + Integer.valueOf(match.p2s_A));
                        } catch (Exception ex) {
                            teamAScore = match.p2s_A;
                        }

                    }
                    if (!TextUtils.isEmpty(match.p2s_B)) {
                        try {
                            teamBScore = String.valueOf(Integer.valueOf(match.p1s_B) + Integer.valueOf(match.p2s_B));
                        } catch (Exception ex) {
                            teamBScore = match.p2s_B;
                        }
                    }

                    if (!mIsArabic) {
                        holder.score.setText(teamAScore + SCORE_DASH + teamBScore);
                    } else {
                        holder.score.setText(teamBScore + SCORE_DASH + teamAScore);
                    }
                }
            }

            holder.score.setVisibility(View.VISIBLE);
        }
        // This is a separate if, not part of the chain above. Its else therefore hides the
        // penalties for every status other than Played, including Fixture and Playing.
        if (match.status.equalsIgnoreCase(PLAYED)) {
            holder.hour.setVisibility(View.INVISIBLE);
            holder.score.setVisibility(View.VISIBLE);
            // The final score is written only when at least one side has a value. Otherwise the
            // score text is left as it was.
            if (!TextUtils.isEmpty(match.fs_A) || !TextUtils.isEmpty(match.fs_B)) {
                if (!mIsArabic) {
                    holder.score.setText(match.fs_A + SCORE_DASH + match.fs_B);
                } else {
                    holder.score.setText(match.fs_B + SCORE_DASH + match.fs_A);
                }
            }
            if (TextUtils.isEmpty(match.pen_A) && TextUtils.isEmpty(match.pen_B)) {
                holder.penalties.setVisibility(View.INVISIBLE);
            } else {
                if (!mIsArabic) {
                    // Penalties are shown in brackets, e.g. "(4 - 3)".
                    holder.penalties.setText(OPEN_BRACKET + match.pen_A + SCORE_DASH + match.pen_B + CLOSE_BRACKET);
                } else {
                    holder.penalties.setText(OPEN_BRACKET + match.pen_B + SCORE_DASH + match.pen_A + CLOSE_BRACKET);
                }
                holder.penalties.setVisibility(View.VISIBLE);
            }

        } else {
            holder.penalties.setVisibility(View.INVISIBLE);
        }
        // Only live scores take the live colour. All other statuses reset the colour to white,
        // because the row view may be recycled from a live row.
        if (match.status.equalsIgnoreCase(PLAYING)) {
            holder.score.setTextColor(colorLive);
        } else {
            holder.score.setTextColor(Color.WHITE);
        }

        if (!mIsArabic) {
            holder.teamHome.setText(match.team_A_name);
            holder.teamAway.setText(match.team_B_name);
            holder.imageHome.setUrl(match.getTeamALogo());
            holder.imageAway.setUrl(match.getTeamBLogo());
        } else {
            holder.teamHome.setText(match.team_B_name);
            holder.teamAway.setText(match.team_A_name);
            holder.imageHome.setUrl(match.getTeamBLogo());
            holder.imageAway.setUrl(match.getTeamALogo());
        }
        CheckableEvenRelativeLayout checkableEvenRelativeLayout = (CheckableEvenRelativeLayout) view;
        // Rows alternate styling by position: 0, 2, 4 count as even.
        checkableEvenRelativeLayout.setEven(position % 2 == 0);

        return view;
    }
}
