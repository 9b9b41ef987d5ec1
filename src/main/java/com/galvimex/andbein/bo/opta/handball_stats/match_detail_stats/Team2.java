/*
 * Holds the second side of a match detail, with the same fields, JSON parsing and Parcel order as
 * Team1; MatchDetail creates it from its Team2 key. The JSON constructor builds one Player per
 * element of the Players array, plus an optional Stats object. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them.
 */
package com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Team2 implements Parcelable {

    private static final String CURRENTPERIODSCORE = "CurrentPeriodScore";

    private static final String GOALS              = "Goals";

    private static final String NAME               = "Name";

    private static final String MANAGER            = "Manager";

    private static final String SHORTNAME          = "ShortName";

    private static final String IDEN               = "ID";

    private static final String PLAYERS            = "Players";

    private static final String STATS              = "Stats";
    
    private static final String PENALTYSCORE    = "PenaltyScore";

    public final int Goals;

    public final String Name;

    public final String Manager;

    public final String ShortName;

    public final ArrayList<Player> players;

    public final long ID;
    
    public final Stats stats;
    
    public final int CurrentPeriodScore;
    
    public final int PenaltyScore;
    
    /**
     * Goals, ID, CurrentPeriodScore and PenaltyScore fall back to -1 when absent or non-numeric,
     * and stats stays null when the Stats key is missing.
     */
    public Team2(JSONObject json) {
        Goals = json.optInt(GOALS, -1);
        Name = json.optString(NAME);
        Manager = json.optString(MANAGER);
        ShortName = json.optString(SHORTNAME);
        // Allocated before the array check so the field is never null; an absent Players array
        // just leaves it empty.
        players = new ArrayList<Player>();
        JSONArray playersArray = json.optJSONArray(PLAYERS);
        if (playersArray != null) {
            for (int i = 0; i < playersArray.length(); i++) {
                JSONObject object = playersArray.optJSONObject(i);
                players.add(new Player(object));
            }
        }
        ID = json.optLong(IDEN, -1);
        JSONObject jsonstats = json.optJSONObject(STATS);
        stats = jsonstats != null ? new Stats(jsonstats) : null;
        CurrentPeriodScore = json.optInt(CURRENTPERIODSCORE, -1);
        PenaltyScore = json.optInt(PENALTYSCORE, -1);
    }
    
    public Team2(Parcel in) {
        Goals = in.readInt();
        Name = in.readString();
        Manager = in.readString();
        ShortName = in.readString();
        players = new ArrayList<Player>();
        // readList fills the existing list rather than returning one, which is why the list is
        // created on the previous line.
        in.readList(players, Player.class.getClassLoader());
        ID = in.readLong();
        stats = in.readParcelable(Stats.class.getClassLoader());
        CurrentPeriodScore = in.readInt();
        PenaltyScore = in.readInt();
    }
    
    public static final Creator<Team2> CREATOR = new Creator<Team2>() {
        @Override
        public Team2 createFromParcel(Parcel in) {
            return new Team2(in);
        }

        @Override
        public Team2[] newArray(int size) {
            return new Team2[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Goals);
        dest.writeString(Name);
        dest.writeString(Manager);
        dest.writeString(ShortName);
        dest.writeList(players);
        dest.writeLong(ID);
        dest.writeParcelable(stats, 0);
        dest.writeInt(CurrentPeriodScore);
        dest.writeInt(PenaltyScore);
    }

    public String getTeamLogoUrl() {
        return String.format("http://images.example/handball/%s@2x.png", ID);
    }

}
