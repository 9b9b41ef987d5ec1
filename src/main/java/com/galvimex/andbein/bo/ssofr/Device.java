/*
 * Turns one device JSON object into a name and type pair of strings and carries them as a
 * Parcelable. The JSON constructor never leaves a field null, while the Parcel constructor
 * restores whatever writeToParcel stored, in name-then-type order.
 */
package com.galvimex.andbein.bo.ssofr;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A device registered on the account, as listed by the sign-in service.
 */
public class Device implements Parcelable {
    public final String name;
    public final String type;

    private static final String NAME = "name";
    private static final String TYPE = "type";

    public Device(JSONObject json) {
        // A null entry of the device list gives empty strings.
        this.name = json != null ? json.optString(NAME) : "";
        // optString yields "" for a missing key; e.g. {"name":"Tablet"} gives a type of "".
        this.type = json != null ? json.optString(TYPE) : "";
    }

    public Device(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
