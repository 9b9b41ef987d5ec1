/*
 * Wraps one JSON entry that splits an element into its text under "@value" and its attributes
 * under "@attributes", and carries both through a Parcel.
 */
package com.galvimex.andbein.bo.opta.mr4;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Subparam implements Parcelable {

    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";

    public final String value;
    /**
     * Attributes resolves to the type in this package, not the SAX interface, since nothing is
     * imported for it.
     */
    public final Attributes attributes;

    public Subparam(JSONObject object) {
        value = object.optString(VALUE);
        final JSONObject jsonAttributes = object.optJSONObject(ATTRIBUTES);
        // value is an empty string when "@value" is absent; attributes is null when "@attributes"
        // is absent or not an object, and that null survives the Parcel round trip.
        attributes = jsonAttributes != null ? new Attributes(jsonAttributes) : null;
    }

    public static final Parcelable.Creator<Subparam> CREATOR
            = new Parcelable.Creator<Subparam>() {
        public Subparam createFromParcel(Parcel in) {
            return new Subparam(in);
        }

        public Subparam[] newArray(int size) {
            return new Subparam[size];
        }
    };

    public Subparam(Parcel in) {
        this.value = in.readString();
        this.attributes = in.readParcelable(Attributes.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeParcelable(this.attributes, 0);
    }

    public int describeContents() {
        return 0;
    }
}
