/*
 * Holds the Matchday value of a standings table's attributes, read as a string that is empty when
 * the key is missing, and carries it through a parcel.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TeamStandingsAttributes implements Parcelable {

    private static final String MATCHDAY = "Matchday";

    public final String Matchday;

    public TeamStandingsAttributes(final JSONObject datas) {
        Matchday = datas.optString(MATCHDAY);
    }

    /**
     * Reads the single string written by writeToParcel; the two must stay in step.
     */
    public TeamStandingsAttributes(final Parcel source) {
        Matchday = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Matchday);
    }

    public static final Parcelable.Creator<TeamStandingsAttributes> CREATOR = new Parcelable.Creator<TeamStandingsAttributes>() {
        @Override
        public TeamStandingsAttributes createFromParcel(Parcel source) {
            return new TeamStandingsAttributes(source);
        }

        @Override
        public TeamStandingsAttributes[] newArray(int size) {
            return new TeamStandingsAttributes[size];
        }
    };
}
