/*
 * Holds the identifying fields of a team's "@attributes" JSON object and carries them through a
 * parcel. Missing string keys become empty strings through optString, and a missing or non-numeric
 * team_id becomes -1.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TeamAttributes implements Parcelable {

    private static final String TEAM_NAME = "team_name";

    private static final String METHOD = "method";

    private static final String UID = "uID";

    private static final String TEAM_ID = "team_id";

    public final String team_name;
    public final String method;
    public final String uID;
    public final long team_id;

    public TeamAttributes(final JSONObject datas) {
        team_name = datas.optString(TEAM_NAME);
        method = datas.optString(METHOD);
        uID = datas.optString(UID);
        // optLong also parses numeric strings, so "42" gives 42; TeamRecord prefixes this id with
        // "t" when matching qualification teams, so the default turns into "t-1".
        team_id = datas.optLong(TEAM_ID, -1);
    }

    /**
     * Reads in the exact order writeToParcel writes, three strings and then the long; the two must
     * change together.
     */
    public TeamAttributes(final Parcel source) {
        team_name = source.readString();
        method = source.readString();
        uID = source.readString();
        team_id = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(team_name);
        dest.writeString(method);
        dest.writeString(uID);
        dest.writeLong(team_id);
    }

    public static final Parcelable.Creator<TeamAttributes> CREATOR = new Parcelable.Creator<TeamAttributes>() {
        @Override
        public TeamAttributes createFromParcel(Parcel source) {
            return new TeamAttributes(source);
        }

        @Override
        public TeamAttributes[] newArray(int size) {
            return new TeamAttributes[size];
        }
    };
}
