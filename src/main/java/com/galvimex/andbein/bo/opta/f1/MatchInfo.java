/*
 * Holds the match-info part of a match document: the date and time-zone text plus an optional
 * MatchInfoAttributes block, with Parcel support.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchInfo implements Parcelable {

    private static final String ATTRIBUTES = "@attributes";
    private static final String DATE = "Date";
    private static final String TZ = "TZ";

    public final String Date;
    public final MatchInfoAttributes attributes;
    public final String tz;

    public MatchInfo(JSONObject json) {

        // optString gives an empty string for a missing "Date" or "TZ", and a missing
        // "@attributes" object leaves attributes null.
        this.Date = json.optString(DATE);
        JSONObject jsonAttributes = json.optJSONObject(ATTRIBUTES);
        this.attributes = (jsonAttributes != null ? new MatchInfoAttributes(
                jsonAttributes) : null);
        this.tz = json.optString(TZ);
    }

    /**
     * Field order here must match writeToParcel: date, attributes, time zone.
     */
    public MatchInfo(Parcel in) {
        Date = in.readString();
        attributes = in.readParcelable(MatchInfoAttributes.class
                .getClassLoader());
        tz = in.readString();
    }

    public static final Parcelable.Creator<MatchInfo> CREATOR = new Parcelable.Creator<MatchInfo>() {
        public MatchInfo createFromParcel(Parcel in) {
            return new MatchInfo(in);
        }

        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Date);
        // A null attributes block is written as null and comes back null through readParcelable.
        dest.writeParcelable(attributes, 0);
        dest.writeString(tz);
    }

}
