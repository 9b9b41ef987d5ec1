/*
 * Holds one player's name, jersey number, ID, position and optional nested Stats, parsed from JSON
 * or restored from a Parcel; Team1 and Team2 build one for each element of their players array.
 */
package com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Player implements Parcelable {
    
    private static final String NAME          = "Name";

    private static final String JERSEYNUM     = "JerseyNum";

    private static final String IDEN          = "ID";

    private static final String POSITION      = "Position";
    
    private static final String STATS         = "Stats";
    
    public final String Name;
    
    public final int JerseyNum;
    
    public final long ID;
    
    public final String Position;
    
    public final Stats stats;
    
    /**
     * JerseyNum and ID default to -1 when missing; stats stays null when the Stats key is absent
     * or not an object.
     */
    public Player(JSONObject json) {
        Name = json.optString(NAME);
        JerseyNum = json.optInt(JERSEYNUM, -1);
        ID = json.optLong(IDEN, -1);
        Position = json.optString(POSITION);
        JSONObject jsonstats = json.optJSONObject(STATS);
        stats = jsonstats != null ? new Stats(jsonstats) : null;
    }
    
    public Player(Parcel in) {
        Name = in.readString();
        JerseyNum = in.readInt();
        ID = in.readLong();
        Position = in.readString();
        stats = in.readParcelable(Stats.class.getClassLoader());
    }
    
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeInt(JerseyNum);
        dest.writeLong(ID);
        dest.writeString(Position);
        dest.writeParcelable(stats, 0);
    }
    
}
