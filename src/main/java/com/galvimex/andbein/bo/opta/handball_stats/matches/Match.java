/*
 * Holds a flat summary of one handball match: status, date, time, venue, round, group and match
 * day, plus each side's name, short name, ID, score and penalty score, and a HasDetails flag.
 * Unlike MatchDetail, it keeps team data in prefixed scalar fields rather than nested objects. It
 * is built from a JSON object. writeToParcel and the Parcel constructor carry it between Android
 * components by writing and reading every field positionally in one fixed order.
 */
package com.galvimex.andbein.bo.opta.handball_stats.matches;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Match implements Parcelable {

    /**
     * JSON keys used by the JSON constructor; their declaration order has no effect, and only
     * writeToParcel's order defines the Parcel layout.
     */
    private static final String STATUS            = "Status";

    private static final String TEAM1NAME         = "Team1Name";

    private static final String GROUP             = "Group";

    private static final String TEAM1ID           = "Team1ID";

    private static final String VENUE             = "Venue";
    
    private static final String TEAM2PENALTYSCORE       = "Team2PenaltyScore";

    private static final String HASDETAILS        = "HasDetails";

    private static final String TIME              = "Time";

    private static final String TEAM1PENALTYSCORE       = "Team1PenaltyScore";

    private static final String TEAM2NAME         = "Team2Name";

    private static final String DATE              = "Date";

    private static final String TEAM1SCORE        = "Team1Score";

    private static final String MATCHID           = "MatchID";

    private static final String TEAM1SHORTNAME    = "Team1ShortName";

    private static final String ROUND             = "Round";

    private static final String TEAM2SCORE        = "Team2Score";

    private static final String IDEN              = "ID";

    private static final String MATCHDAY          = "MatchDay";

    private static final String TEAM2ID           = "Team2ID";

    private static final String TEAM2SHORTNAME    = "Team2ShortName";

    public final String Status;

    public final String Team1Name;

    public final String Group;

    public final int Team1ID;

    public final String Venue;

    public final int Team2PenaltyScore;

    public final boolean HasDetails;

    public final String Time;

    public final int Team1PenaltyScore;

    public final String Team2Name;

    public final String Date;

    public final int Team1Score;

    public final int MatchID;

    public final String Team1ShortName;

    public final String Round;

    public final int Team2Score;

    public final long ID;

    public final int MatchDay;

    public final int Team2ID;

    public final String Team2ShortName;
    
    /**
     * Numeric fields default to -1 and HasDetails to false when a key is missing or its value
     * can't be converted, so a score of -1 means no value rather than a real score; for example,
     * an object without Team2PenaltyScore leaves that field at -1.
     */
    public Match(JSONObject json) {
        Status = json.optString(STATUS);
        Team1Name = json.optString(TEAM1NAME);
        Group = json.optString(GROUP);
        Team1ID = json.optInt(TEAM1ID, -1);
        Venue = json.optString(VENUE);
        Team2PenaltyScore = json.optInt(TEAM2PENALTYSCORE, -1);
        HasDetails = json.optBoolean(HASDETAILS, false);
        Time = json.optString(TIME);
        Team1PenaltyScore = json.optInt(TEAM1PENALTYSCORE, -1);
        Team2Name = json.optString(TEAM2NAME);
        Date = json.optString(DATE);
        Team1Score = json.optInt(TEAM1SCORE, -1);
        MatchID = json.optInt(MATCHID, -1);
        Team1ShortName = json.optString(TEAM1SHORTNAME);
        Round = json.optString(ROUND);
        Team2Score = json.optInt(TEAM2SCORE, -1);
        // ID is read as a long while Team1ID, Team2ID and MatchID are ints, and the Parcel methods
        // keep the same widths.
        ID = json.optLong(IDEN, -1);
        MatchDay = json.optInt(MATCHDAY, -1);
        Team2ID = json.optInt(TEAM2ID, -1);
        Team2ShortName =  json.optString(TEAM2SHORTNAME);
    }
    
    public Match(Parcel in) {
        Status = in.readString();
        Team1Name = in.readString();
        Group = in.readString();
        Team1ID = in.readInt();
        Venue = in.readString();
        Team2PenaltyScore = in.readInt();
        // The flag travels as a single byte: writeToParcel sends 1 for true and 0 for false, and
        // any other byte reads back as false.
        HasDetails = in.readByte() == 1;
        Time = in.readString();
        Team1PenaltyScore = in.readInt();
        Team2Name = in.readString();
        Date = in.readString();
        Team1Score = in.readInt();
        MatchID = in.readInt();
        Team1ShortName = in.readString();
        Round = in.readString();
        Team2Score = in.readInt();
        ID = in.readLong();
        MatchDay = in.readInt();
        Team2ID = in.readInt();
        Team2ShortName = in.readString();
    }    

    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeString(Team1Name);
        dest.writeString(Group);
        dest.writeInt(Team1ID);
        dest.writeString(Venue);
        dest.writeInt(Team2PenaltyScore);
        dest.writeByte((byte) (HasDetails ? 1 : 0));
        dest.writeString(Time);
        dest.writeInt(Team1PenaltyScore);
        dest.writeString(Team2Name);
        dest.writeString(Date);
        dest.writeInt(Team1Score);
        dest.writeInt(MatchID);
        dest.writeString(Team1ShortName);
        dest.writeString(Round);
        dest.writeInt(Team2Score);
        dest.writeLong(ID);
        dest.writeInt(MatchDay);
        dest.writeInt(Team2ID);
        dest.writeString(Team2ShortName);
    }

}
