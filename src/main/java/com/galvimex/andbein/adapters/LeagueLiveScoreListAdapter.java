/*
 * Binds a list of football match results to rows that show both teams and their logos, the score,
 * a live or half-time badge, a kick-off hour and a match date. What each row shows depends on its
 * match status string: the score appears only for live, half-time or finished matches, and the
 * date only for pre-match, postponed, abandoned or finished ones. In Arabic, home and away are
 * swapped in the same way for logos, names and score. Rows are recycled with a cached ViewHolder,
 * so every branch sets visibility and color explicitly.
 */
package com.galvimex.andbein.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.bo.opta.f26.Result;
import com.galvimex.andbein.bo.opta.f26.Results;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class LeagueLiveScoreListAdapter extends BaseAdapter {

    /**
     * Status values are compared with case-sensitive equals against
     * result.attributes.match_status.
     */
    public static final String PREMATCH = "PRE-MATCH";
    public static final String POSTPONED = "POSTPONED";
    public static final String HALFTIME = "HALF-TIME";
    public static final String FULL = "FULL";
    public static final String ABANDONED = "ABANDONED";
    public static final String LIVE = "LIVE";
    /**
     * Also shown on its own, without numbers, when a match has no score to display.
     */
    public static final String SCORE_DASH = " - ";

    public SimpleDateFormat mInputDateFormat;
    public DateFormat mDateDisplay;
    public SimpleDateFormat mInputHourFormat;
    public DateFormat mHourDisplay;

    protected Results mData;
    protected Context mContext;
    /**
     * Compared in isEnabled to decide whether rows can be clicked.
     */
    protected int mRibbonId;

    // options
    protected boolean mIsArabic = false;
    /**
     * Resolved once in the constructor and used for both live and half-time scores.
     */
    protected int colorLive;

    /**
     * Only the value 2 turns on the kick-off hour; any other value hides it.
     */
    public int mType;

    public LeagueLiveScoreListAdapter(Context context, int ribbonId, Results data, int type) {
        super();
        mRibbonId = ribbonId;
        mData = data;
        mIsArabic = ActivityHelper.isArabic(context);
        mContext = context;
        colorLive = context.getResources().getColor(R.color.results_score_live);

        // Feed dates like 20150131 and hours like 19:45 are read as GMT, while the display formats
        // use the device time zone, so shown hours are converted to local time; dates are shown as given.
        mInputDateFormat = new SimpleDateFormat("yyyyMMdd");
        mInputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mDateDisplay = new SimpleDateFormat(context.getString(R.string.fmc_date_format_history_matches));
        mDateDisplay.setTimeZone(TimeZone.getTimeZone("GMT"));

        mInputHourFormat = new SimpleDateFormat("HH:mm");
        mInputHourFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mHourDisplay = new SimpleDateFormat("HH:mm");

        mType = type;
    }

    @Override
    public int getCount() {
        // A null data object or null result list is caught and reported as zero rows.
        int size = 0;

        try {
            size = mData.result.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the list is missing or the position is out of
        // range.
        Result item = null;

        try {
            item = mData.result.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means a fresh row, which is inflated and gets its child views cached in the
        // tag; otherwise the cached holder is reused.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(getlayoutId(), parent, false);
            holder = new ViewHolder();

            holder.status = (TextView) view.findViewById(R.id.status);
            holder.hour = (TextView) view.findViewById(R.id.hour);
            holder.minute = (TextView) view.findViewById(R.id.minute);
            holder.imageAway = (AsyncImageView) view.findViewById(R.id.image2);
            holder.imageHome = (AsyncImageView) view.findViewById(R.id.image1);
            holder.teamHome = (TextView) view.findViewById(R.id.team1);
            holder.teamAway = (TextView) view.findViewById(R.id.team2);
            holder.score = (TextView) view.findViewById(R.id.score);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Result result = (Result) getItem(position);
        // Half-time and live both show the status badge, each with its own text; every other
        // status hides it.
        if (result.attributes != null && result.attributes.match_status.equals(HALFTIME)) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(mContext.getString(R.string.time_half_time));
        } else if (result.attributes != null && result.attributes.match_status.equals(LIVE)) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(mContext.getString(R.string.lsm_lives));
        } else {
            holder.status.setVisibility(View.GONE);
        }

        if (mType == 2) {
            // Example: date 20150131 with ko_time 19:45 parses to GMT midnight plus 19 h 45 min,
            // which a device at GMT+1 displays as 20:45.
            if (result.resultsAttributes != null && !TextUtils.isEmpty(result.resultsAttributes.ko_time)) {
                holder.hour.setText(result.resultsAttributes.ko_time);
                holder.hour.setVisibility(View.VISIBLE);
                try {
                    // On a parse failure the hour is hidden, rather than left showing the raw text
                    // set just above.
                    Date date = mInputHourFormat.parse(result.resultsAttributes.ko_time);
                    if (!TextUtils.isEmpty(result.resultsAttributes.date)) {
                        // Adding the match day before formatting applies the local offset for that
                        // date, including daylight saving; without a date, the offset of the epoch
                        // day is used.
                        date = new Date(mInputDateFormat.parse(result.resultsAttributes.date).getTime() + date.getTime());
                    }
                    String dateStr = mHourDisplay.format(date);
                    holder.hour.setText(dateStr);
                } catch (ParseException parseException) {
                    holder.hour.setVisibility(View.GONE);
                }

            } else {
                holder.hour.setVisibility(View.GONE);
            }
        } else {
            holder.hour.setVisibility(View.GONE);
        }

        // Any exception while reading or parsing the date, including missing results attributes,
        // hides the date line.
        if (result.attributes != null
                && (result.attributes.match_status.equals(PREMATCH)
                || result.attributes.match_status.equals(POSTPONED)
                || result.attributes.match_status.equals(ABANDONED)
                || result.attributes.match_status.equals(FULL))) {
            holder.minute.setVisibility(View.VISIBLE);
            try {
                Date date = mInputDateFormat.parse(result.resultsAttributes.date);
                String dateStr = mDateDisplay.format(date);
                holder.minute.setText(dateStr);

            } catch (Exception parseException) {
                holder.minute.setVisibility(View.GONE);
            }

        } else {
            holder.minute.setVisibility(View.GONE);
        }

        // In Arabic the away team goes into the first slot and the home team into the second.
        if (!mIsArabic) {
            holder.imageHome.setUrl(result.home_team.getTeamLogoUrl());
            holder.imageAway.setUrl(result.away_team.getTeamLogoUrl());
            holder.teamHome.setText(result.home_team.team_name);
            holder.teamAway.setText(result.away_team.team_name);
        } else {
            holder.imageHome.setUrl(result.away_team.getTeamLogoUrl());
            holder.imageAway.setUrl(result.home_team.getTeamLogoUrl());
            holder.teamHome.setText(result.away_team.team_name);
            holder.teamAway.setText(result.home_team.team_name);
        }

        // score
        String score = "";
        // The score follows the same swap so each number stays beside its team: home 2 and away 1
        // reads 2 - 1, or 1 - 2 in Arabic.
        if (!mIsArabic) {
            score += result.home_team.score;
            score += SCORE_DASH;
            score += result.away_team.score;
        } else {
            score += result.away_team.score;
            score += SCORE_DASH;
            score += result.home_team.score;
        }

        // Live and half-time scores use the live color and finished ones white; the color is set
        // on every bind because rows are recycled.
        if (result.attributes != null
                && (result.attributes.match_status.equals(LIVE)
                || result.attributes.match_status.equals(FULL)
                || result.attributes.match_status.equals(HALFTIME))) {
            holder.score.setText(score);
            if (!result.attributes.match_status.equalsIgnoreCase(FULL)) {
                holder.score.setTextColor(colorLive);
            } else {
                holder.score.setTextColor(Color.WHITE);
            }
        } else {
            // Other statuses, or a result with no attributes, show only the dash.
            holder.score.setText(SCORE_DASH);
            holder.score.setTextColor(Color.WHITE);
        }

        ((CheckableEvenRelativeLayout) view).setEven(position % 2 == 0);
        // The cast just above requires every row root to be a CheckableEvenRelativeLayout;
        // positions 0, 2, 4 and so on are flagged even for alternating styling.
        return view;
    }

    private int getlayoutId() {
        // Chooses the tablet or phone row layout from a boolean resource each time a row is
        // inflated.
        boolean is_tablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        return is_tablet ? R.layout.item_home_match_center_results_tablet : R.layout.item_home_match_center_results_phone;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled when this adapter was built with that league's ribbon id, and
        // enabled otherwise.
        return mRibbonId != AppSettings.LEAGUES.FOOT_LIGA_SAGRES.getRibbonId();
    }

    public class ViewHolder {
        public TextView status;
        public TextView hour;
        public TextView minute;
        public AsyncImageView imageAway;
        public AsyncImageView imageHome;
        public TextView teamHome;
        public TextView teamAway;
        public TextView score;
    }

    /**
     * Takes the hour before a colon, or from the first two characters when there is no colon:
     * 19:45 and 1945 both give 19; a null or unparsable input gives -1.
     */
    private int getHour(String time) {
        int hour = -1;
        try {
            hour = time.contains(":") ? Integer.parseInt(time.split(":")[0]) : Integer.parseInt(time.substring(0, 2));
        } catch (Exception e) {
        }
        return hour;
    }

}
