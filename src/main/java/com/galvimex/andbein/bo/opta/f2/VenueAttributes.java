/*
 * Wraps the single "uID" string of a JSON attributes object so that it can travel in a Parcel.
 * TeamsTeam and TotalsTeam each keep one of these as their attributes.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class VenueAttributes implements Parcelable {

    private static final String UID = "uID";

    public final String uID;

    public VenueAttributes(JSONObject jsonObject) {
        // optString turns a missing "uID" into an empty string rather than null, and TeamsTeam
        // later inserts this value into its logo path.
        uID = jsonObject.optString(UID);
    }

    public VenueAttributes(Parcel in) {
        uID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VenueAttributes> CREATOR = new Creator<VenueAttributes>() {
        @Override
        public VenueAttributes createFromParcel(Parcel in) {
            return new VenueAttributes(in);
        }

        @Override
        public VenueAttributes[] newArray(int size) {
            return new VenueAttributes[size];
        }
    };
}
