/*
 * Maps one match JSON object to immutable fields and can copy them through an Android Parcel.
 * Absent text keys become empty strings, and absent or non-numeric number keys become -1. Each
 * team object is parsed into Team1 or Team2 only when present; otherwise that field stays null.
 */
package com.galvimex.andbein.bo.opta.handball_stats.match_detail;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchDetail implements Parcelable {

    private static final String STATUS = "Status";
    private static final String GROUP = "Group";
    private static final String VENUE = "Venue";
    private static final String TIME = "Time";
    private static final String MINUTES = "Minutes";
    private static final String DATE = "Date";
    private static final String MAINREFEREE = "MainReferee";
    private static final String MATCHID = "MatchID";
    private static final String ROUND = "Round";
    private static final String SECONDS = "Seconds";
    private static final String TEAM2 = "Team2";
    private static final String MATCHDAY = "MatchDay";
    private static final String TEAM1 = "Team1";

    public final String Status;
    public final String Group;
    public final String Venue;
    public final String Time;
    public final int Minutes;
    public final String Date;
    public final String MainReferee;
    public final int MatchID;
    public final String Round;
    public final int Seconds;
    public final Team2 team2;
    public final int MatchDay;
    public final Team1 team1;

    public MatchDetail(JSONObject json) {
        this.Status = json.optString(STATUS);
        this.Group = json.optString(GROUP);
        this.Venue = json.optString(VENUE);
        this.Time = json.optString(TIME);
        // optInt also converts numeric strings: "Minutes":"45" gives 45, while a missing key or
        // "abc" gives -1, so -1 marks a missing value rather than a real count.
        this.Minutes = json.optInt(MINUTES, -1);
        this.Date = json.optString(DATE);
        this.MainReferee = json.optString(MAINREFEREE);
        this.MatchID = json.optInt(MATCHID, -1);
        this.Round = json.optString(ROUND);
        this.Seconds = json.optInt(SECONDS, -1);
        JSONObject jsonteam2 = json.optJSONObject(TEAM2);
        // A missing or non-object Team2 value leaves team2 null, so callers must check it before
        // reading its fields; team1 below follows the same rule.
        this.team2 = jsonteam2 != null ? new Team2(jsonteam2) : null;
        this.MatchDay = json.optInt(MATCHDAY, -1);
        JSONObject jsonteam1 = json.optJSONObject(TEAM1);
        this.team1 = jsonteam1 != null ? new Team1(jsonteam1) : null;
    }

    public static final Parcelable.Creator<MatchDetail> CREATOR = new Parcelable.Creator<MatchDetail>() {

        @Override
        public MatchDetail createFromParcel(Parcel source) {
            return new MatchDetail(source);
        }

        @Override
        public MatchDetail[] newArray(int size) {
            return new MatchDetail[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel writes them; moving one field in either
     * method without the other shifts every later value.
     */
    public MatchDetail(Parcel in) {
        Status = in.readString();
        Group = in.readString();
        Venue = in.readString();
        Time = in.readString();
        Minutes = in.readInt();
        Date = in.readString();
        MainReferee = in.readString();
        MatchID = in.readInt();
        Round = in.readString();
        Seconds = in.readInt();
        // readParcelable gives back null for a team that was null when written, so the JSON case
        // of an absent team survives the round trip.
        team2 = in.readParcelable(Team2.class.getClassLoader());
        MatchDay = in.readInt();
        team1 = in.readParcelable(Team1.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeString(Group);
        dest.writeString(Venue);
        dest.writeString(Time);
        dest.writeInt(Minutes);
        dest.writeString(Date);
        dest.writeString(MainReferee);
        dest.writeInt(MatchID);
        dest.writeString(Round);
        dest.writeInt(Seconds);
        // writeParcelable accepts null, so a match without team data can still be parcelled; the
        // flags argument is passed as 0.
        dest.writeParcelable(team2, 0);
        dest.writeInt(MatchDay);
        dest.writeParcelable(team1, 0);
    }
}
