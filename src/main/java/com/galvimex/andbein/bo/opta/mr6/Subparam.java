/*
 * Holds a text value taken from the "@value" key and an optional Attributes object taken from
 * "@attributes". This pair is what a Block reaches through its two nested "param" objects. Both
 * constructors and writeToParcel keep the order value, then attributes.
 */
package com.galvimex.andbein.bo.opta.mr6;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Subparam implements Parcelable {
    public final String value;
    public final Attributes attributes;
    public final static Creator<Subparam> CREATOR = new Creator<Subparam>() {
        @Override
        public Subparam createFromParcel(Parcel in) {
            return new Subparam(in);
        }

        @Override
        public Subparam[] newArray(int size) {
            return new Subparam[size];
        }
    };

    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";

    public Subparam(JSONObject json) {
        // A missing "@value" gives the empty string, not null.
        value = json.optString(VALUE);

        JSONObject attributesJson = json.optJSONObject(ATTRIBUTES);
        attributes = attributesJson != null ? new Attributes(attributesJson) : null;
    }

    public Subparam(Parcel in) {
        value = in.readString();
        // attributes stays null through the Parcel round trip when the JSON had no "@attributes"
        // object.
        attributes = in.readParcelable(Attributes.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeParcelable(attributes, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
