/*
 * Holds match-info attributes read from JSON: round type, period, match type, group name, match
 * day, round number and venue id. MatchData.getMatchDayName reads RoundType, MatchDay, GroupName
 * and RoundNumber from here to build its heading.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchInfoAttributes implements Parcelable {

    private static final String VENUE_ID = "Venue_id";
    private static final String GROUPNAME = "GroupName";
    private static final String ROUNDTYPE = "RoundType";
    private static final String ROUNDNUMBER = "RoundNumber";
    private static final String MATCHTYPE = "MatchType";
    private static final String MATCHDAY = "MatchDay";
    private static final String PERIOD = "Period";

    public final String RoundType;
    public final String Period;
    public final String MatchType;
    public final int MatchDay;
    public final String GroupName;
    public final int RoundNumber;
    public final long Venue_id;

    public MatchInfoAttributes(JSONObject json) {

        // Text fields default to an empty string when absent, which getMatchDayName treats as not
        // set.
        this.RoundType = json.optString(ROUNDTYPE);
        this.Period = json.optString(PERIOD);
        this.MatchType = json.optString(MATCHTYPE);
        // Numeric fields default to -1 when absent or not numeric, so an empty RoundType with no
        // MatchDay gives a heading ending in "-1".
        this.MatchDay = json.optInt(MATCHDAY, -1);
        this.GroupName = json.optString(GROUPNAME);
        this.RoundNumber = json.optInt(ROUNDNUMBER, -1);
        // Venue_id is read as a long and is also -1 when missing.
        this.Venue_id = json.optLong(VENUE_ID, -1);
    }

    /**
     * Reads in writeToParcel's order; the writer and the reader must change together.
     */
    public MatchInfoAttributes(Parcel in) {
        RoundType = in.readString();
        Period = in.readString();
        MatchType = in.readString();
        MatchDay = in.readInt();
        GroupName = in.readString();
        RoundNumber = in.readInt();
        Venue_id = in.readLong();
    }

    public static final Parcelable.Creator<MatchInfoAttributes> CREATOR = new Parcelable.Creator<MatchInfoAttributes>() {
        public MatchInfoAttributes createFromParcel(Parcel in) {
            return new MatchInfoAttributes(in);
        }

        public MatchInfoAttributes[] newArray(int size) {
            return new MatchInfoAttributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RoundType);
        dest.writeString(Period);
        dest.writeString(MatchType);
        dest.writeInt(MatchDay);
        dest.writeString(GroupName);
        dest.writeInt(RoundNumber);
        dest.writeLong(Venue_id);
    }

}
