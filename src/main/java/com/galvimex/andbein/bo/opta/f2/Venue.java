/*
 * Builds a venue from a JSON object, taking its "@value" text and its attribute block as
 * VenueAttributes, and carries both as a Parcelable. The parcel methods keep value before
 * attributes.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The match venue: its name text and its attributes (uID).
 */
public class Venue implements Parcelable {
    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";

    public final String value;
    public final VenueAttributes attributes;

    public Venue(JSONObject json) {
        // json must be non-null here, because it is dereferenced directly; a missing "@value"
        // gives "".
        value = json.optString(VALUE);
        final JSONObject attributesJson = json.optJSONObject(ATTRIBUTES);
        // attributes is null when the block is absent or is not an object, so readers must check
        // it.
        attributes = attributesJson != null ? new VenueAttributes(attributesJson) : null;
    }

    public Venue(Parcel p) {
        value = p.readString();
        // The read order matches writeToParcel: value, then the nested attributes or null.
        attributes = p.readParcelable(VenueAttributes.class.getClassLoader());
    }

    public static final Parcelable.Creator<Venue> CREATOR
            = new Parcelable.Creator<Venue>() {
        public Venue createFromParcel(Parcel p) {
            return new Venue(p);
        }

        public Venue[] newArray(int size) {
            return new Venue[size];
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
