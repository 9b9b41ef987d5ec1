/*
 * Parses one match document into an attribute block, match info, per-team data and a list of typed
 * stats, and carries them through a Parcel. Lookup helpers then search these parts.
 * getMatchDayName turns the match-info round type into a localized heading, getVenue and getCity
 * read named stats, and the side helpers pick the home or away TeamData. getMatchDayName needs
 * matchInfo and its attributes to be present.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.andbein.master.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchData implements Parcelable {

    private static final String ATTRIBUTES = "@attributes";
    private static final String MATCHINFO = "MatchInfo";
    private static final String TEAMDATA = "TeamData";
    private static final String STAT = "Stat";

    /**
     * Round type labels as they appear in the feed; getMatchDayName compares them ignoring case.
     */
    public static final String RD_AND_4TH_PLACE = "3rd and 4th Place";
    public static final String QUARTER_FINALS = "Quarter-Finals";
    public static final String QUALIFIER_ROUND = "Qualifier Round";
    public static final String SEMI_FINALS = "Semi-Finals";
    public static final String ROUND_OF_32 = "Round of 32";
    public static final String ROUND_OF_16 = "Round of 16";
    public static final String PLAY_OFFS = "Play-Offs";
    public static final String FINAL = "Final";
    public static final String ROUND = "Round";
    /**
     * HOME and AWAY are matched against TeamData side values, and VENUE and CITY against Stat type
     * values.
     */
    public static final String HOME = "Home";
    public static final String AWAY = "Away";
    public static final String VENUE = "Venue";
    public static final String CITY = "City";

    public final MatchDataAttributes attributes;
    public final MatchInfo matchInfo;
    public final ArrayList<TeamData> teamData;
    public final ArrayList<Stat> stat;

    public MatchData(JSONObject json) {

        // Missing "TeamData" or "Stat" arrays give empty lists, while a missing "@attributes" or
        // "MatchInfo" object leaves that field null.
        this.teamData = new ArrayList<TeamData>();
        JSONArray teamDataArray = json.optJSONArray(TEAMDATA);
        if (teamDataArray != null) {
            for (int indexteamData = 0; indexteamData < teamDataArray
                    .length(); indexteamData++) {
                this.teamData.add(new TeamData(teamDataArray
                        .optJSONObject(indexteamData)));
            }
        }
        this.stat = new ArrayList<Stat>();
        JSONArray statArray = json.optJSONArray(STAT);
        if (statArray != null) {
            for (int indexstat = 0; indexstat < statArray.length(); indexstat++) {
                this.stat.add(new Stat(statArray.optJSONObject(indexstat)));
            }
        }
        JSONObject jsonAttributes = json
                .optJSONObject(ATTRIBUTES);
        this.attributes = (jsonAttributes != null ? new MatchDataAttributes(
                jsonAttributes) : null);
        JSONObject jsonmatchInfo = json.optJSONObject(MATCHINFO);
        this.matchInfo = (jsonmatchInfo != null ? new MatchInfo(jsonmatchInfo)
                : null);
    }

    /**
     * Order must mirror writeToParcel: team data list, stat list, attributes, then match info.
     * Nested parcelables that were null on write come back null.
     */
    public MatchData(Parcel in) {
        teamData = new ArrayList<TeamData>();
        in.readList(teamData, TeamData.class.getClassLoader());
        stat = new ArrayList<Stat>();
        in.readList(stat, Stat.class.getClassLoader());
        attributes = in.readParcelable(MatchDataAttributes.class
                .getClassLoader());
        matchInfo = in
                .readParcelable(MatchInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<MatchData> CREATOR = new Parcelable.Creator<MatchData>() {
        public MatchData createFromParcel(Parcel in) {
            return new MatchData(in);
        }

        public MatchData[] newArray(int size) {
            return new MatchData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(teamData);
        dest.writeList(stat);
        dest.writeParcelable(attributes, 0);
        dest.writeParcelable(matchInfo, 0);
    }

    /**
     * Picks a heading from RoundType. An empty RoundType gives the day label plus MatchDay, so
     * MatchDay 5 gives the day label followed by " 5". "Round" gives the group label and GroupName
     * when a group is set, otherwise the round label and RoundNumber. Each named knockout or
     * qualifier type maps to its own string.
     */
    public String getMatchDayName(Context mContext) {
        String gameInfo = matchInfo.attributes.RoundType;
        // TextUtils.isEmpty treats null and empty alike, so a null RoundType also takes the
        // match-day branch.
        if (TextUtils.isEmpty(matchInfo.attributes.RoundType)) {
            gameInfo = mContext.getString(R.string.results_day) + " "
                    + matchInfo.attributes.MatchDay;
        } else if (matchInfo.attributes.RoundType
                .equalsIgnoreCase(MatchData.QUALIFIER_ROUND)) {
            gameInfo = mContext.getString(R.string.results_qualifier_round);
        } else if (matchInfo.attributes.RoundType
                .equalsIgnoreCase(MatchData.ROUND)) {
            if (TextUtils.isEmpty(matchInfo.attributes.GroupName)) {
                gameInfo = mContext.getString(R.string.results_round) + " "
                        + matchInfo.attributes.RoundNumber;
            } else {
                gameInfo = mContext.getString(R.string.standings_group) + " "
                        + matchInfo.attributes.GroupName;
            }
        } else if (matchInfo.attributes.RoundType
                .equalsIgnoreCase(MatchData.PLAY_OFFS)) {
            gameInfo = mContext.getString(R.string.results_play_offs);
        } else if (matchInfo.attributes.RoundType
                .equalsIgnoreCase(MatchData.ROUND_OF_16)) {
            gameInfo = mContext.getString(R.string.results_round_of_16);
        } else if (matchInfo.attributes.RoundType
                .equalsIgnoreCase(MatchData.ROUND_OF_32)) {
            gameInfo = mContext.getString(R.string.results_round_of_32);
        } else if (matchInfo.attributes.RoundType
                .equalsIgnoreCase(MatchData.RD_AND_4TH_PLACE)) {
            gameInfo = mContext.getString(R.string.results_third_place);
        } else if (matchInfo.attributes.RoundType
                .equalsIgnoreCase(MatchData.SEMI_FINALS)) {
            gameInfo = mContext.getString(R.string.results_semi_finals);
        } else if (matchInfo.attributes.RoundType
                .equalsIgnoreCase(MatchData.QUARTER_FINALS)) {
            gameInfo = mContext.getString(R.string.results_quarter_finals);
        } else if (matchInfo.attributes.RoundType
                .equalsIgnoreCase(MatchData.FINAL)) {
            gameInfo = mContext.getString(R.string.results_final);
        }
        // When no branch matched, gameInfo still holds the raw RoundType assigned at the start.
        return gameInfo;
    }

    /**
     * Venue text comes from the stat typed "Venue", or null if the feed has none.
     */
    public String getVenue() {
        return getStatForKey(MatchData.VENUE);
    }

    public String getCity() {
        return getStatForKey(MatchData.CITY);
    }

    /**
     * Returns the value of the first stat whose type equals key ignoring case, or null when none
     * does.
     */
    public String getStatForKey(String key) {
        for (Stat stat : stat) {
            if (stat.type.equalsIgnoreCase(key)) {
                return stat.value;
            }
        }
        return null;
    }

    /**
     * Returns the first TeamData whose side is "Home" ignoring case, or null; list order decides
     * when several match.
     */
    public TeamData getHomeTeamData() {
        for (TeamData teamData : teamData) {
            if (teamData.side.equalsIgnoreCase(MatchData.HOME)) {
                return teamData;
            }
        }
        return null;
    }

    /**
     * Mirror of getHomeTeamData for the "Away" side.
     */
    public TeamData getAwayTeamData() {
        for (TeamData teamData : teamData) {
            if (teamData.side.equalsIgnoreCase(MatchData.AWAY)) {
                return teamData;
            }
        }
        return null;
    }
}
