/*
 * Builds one goal from a JSON object holding "@value" text and an "@attributes" block, which is
 * parsed into GoalAttributes, and carries both as a Parcelable. Callers must allow attributes to
 * be null, since the constructor leaves it null when the block is missing.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One goal of a team: its value text and its attributes (Type, PlayerRef, Minute).
 */
public class Goal implements Parcelable {
    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";

    public final String value;
    public final GoalAttributes attributes;

    public Goal(JSONObject json) {
        // A null entry gives "" and null; a missing "@value" gives "".
        value = json != null ? json.optString(VALUE) : "";
        final JSONObject attributesJson = json != null ? json.optJSONObject(ATTRIBUTES) : null;
        attributes = attributesJson != null ? new GoalAttributes(attributesJson) : null;
    }

    public Goal(Parcel p) {
        // Reads in write order, value then attributes; the GoalAttributes class loader lets
        // readParcelable rebuild the nested object or return null.
        value = p.readString();
        attributes = p.readParcelable(GoalAttributes.class.getClassLoader());
    }

    public static final Parcelable.Creator<Goal> CREATOR
            = new Parcelable.Creator<Goal>() {
        public Goal createFromParcel(Parcel p) {
            return new Goal(p);
        }

        public Goal[] newArray(int size) {
            return new Goal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeParcelable(attributes, 0);
    }
}
