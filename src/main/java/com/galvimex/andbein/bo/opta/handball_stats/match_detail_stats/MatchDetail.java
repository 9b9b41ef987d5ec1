/*
 * Holds one handball match's detail record, built either from a JSON object or from a Parcel, and
 * writes itself back to a Parcel so it can pass between Android components. The JSON constructor
 * reads the flat match fields and hands the two nested team objects to Team1 and Team2, which
 * build their own Player and Stats objects, so one call parses the whole tree. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, because Parcel data
 * carries no field names.
 */
package com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchDetail implements Parcelable {

    /**
     * Keys of the incoming JSON object; each constant is passed to the matching opt call in the
     * JSON constructor.
     */
    private static final String MAINREFEREE      = "MainReferee";

    private static final String SECONDS          = "Seconds";

    private static final String MATCHID            = "MatchID";

    private static final String MINUTES            = "Minutes";

    private static final String ROUND              = "Round";

    private static final String STATUS             = "Status";

    private static final String TEAM1              = "Team1";

    private static final String TEAM2              = "Team2";

    private static final String TIME               = "Time";

    private static final String VENUE              = "Venue";

    private static final String DATE               = "Date";

    private static final String GROUP              = "Group";

    private static final String MATCHDAY           = "MatchDay";

    public final String MainReferee;
    
    public final int Seconds;
    
    public final int MatchID;
    
    public final int Minutes;
    
    public final String Round;
    
    public final String Status;

    public final Team1 team1;
    
    public final Team2 team2;
    
    public final String Time;
    
    public final String Venue;
    
    public final String Date;
    
    public final String Group;
    
    public final int MatchDay;
    
    /**
     * Missing or non-numeric integer keys fall back to -1, so callers must treat -1 as absent for
     * MatchDay, Seconds, Minutes and MatchID; missing string keys take optString's default instead
     * of throwing.
     */
    public MatchDetail(JSONObject json) {
        MainReferee = json.optString(MAINREFEREE);
        Round = json.optString(ROUND);
        Group = json.optString(GROUP);
        MatchDay = json.optInt(MATCHDAY, -1);
        Status = json.optString(STATUS);
        Time = json.optString(TIME);
        Venue = json.optString(VENUE);
        Date = json.optString(DATE);
        Seconds = json.optInt(SECONDS, -1);
        Minutes = json.optInt(MINUTES, -1);
        JSONObject jsonteam1 = json.optJSONObject(TEAM1);
        // A missing or non-object Team1 entry leaves team1 null instead of failing, so anything
        // reading team1 or team2 must check for null.
        team1 = jsonteam1 != null ? new Team1(jsonteam1) : null;
        JSONObject jsonteam2 = json.optJSONObject(TEAM2);
        team2 = jsonteam2 != null ? new Team2(jsonteam2) : null;
        MatchID = json.optInt(MATCHID, -1);
    }
    
    public MatchDetail(Parcel in) {
        MainReferee = in.readString();
        Round = in.readString();
        Group = in.readString();
        MatchDay = in.readInt();
        Status = in.readString();
        Time = in.readString();
        Venue = in.readString();
        Date = in.readString();
        Seconds = in.readInt();
        Minutes = in.readInt();
        // readParcelable reads the class name stored by writeParcelable and rebuilds the object
        // with Team1's loader; a null written on the other side comes back as null.
        team1 = in.readParcelable(Team1.class.getClassLoader());
        team2 = in.readParcelable(Team2.class.getClassLoader());
        MatchID = in.readInt();
    }
    
    public static final Creator<MatchDetail> CREATOR = new Creator<MatchDetail>() {
        @Override
        public MatchDetail createFromParcel(Parcel in) {
            return new MatchDetail(in);
        }

        @Override
        public MatchDetail[] newArray(int size) {
            return new MatchDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MainReferee);
        dest.writeString(Round);
        dest.writeString(Group);
        dest.writeInt(MatchDay);
        dest.writeString(Status);
        dest.writeString(Time);
        dest.writeString(Venue);
        dest.writeString(Date);
        dest.writeInt(Seconds);
        dest.writeInt(Minutes);
        dest.writeParcelable(team1, 0);
        dest.writeParcelable(team2, 0);
        dest.writeInt(MatchID);
    }

}
