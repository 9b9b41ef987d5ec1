/*
 * Turns one JSON stat object into a type and a value and carries them as a Parcelable. The
 * constructor tolerates a null object and a missing attribute block by falling back to empty
 * strings, and the two parcel methods keep value before type.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One match stat such as {"@attributes":{"Type":"Venue"},"@value":"..."}.
 */
public class Stat implements Parcelable {

    private static final String TYPE = "Type";
    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";

    public final String value;
    public final String type;

    public Stat(final JSONObject json) {
        // optString gives "" for a missing "@value", so value is never null after JSON parsing.
        value = json != null ? json.optString(VALUE) : "";
        final JSONObject jsonattributes = json != null ? json.optJSONObject(ATTRIBUTES) : null;
        // Never null: MatchData.getStatForKey calls equalsIgnoreCase on it for every stat.
        type = jsonattributes != null ? jsonattributes.optString(TYPE) : "";
    }

    public Stat(Parcel in) {
        // value is read before type, the same order writeToParcel uses.
        value = in.readString();
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.type);
    }

    public static final Parcelable.Creator<Stat> CREATOR = new Parcelable.Creator<Stat>() {
        public Stat createFromParcel(Parcel in) {
            return new Stat(in);
        }

        public Stat[] newArray(int size) {
            return new Stat[size];
        }
    };
}
