/*
 * Holds one timing type entry: its "@value" text, plus a name and a timestamp_accuracy_id read
 * from the entry's "@attributes" object through DataUtil helpers. TimingTypes collects these
 * entries into a list. In a Parcel the entry is stored as string, string, long, an order that
 * writeToParcel and the Parcel constructor share.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class TimingType implements Parcelable {

    private static final String TIMESTAMP_ACCURACY_ID = "timestamp_accuracy_id";

    private static final String VALUE = "@value";

    private static final String NAME = "name";

    private static final String ATTRIBUTES = "@attributes";

    public final String value;

    public final String name;

    /**
     * A primitive long, so a missing attribute appears as whatever DataUtil.manageLong returns,
     * never as null.
     */
    public final long timestamp_accuracy_id;

    public TimingType(JSONObject json) {
       value = json.optString(VALUE);
       name = DataUtil.manageString(json, ATTRIBUTES, NAME);
       timestamp_accuracy_id = DataUtil.manageLong(json, ATTRIBUTES, TIMESTAMP_ACCURACY_ID);
    }

    /**
     * Reading out of order, for example the long before the second string, would misalign every
     * value read after it.
     */
    public TimingType(Parcel in) {
       value = in.readString();
       name = in.readString();
       timestamp_accuracy_id = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(value);
       dest.writeString(name);
       dest.writeLong(timestamp_accuracy_id);
    }
    
    public static final Creator<TimingType> CREATOR = new Creator<TimingType>() {

        @Override
        public TimingType[] newArray(int size) {
            return new TimingType[size];
        }

        @Override
        public TimingType createFromParcel(Parcel source) {
            return new TimingType(source);
        }
    };

}
