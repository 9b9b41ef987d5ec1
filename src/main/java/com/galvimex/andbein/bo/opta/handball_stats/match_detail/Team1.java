/*
 * Holds one side of a match from JSON, with its scores and the list of its players, and moves it
 * through an Android Parcel. Each player entry becomes a Players object in array order. The parcel
 * form writes the scalar fields first and the player list last, and the reading constructor takes
 * them back in that same order.
 */
package com.galvimex.andbein.bo.opta.handball_stats.match_detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Team1 implements Parcelable {

    private static final String SHORTNAME = "ShortName";
    private static final String IDEN = "ID";
    private static final String MANAGER = "Manager";
    private static final String GOALS = "Goals";
    private static final String CURRENTPERIODSCORE = "CurrentPeriodScore";
    private static final String PENALTYSCORE = "PenaltyScore";
    private static final String PLAYERS = "Players";
    private static final String NAME = "Name";

    public final String ShortName;
    public final long ID;
    public final String Manager;
    public final int Goals;
    public final int CurrentPeriodScore;
    public final int PenaltyScore;
    public final String Name;
    public final ArrayList<Players> players;

    public Team1(JSONObject json) {
        this.ShortName = json.optString(SHORTNAME);
        this.ID = json.optLong(IDEN, -1);
        this.Manager = json.optString(MANAGER);
        // Goals, CurrentPeriodScore and PenaltyScore default to -1 when absent or not numeric,
        // which keeps a missing score apart from a real score of 0.
        this.Goals = json.optInt(GOALS, -1);
        this.CurrentPeriodScore = json.optInt(CURRENTPERIODSCORE, -1);
        this.PenaltyScore = json.optInt(PENALTYSCORE, -1);
        this.Name = json.optString(NAME);
        // players is always created, so a team without a Players array ends up with an empty list
        // rather than null.
        players = new ArrayList<Players>();
        JSONArray playersArray = json.optJSONArray(PLAYERS);
        if(playersArray != null) {
            for(int indexplayers = 0; indexplayers < playersArray.length(); indexplayers ++) {
                players.add(new Players(playersArray.optJSONObject(indexplayers)));
            }
        }
    }

    public static final Parcelable.Creator<Team1> CREATOR = new Parcelable.Creator<Team1>() {

        @Override
        public Team1 createFromParcel(Parcel source) {
            return new Team1(source);
        }

        @Override
        public Team1[] newArray(int size) {
            return new Team1[size];
        }
    };

    public Team1(Parcel in) {
        ShortName = in.readString();
        ID = in.readLong();
        Manager = in.readString();
        Goals = in.readInt();
        CurrentPeriodScore = in.readInt();
        PenaltyScore = in.readInt();
        Name = in.readString();
        // The final list has to exist before readList, which appends the parcelled players into
        // the list it is given.
        players = new ArrayList<Players>();
        in.readList(players, Players.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShortName);
        dest.writeLong(ID);
        dest.writeString(Manager);
        dest.writeInt(Goals);
        dest.writeInt(CurrentPeriodScore);
        dest.writeInt(PenaltyScore);
        dest.writeString(Name);
        dest.writeList(players);
    }

}
