package com.galvimex.andbein.bo.opta.mr4;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The "@attributes" object of a feed element (not the SAX Attributes): its id and name.
 */
public class Attributes implements Parcelable {
    public final long id;
    public final String name;
    /**
     * Android finds this public static field by its name to rebuild instances from a Parcel.
     */
    public final static Creator<Attributes> CREATOR = new Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel in) {
            return new Attributes(in);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };

    private static final String ID = "id";
    private static final String NAME = "name";

    public Attributes(JSONObject json) {
        // -1 marks a missing or non-numeric id, "" a missing name.
        id = json.optLong(ID, -1);
        name = json.optString(NAME);
    }

    public Attributes(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Attributes(Parcel): the id as a long, then the name. A -1 id is written as
        // is.
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
