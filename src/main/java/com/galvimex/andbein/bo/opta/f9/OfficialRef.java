/*
 * Holds one official entry: the "@value" text and the "Type" from its "@attributes" object, such
 * as "referee" in the sample shown. value is an empty string when "@value" is absent. type is null
 * when "@attributes" is absent, and an empty string when only "Type" is missing.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class OfficialRef implements Parcelable {


    /**
     * {
     * "@value":"...",
     * "@attributes":{
     * "Type":"referee"
     * }
     * },
     */

    public final String value;

    public final String type;
    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";
    private static final String TYPE = "Type";

    public static final Parcelable.Creator<OfficialRef> CREATOR = new Parcelable.Creator<OfficialRef>() {
        public OfficialRef createFromParcel(Parcel in) {
            return new OfficialRef(in);
        }

        public OfficialRef[] newArray(int size) {
            return new OfficialRef[size];
        }
    };

    /**
     * Reads value before type, matching writeToParcel. Both are strings, so a mismatch would swap
     * them silently.
     */
    public OfficialRef(Parcel in) {

        this.value = in.readString();
        this.type = in.readString();

    }

    public OfficialRef(JSONObject json) {
        this.value = json.optString(VALUE);

        final JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
        this.type = jsonattributes != null ? jsonattributes.optString(TYPE) : null;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(value);
        dest.writeString(type);

    }

}
