/*
 * Binds a list of earlier meetings between teams to rows showing both team names, logos, the
 * score, the venue and a reformatted date. For each row, getItemView first calls assignTeam. That
 * call stores the row's MatchData and two of its TeamData entries in fields, and looks up the
 * matching TeamsTeam entries by reference. getItemView then reads those fields, so assignTeam must
 * run first for the same position. When mIsArabic is set, the two sides are swapped. Rows are
 * recycled through a ViewHolder kept in each row's tag.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.f2.MatchData;
import com.galvimex.andbein.bo.opta.f2.PreviousMeetings;
import com.galvimex.andbein.bo.opta.f2.TeamData;
import com.galvimex.andbein.bo.opta.f2.Teams;
import com.galvimex.andbein.bo.opta.f2.TeamsTeam;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.EvenRelativeLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TabletMatchCenterHistoryAdapter extends BaseAdapter {

    /**
     * Separator placed between the two scores, so scores 2 and 1 render as "2 - 1".
     */
    public static final String SCORE_DASH = " - "; //$NON-NLS-1$

    protected Context mContext;

    protected PreviousMeetings mData;

    protected Teams mTeams;

    /**
     * Parses the raw match date, which must look like "2014-05-10 20:00:00"; a string that does
     * not fit throws ParseException and the row's date is not set.
     */
    protected DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$

    /**
     * Display pattern read from a string resource in the constructor, so the shown date format
     * comes from resources.
     */
    protected DateFormat formatterDisplay;

    /**
     * Scratch state written by assignTeam and read straight after by getItemView; it holds
     * whichever position was bound last, not any particular row.
     */
    protected TeamsTeam team1, team2;

    protected boolean mIsArabic;

    protected MatchData matchData;

    protected TeamData teamData1, teamData2;

    public TabletMatchCenterHistoryAdapter(Context context, PreviousMeetings data, Teams teams) {
        mContext = context;
        mData = data;
        mTeams = teams;

        team1 = null;
        team2 = null;

        // Read once at construction; it decides whether assignTeam takes the match's two team
        // entries in reverse order.
        mIsArabic = ActivityHelper.isArabic(mContext);

        formatterDisplay = new SimpleDateFormat(context.getString(R.string.fmc_date_format_history_matches));
    }

    /**
     * Loads the match at position into matchData and takes its first two TeamData entries,
     * reversed when mIsArabic is set. It then scans every entry of mTeams for a uID equal,
     * ignoring case, to each TeamRef. If several teams share a uID, the last one in the list wins.
     * The match must hold at least two TeamData entries.
     */
    public void assignTeam(int position) {
        matchData = mData.matchData.get(position);

        if (matchData != null) {
            if (!mIsArabic) {
                teamData1 = matchData.teamData.get(0);
                teamData2 = matchData.teamData.get(1);
            } else {
                teamData1 = matchData.teamData.get(1);
                teamData2 = matchData.teamData.get(0);
            }

            String refTeam1 = teamData1.attributes.TeamRef;
            String refTeam2 = teamData2.attributes.TeamRef;

            for (TeamsTeam team : mTeams.team) {
                if (team.attributes.uID.equalsIgnoreCase(refTeam1)) {
                    team1 = team;
                }

                if (team.attributes.uID.equalsIgnoreCase(refTeam2)) {
                    team2 = team;
                }
            }
        }
    }

    public PreviousMeetings getData() {
        return mData;
    }

    public void setData(PreviousMeetings data, Teams teams) {
        mData = data;
        mTeams = teams;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null mData gives an empty list; otherwise each match is one row.
        return mData != null ? mData.matchData.size() : 0;
    }

    @Override
    public MatchData getItem(int position) {
        return mData != null && position < mData.matchData.size() ? mData.matchData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stores itself in the row's tag; a recycled row gets
        // that holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Must run before the bindings below, which read team1, team2, teamData1, teamData2 and
        // matchData.
        assignTeam(position);

        // Names, logos and score are set only when both teams were found in mTeams.
        if (team1 != null && team2 != null) {
            holder.teamHome.setText(team1.value);
            holder.teamAway.setText(team2.value);

            holder.imageHome.setUrl(team1.getTeamLogoUrl());
            holder.imageAway.setUrl(team2.getTeamLogoUrl());

            // Built by concatenation, so home score 3 and away score 0 give "3 - 0".
            String score = ""; //$NON-NLS-1$
            score += teamData1.attributes.Score;
            score += SCORE_DASH;
            score += teamData2.attributes.Score;

            holder.score.setText(score);
        }

        if (matchData != null) {
            if (matchData.matchInfo != null) {
                holder.stadium.setText(matchData.matchInfo.venue.value);

                String date = null;

                // A value such as "2014-05-10 20:00:00" is parsed and then re-formatted with the
                // resource pattern. On ParseException the trace is printed, date stays null and
                // the date view is not touched.
                try {
                    Date dateObject = formatter.parse(matchData.matchInfo.Date);
                    date = formatterDisplay.format(dateObject);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (date != null) {
                    holder.date.setText(date);
                }
            }
        }

        // Positions 0, 2, 4 are flagged even and 1, 3, 5 odd, so the row layout can alternate its
        // look.
        holder.root.setEven(position % 2 == 0);

        return convertView;
    }

    /**
     * Subclasses may override this to supply another row layout; it must carry the same view ids
     * that ViewHolder looks up.
     */
    protected int getLayoutId() {
        return R.layout.item_list_match_center_history_tablet;
    }

    /**
     * Caches the row's child views so the findViewById lookups run only when a row is first
     * inflated.
     */
    public static class ViewHolder {

        public EvenRelativeLayout root;

        public TextView teamHome;

        public TextView teamAway;

        public AsyncImageView imageHome;

        public AsyncImageView imageAway;

        public TextView score;

        public TextView date;

        public TextView stadium;

        ViewHolder(View convertView) {
            root = (EvenRelativeLayout) convertView.findViewById(R.id.root);
            teamHome = (TextView) convertView.findViewById(R.id.team1);
            teamAway = (TextView) convertView.findViewById(R.id.team2);
            imageHome = (AsyncImageView) convertView.findViewById(R.id.image1);
            imageAway = (AsyncImageView) convertView.findViewById(R.id.image2);
            score = (TextView) convertView.findViewById(R.id.score);
            date = (TextView) convertView.findViewById(R.id.date);
            stadium = (TextView) convertView.findViewById(R.id.stadium);
            convertView.setTag(this);
        }

    }
}
