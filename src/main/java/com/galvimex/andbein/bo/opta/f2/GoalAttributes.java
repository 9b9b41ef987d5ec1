/*
 * Holds one goal's attributes: its type, a player reference and the minute, all read as strings
 * from capitalised JSON keys. The three strings are written to a Parcel and read back in the same
 * order: Type, PlayerRef, Minute.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GoalAttributes implements Parcelable {

    private static final String TYPE = "Type";
    private static final String PLAYER_REF = "PlayerRef";
    private static final String MINUTE = "Minute";

    public final String Type;
    public final String PlayerRef;
    public final String Minute;

    public GoalAttributes(JSONObject json) {
        // Minute stays a String, so callers must parse it themselves. A missing key gives an empty
        // string, not -1 as in the numeric attribute classes.
        Type = json.optString(TYPE);
        PlayerRef = json.optString(PLAYER_REF);
        Minute = json.optString(MINUTE);
    }

    public GoalAttributes(Parcel p) {
        Type = p.readString();
        PlayerRef = p.readString();
        Minute = p.readString();
    }

    public static final Parcelable.Creator<GoalAttributes> CREATOR
            = new Parcelable.Creator<GoalAttributes>() {
        public GoalAttributes createFromParcel(Parcel p) {
            return new GoalAttributes(p);
        }

        public GoalAttributes[] newArray(int size) {
            return new GoalAttributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(PlayerRef);
        dest.writeString(Minute);
    }
}
