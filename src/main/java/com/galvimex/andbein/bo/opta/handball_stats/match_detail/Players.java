/*
 * Stores one player entry from a team's JSON player list and copies it into and out of an Android
 * Parcel.
 */
package com.galvimex.andbein.bo.opta.handball_stats.match_detail;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Players implements Parcelable {

    private static final String POSITION = "Position";
    private static final String IDEN = "ID";
    private static final String NAME = "Name";
    private static final String JERSEYNUM = "JerseyNum";

    public final String Position;
    public final long ID;
    public final String Name;
    public final int JerseyNum;

    public Players(JSONObject json) {
        this.Position = json.optString(POSITION);
        // A missing or non-numeric ID or JerseyNum falls back to -1, while a missing Position or
        // Name becomes an empty string.
        this.ID = json.optLong(IDEN, -1);
        this.Name = json.optString(NAME);
        this.JerseyNum = json.optInt(JERSEYNUM, -1);
    }

    public static final Parcelable.Creator<Players> CREATOR = new Parcelable.Creator<Players>() {

        @Override
        public Players createFromParcel(Parcel source) {
            return new Players(source);
        }

        @Override
        public Players[] newArray(int size) {
            return new Players[size];
        }
    };

    /**
     * Reads must mirror writeToParcel exactly: string, long, string, int; any change to one method
     * needs the same change in the other.
     */
    public Players(Parcel in) {
        Position = in.readString();
        ID = in.readLong();
        Name = in.readString();
        JerseyNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Position);
        dest.writeLong(ID);
        dest.writeString(Name);
        dest.writeInt(JerseyNum);
    }

}
