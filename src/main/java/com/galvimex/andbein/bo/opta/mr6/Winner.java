/*
 * Reads a winner entry made of an "@attributes" object, parsed into Winnerattributes, and an
 * "@value" string, and carries both through a Parcel in that order. A Schedule builds it from its
 * "winner" key.
 */
package com.galvimex.andbein.bo.opta.mr6;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Winner implements Parcelable {
    public final Winnerattributes winnerattributes;
    public final String winnervalue;
    public final static Creator<Winner> CREATOR = new Creator<Winner>() {
        @Override
        public Winner createFromParcel(Parcel in) {
            return new Winner(in);
        }

        @Override
        public Winner[] newArray(int size) {
            return new Winner[size];
        }
    };

    private static final String WINNERATTRIBUTES = "@attributes";
    private static final String WINNERVALUE = "@value";

    public Winner(JSONObject json) {
        JSONObject winnerattributesJson = json.optJSONObject(WINNERATTRIBUTES);
        // Null when "@attributes" is absent or is not an object; the Parcel round trip keeps it
        // null.
        winnerattributes = winnerattributesJson != null ? new Winnerattributes(winnerattributesJson) : null;

        // Empty string when "@value" is missing.
        winnervalue = json.optString(WINNERVALUE);
    }

    public Winner(Parcel in) {
        winnerattributes = in.readParcelable(Winnerattributes.class.getClassLoader());
        winnervalue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(winnerattributes, 0);
        dest.writeString(winnervalue);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
