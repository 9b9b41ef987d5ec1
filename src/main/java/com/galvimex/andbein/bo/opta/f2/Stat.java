/*
 * Builds one statistic from a JSON object, taking the value text and an attribute block parsed
 * into StatAttributes, and carries both as a Parcelable. The Parcel constructor reads them back in
 * the order writeToParcel writes them.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One statistic: its value text and its type.
 */
public class Stat implements Parcelable {
    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";

    public final String value;
    public final StatAttributes attributes;

    public Stat(JSONObject json) {
        // A null entry gives "" and null; a missing "@value" gives "".
        value = json != null ? json.optString(VALUE) : "";
        final JSONObject attributesJson = json != null ? json.optJSONObject(ATTRIBUTES) : null;
        // attributes may be null, so code that reads the stat's type through it must check first.
        attributes = attributesJson != null ? new StatAttributes(attributesJson) : null;
    }

    public Stat(Parcel p) {
        value = p.readString();
        // The StatAttributes class loader is needed to rebuild the nested Parcelable, and a null
        // written here reads back as null.
        attributes = p.readParcelable(StatAttributes.class.getClassLoader());
    }

    public static final Parcelable.Creator<Stat> CREATOR
            = new Parcelable.Creator<Stat>() {
        public Stat createFromParcel(Parcel p) {
            return new Stat(p);
        }

        public Stat[] newArray(int size) {
            return new Stat[size];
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
