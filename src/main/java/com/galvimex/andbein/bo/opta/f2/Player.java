/*
 * Builds one player entry from a JSON object with "@value" text and an "@attributes" block, which
 * is parsed with VenueAttributes, and carries both as a Parcelable. attributes stays null when the
 * block is missing, so readers must check it.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One player entry: its display value and its attributes (uID).
 */
public class Player implements Parcelable {
    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";

    public final String value;
    public final VenueAttributes attributes;

    public Player(JSONObject json) {
        // A null entry gives "" and null; a missing "@value" gives "".
        value = json != null ? json.optString(VALUE) : "";
        final JSONObject attributesJson = json != null ? json.optJSONObject(ATTRIBUTES) : null;
        // The attribute block is read through VenueAttributes, the same type that Venue uses.
        attributes = attributesJson != null ? new VenueAttributes(attributesJson) : null;
    }

    public Player(Parcel p) {
        // The order matches writeToParcel: value first, then the nested attributes or null.
        value = p.readString();
        attributes = p.readParcelable(VenueAttributes.class.getClassLoader());
    }

    public static final Parcelable.Creator<Player> CREATOR
            = new Parcelable.Creator<Player>() {
        public Player createFromParcel(Parcel p) {
            return new Player(p);
        }

        public Player[] newArray(int size) {
            return new Player[size];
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
