/*
 * Feeds an expandable list of match results for one match day on phones: each group is a MatchDate
 * from mMatchDay.matchDates and its children are that date's Match objects. getGroupView writes
 * the date label, and getChildView fills a cached ViewHolder with score or kick-off hour,
 * penalties, live minute, stadium, team names and logos, then shades the row by its child index.
 * In Arabic, home and away values are swapped in every pair so the row reads right to left.
 * setMatchDay replaces the data and refreshes the list, and subclasses can change the child row
 * through getChildLayoutId.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.bo.opta.f1.Match;
import com.galvimex.andbein.bo.opta.f1.MatchDate;
import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.Utils;

public class PhoneResultsAdapter extends BaseExpandableListAdapter {

    public class ViewHolder {
        public TextView teamHome;
        public TextView teamAway;
        public TextView minutes;
        public TextView score;
        public TextView penalties;
        public TextView hour;
        public TextView stadium;
        public AsyncImageView imageAway;
        public AsyncImageView imageHome;
    }

    /**
     * Set once in the constructor from ActivityHelper.isArabic; it drives every home/away swap in
     * getChildView.
     */
    protected boolean mIsArabic = false;
    protected MatchDay mMatchDay;
    /**
     * Score colour for live matches, read from resources once; other states reset the score to
     * white.
     */
    protected int colorLive;
    protected Context mContext;
    public static final String SCORE_DASH = " - ";
    public static final String DASH = "-";
    public static final String CLOSE_BRACKET = ")";
    public static final String OPEN_BRACKET = "(";
    public static final String QUOTE = "\'";
    /**
     * Compared with the FOOT_LIGA_SAGRES ribbon id to decide whether rows can be selected.
     */
    protected int mRibbonId;

    public PhoneResultsAdapter(Context context, MatchDay matchDay, int ribbonId) {
        if (matchDay != null) {
            mMatchDay = matchDay;
        }
        colorLive = context.getResources().getColor(R.color.results_score_live);
        mIsArabic = ActivityHelper.isArabic(context);
        mContext = context;
        mRibbonId = ribbonId;
    }

    @Override
    public int getGroupCount() {
        // Zero groups when no match day or date list is set, so an empty adapter shows nothing.
        return mMatchDay != null && mMatchDay.matchDates != null ? mMatchDay.matchDates.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int size = 0;
        // Any failure, such as no match day or a bad index, is printed and the group reports zero
        // children.
        try {
            size = mMatchDay.matchDates.get(groupPosition).matchs.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // When out of range or with no data this returns the Integer 0, not a MatchDate.
        if (mMatchDay != null && mMatchDay.matchDates != null && groupPosition < mMatchDay.matchDates.size()) {
            return mMatchDay.matchDates.get(groupPosition);
        }
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object match = null;
        try {
            match = mMatchDay.matchDates.get(groupPosition).matchs.get(childPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return match;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0 and hasStableIds is false, so the list cannot track rows by id across data
        // changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View v, ViewGroup parent) {
        View res;
        // Header views are inflated once and reused; only the date text changes.
        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_results_date_phone, parent, false);
        }
        res = v;
        MatchDate matchDate = (MatchDate) getGroup(groupPosition);
        final TextView text = (TextView) res.findViewById(R.id.date);
        text.setText(matchDate.dateString);
        return res;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup parent) {
        View res;
        ViewHolder vh;
        // A new row caches its views in a ViewHolder tag; a recycled row reads that tag back, so
        // rows passed in are expected to come from this method.
        if (v == null) {
            res = LayoutInflater.from(mContext).inflate(getChildLayoutId(), parent, false);
            vh = new ViewHolder();
            vh.imageAway = (AsyncImageView) res.findViewById(R.id.image2);
            vh.imageHome = (AsyncImageView) res.findViewById(R.id.image1);
            vh.penalties = (TextView) res.findViewById(R.id.penalties);
            vh.stadium = (TextView) res.findViewById(R.id.stadium);
            vh.teamHome = (TextView) res.findViewById(R.id.team1);
            vh.teamAway = (TextView) res.findViewById(R.id.team2);
            vh.score = (TextView) res.findViewById(R.id.score);
            vh.minutes = (TextView) res.findViewById(R.id.minutes);
            vh.hour = (TextView) res.findViewById(R.id.hour);
            res.setTag(vh);
        } else {
            res = v;
            vh = (ViewHolder) v.getTag();
        }
        final Match match = (Match) getChild(groupPosition, childPosition);
        if (match.state == Match.MATCH_STATES.FULLTIME || match.state == Match.MATCH_STATES.LIVE) {
            vh.hour.setVisibility(View.GONE);
            // A value of -1 on either side means no score, shown as a single dash; otherwise home
            // 2, away 1 gives "2 - 1", or "1 - 2" in Arabic.
            if (match.scoreHome != -1 && match.scoreAway != -1) {
                if (!mIsArabic) {
                    vh.score.setText(match.scoreHome + SCORE_DASH + match.scoreAway);
                } else {
                    vh.score.setText(match.scoreAway + SCORE_DASH + match.scoreHome);
                }
            } else {
                vh.score.setText(DASH);
            }
            vh.score.setVisibility(View.VISIBLE);
        } else {
            // Other states show the kick-off time, and the score is INVISIBLE rather than GONE so
            // it keeps its space in the row.
            vh.hour.setVisibility(View.VISIBLE);
            vh.hour.setText(match.timeString);
            vh.score.setVisibility(View.INVISIBLE);
        }
        if (match.state == Match.MATCH_STATES.FULLTIME) {
            // Penalties appear only for full-time matches where either side scored one: home 4,
            // away 3 gives "(4 - 3)", swapped to "(3 - 4)" in Arabic.
            if (match.penaltiesAway > 0 || match.penaltiesHome > 0) {
                if (!mIsArabic) {
                    vh.penalties.setText(OPEN_BRACKET + match.penaltiesHome + SCORE_DASH + match.penaltiesAway + CLOSE_BRACKET);
                } else {
                    vh.penalties.setText(OPEN_BRACKET + match.penaltiesAway + SCORE_DASH + match.penaltiesHome + CLOSE_BRACKET);
                }
                vh.penalties.setVisibility(View.VISIBLE);
            } else {
                vh.penalties.setVisibility(View.INVISIBLE);
            }
        } else {
            vh.penalties.setVisibility(View.INVISIBLE);
        }
        // Live matches colour the score and show the minute, e.g. matchTime 67 gives "67'", while
        // a negative time falls back to the live label; other states reset colour and hide the
        // minute, which matters for recycled rows.
        if (match.state == Match.MATCH_STATES.LIVE) {
            vh.score.setTextColor(colorLive);
            if (match.matchTime >= 0) {
                vh.minutes.setText(Utils.toString(match.matchTime) + QUOTE);
            } else {
                vh.minutes.setText(R.string.results_live);
            }
            vh.minutes.setVisibility(View.VISIBLE);
        } else {
            vh.score.setTextColor(Color.WHITE);
            vh.minutes.setVisibility(View.GONE);
        }
        vh.stadium.setText(match.stadium);
        // Team names and logos follow the same order as the score, so each name stays beside its
        // own goals in both directions.
        if (!mIsArabic) {
            vh.teamHome.setText(match.teamHome.getTeamName());
            vh.teamAway.setText(match.teamAway.getTeamName());
            vh.imageHome.setUrl(match.teamHome.getTeamLogoUrl());
            vh.imageAway.setUrl(match.teamAway.getTeamLogoUrl());
        } else {
            vh.teamHome.setText(match.teamAway.getTeamName());
            vh.teamAway.setText(match.teamHome.getTeamName());
            vh.imageHome.setUrl(match.teamAway.getTeamLogoUrl());
            vh.imageAway.setUrl(match.teamHome.getTeamLogoUrl());
        }

        ((CheckableEvenRelativeLayout) res).setEven(childPosition % 2 == 0 ? true : false);
        return res;
    }

    /**
     * Subclasses may return another child row; it needs every id looked up in getChildView and a
     * CheckableEvenRelativeLayout root.
     */
    protected int getChildLayoutId() {
        return R.layout.item_results_phone;
    }

    public void setMatchDay(MatchDay matchDay) {
        // The new day may be null; the count methods then report zero.
        mMatchDay = matchDay;
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are selectable only when the match-center flag resource is true and the list is not
        // for the FOOT_LIGA_SAGRES ribbon.
        return mContext.getResources().getBoolean(R.bool.is_match_center_enable) &&
                mRibbonId != AppSettings.LEAGUES.FOOT_LIGA_SAGRES.getRibbonId();
    }

}
