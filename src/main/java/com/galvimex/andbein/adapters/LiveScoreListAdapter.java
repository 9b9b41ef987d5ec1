/*
 * Feeds an expandable list of match results in which each group is one competition's Results and
 * each child is one match Result from that group's result list. Group rows take their title from
 * the matching league in AppSettings.LEAGUES, or from the feed's competition name if no league
 * matches. Child rows show a status badge, an optional kick-off hour, a date for matches that are
 * not under way, both teams with logos, and a score. The GMT date parsers set up in the
 * constructor are shared by every child row. An Arabic locale swaps home and away sides.
 */
package com.galvimex.andbein.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class LiveScoreListAdapter extends BaseExpandableListAdapter {

    /**
     * Read once in the constructor, so a language change only takes effect in a new adapter.
     */
    protected boolean mIsArabic = false;
    /**
     * Held by reference, so changes the caller makes to this list appear after the list view
     * refreshes.
     */
    protected ArrayList<Results> mData;
    protected Context mContext;

    protected int colorLive;

    public static final String SPACE = "  ";
    public static final String SLASH = "/";

    /**
     * Compared with each match's match_status to choose the status badge, the date display and the
     * score colour.
     */
    public static final String LIVE = "LIVE";
    public static final String FULL = "FULL";
    public static final String PREMATCH = "PRE-MATCH";
    public static final String POSTPONED = "POSTPONED";
    public static final String ABANDONED = "ABANDONED";
    public static final String HALFTIME = "HALF-TIME";

    public static final String SCORE_DASH = " - ";

    public SimpleDateFormat mInputDateFormat;
    public DateFormat mDateDisplay;
    public SimpleDateFormat mInputHourFormat;
    public DateFormat mHourDisplay;
    /**
     * Only the value 2 turns on the kick-off hour in child rows.
     */
    public int mType;

    public LiveScoreListAdapter(Context context, ArrayList<Results> results, int type) {
        mData = results;
        mIsArabic = ActivityHelper.isArabic(context);
        mContext = context;

        this.colorLive = context.getResources().getColor(R.color.results_score_live);

        // Feed dates like 20140315 are read and displayed as GMT, so the displayed day matches the
        // feed's whatever the device time zone.
        this.mInputDateFormat = new SimpleDateFormat("yyyyMMdd");
        this.mInputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        this.mDateDisplay = new SimpleDateFormat(context.getString(R.string.fmc_date_format_history_matches));
        this.mDateDisplay.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Kick-off times are read as GMT, while mHourDisplay keeps the device time zone, so the
        // displayed hour is converted to local time.
        this.mInputHourFormat = new SimpleDateFormat("HH:mm");
        this.mInputHourFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.mHourDisplay = new SimpleDateFormat("HH:mm");
        mType = type;
    }

    /**
     * Returns 0 instead of failing when mData is null.
     */
    @Override
    public int getGroupCount() {
        int size = 0;
        try {
            size = mData.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Returns 0 when the group has no result list or the position is out of range, because the
     * exception is caught.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int size = 0;
        try {
            size = mData.get(groupPosition).result.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData != null ? mData.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData != null && mData.get(groupPosition) != null && mData.get(groupPosition).result != null ? mData.get(groupPosition).result
                .get(childPosition)
                : null;
    }

    /**
     * Ids are always 0 and hasStableIds is false, so the list view cannot use ids to track rows
     * across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_results_date_phone, parent, false);
        }
        TextView leagueTitle = (TextView) convertView.findViewById(R.id.date);
        Results results = (Results) getGroup(groupPosition);
        // The title is cleared first because a recycled group view may still show another
        // competition's name.
        if (results != null) {
            // The last league whose Opta id matches comp_id sets the title; no match leaves it
            // empty.
            leagueTitle.setText("");
            for (AppSettings.LEAGUES leagues : AppSettings.LEAGUES.values()) {
                if (results.attributes.comp_id == leagues.getOptaId(mContext)) {
                    leagueTitle.setText(leagues.getName(mContext));
                }
            }
            // Falls back to the feed's own competition name when no known league matched.
            if (leagueTitle.getText() == null || TextUtils.isEmpty(leagueTitle.getText().toString())) {
                ((TextView) convertView.findViewById(R.id.date)).setText(results.attributes.comp_name);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated once and the found views are cached in a ViewHolder tag.
        // Recycled rows keep their earlier texts and visibilities, so every branch below sets
        // visibility explicitly.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getChildLayoutId(), parent, false);

            holder = new ViewHolder();
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.hour = (TextView) convertView.findViewById(R.id.hour);
            holder.minute = (TextView) convertView.findViewById(R.id.minute);
            holder.imageAway = (AsyncImageView) convertView.findViewById(R.id.image2);
            holder.imageHome = (AsyncImageView) convertView.findViewById(R.id.image1);
            holder.teamHome = (TextView) convertView.findViewById(R.id.team1);
            holder.teamAway = (TextView) convertView.findViewById(R.id.team2);
            holder.score = (TextView) convertView.findViewById(R.id.score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Result result = (Result) getChild(groupPosition, childPosition);
        // Half-time and live matches get a visible badge; every other status hides it.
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
            if (result.resultsAttributes != null && !TextUtils.isEmpty(result.resultsAttributes.ko_time)) {
                holder.hour.setText(result.resultsAttributes.ko_time);
                holder.hour.setVisibility(View.VISIBLE);
                try {
                    // The parsed time alone is milliseconds from the epoch, for example 19:45 GMT
                    // is 71,100,000 ms. Adding the GMT midnight of the feed date gives the real
                    // kick-off instant, and in a device zone three hours ahead of GMT it displays
                    // as 22:45.
                    Date ready = mInputHourFormat.parse(result.resultsAttributes.ko_time);
                    if (!TextUtils.isEmpty(result.resultsAttributes.date)) {
                        ready = new Date(mInputDateFormat.parse(result.resultsAttributes.date).getTime() + ready.getTime());
                    }
                    String hour = mHourDisplay.format(ready);
                    holder.hour.setText(hour);
                } catch (ParseException e) {
                    holder.hour.setVisibility(View.GONE);
                }
            } else {
                holder.hour.setVisibility(View.GONE);
            }
        } else {
            holder.hour.setVisibility(View.GONE);
        }
        // Finished, pending or cancelled matches show their date in the minute view; a null
        // resultsAttributes hides it.
        if (result.attributes != null && result.resultsAttributes != null
                && (result.attributes.match_status.equals(PREMATCH) || result.attributes.match_status.equals(POSTPONED)
                        || result.attributes.match_status.equals(ABANDONED) || result.attributes.match_status.equals(FULL))) {
            holder.minute.setVisibility(View.VISIBLE);
            try {
                Date ready = mInputDateFormat.parse(result.resultsAttributes.date);
                String date = mDateDisplay.format(ready);
                holder.minute.setText(date);
            } catch (ParseException e) {
                holder.minute.setVisibility(View.GONE);
            }
        } else {
            holder.minute.setVisibility(View.GONE);
        }
        // In Arabic the away team goes into the home-side views (image1, team1) and the home team
        // into the away-side views, mirroring the row.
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
        // The score is built in the same side order as the teams, so each number sits beside its
        // team: home 2 and away 1 gives "2 - 1", or "1 - 2" in Arabic.
        String score = "";
        if (!mIsArabic) {
            score += result.home_team.score;
            score += SCORE_DASH;
            score += result.away_team.score;
        } else {
            score += result.away_team.score;
            score += SCORE_DASH;
            score += result.home_team.score;
        }
        // Real scores appear only for live, half-time and full-time matches. Live and half-time
        // scores use the live colour and full-time scores use white; other statuses show just the
        // dash in white.
        if (result.attributes != null && (result.attributes.match_status.equals(LIVE) || result.attributes.match_status.equals(FULL)
                || result.attributes.match_status.equals(HALFTIME))) {
            holder.score.setText(score);
            if (!result.attributes.match_status.equalsIgnoreCase(FULL)) {
                holder.score.setTextColor(this.colorLive);
            } else {
                holder.score.setTextColor(Color.WHITE);
            }
        } else {
            holder.score.setText(SCORE_DASH);
            holder.score.setTextColor(Color.WHITE);
        }
        ((CheckableEvenRelativeLayout) convertView).setEven(childPosition % 2 == 0);
        return convertView;
    }

    /**
     * The tablet flag comes from a boolean resource and is only read when a new child view is
     * inflated.
     */
    protected int getChildLayoutId() {
        final boolean is_tablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        return is_tablet ? R.layout.item_home_match_center_results_tablet : R.layout.item_home_match_center_results_phone;
    }

    /**
     * Child rows can be selected only when the match-center resource flag is true.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return mContext.getResources().getBoolean(R.bool.is_match_center_enable);
    }

    /**
     * Cached child views; image1 and team1 are the home-side views and image2 and team2 the away
     * side, before the Arabic swap.
     */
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
}
