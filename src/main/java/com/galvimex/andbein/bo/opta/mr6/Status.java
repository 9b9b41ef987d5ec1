/*
 * Reads a schedule status from a JSON object, with the id from its attribute block and the text
 * from "@value", and carries both as a Parcelable. The constructor needs a non-null json, since it
 * calls optString on it directly.
 */
package com.galvimex.andbein.bo.opta.mr6;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

/**
 * Status of a schedule entry: its text and the status id from its attributes.
 */
public class Status implements Parcelable {
    public final long id;
    public final String value;
    /**
     * Android rebuilds instances through this CREATOR, which delegates to the Parcel constructor.
     */
    public final static Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private static final String ATTRIBUTES = "@attributes";
    private static final String ID = "id";
    private static final String VALUE = "@value";

    public Status(JSONObject json) {
        // -1 when "@attributes" or its id is absent; "" when "@value" is.
        id = DataUtil.manageLong(json, ATTRIBUTES, ID);
        value = json.optString(VALUE);
    }

    public Status(Parcel in) {
        // Reads the long id before the string value, the order in which writeToParcel writes them.
        id = in.readLong();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
