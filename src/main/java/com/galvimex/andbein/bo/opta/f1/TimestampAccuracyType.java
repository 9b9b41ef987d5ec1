/*
 * Holds one timestamp accuracy entry: its "@value" text, plus a timing_id and a name read from the
 * entry's "@attributes" object through DataUtil helpers. TimestampAccuracyTypes builds a list of
 * these from a JSON array. In a Parcel the entry is stored as string, long, string, and the Parcel
 * constructor reads it back in that order.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class TimestampAccuracyType implements Parcelable {

    private static final String TIMING_ID = "timing_id";

    private static final String VALUE = "@value";

    private static final String NAME = "name";

    private static final String ATTRIBUTES = "@attributes";

    public final String value;

    public final long timing_id;

    public final String name;

    public TimestampAccuracyType(JSONObject json) {
       value = json.optString(VALUE);
       // What happens when timing_id is missing or malformed is up to DataUtil.manageLong. The
       // field is a primitive long, so it is never null.
       timing_id = DataUtil.manageLong(json, ATTRIBUTES, TIMING_ID);
       name = DataUtil.manageString(json, ATTRIBUTES, NAME);
    }

    public TimestampAccuracyType(Parcel in) {
       value = in.readString();
       timing_id = in.readLong();
       name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(value);
       dest.writeLong(timing_id);
       dest.writeString(name);
    }
    
    public static final Creator<TimestampAccuracyType> CREATOR = new Creator<TimestampAccuracyType>() {

        @Override
        public TimestampAccuracyType[] newArray(int size) {
            return new TimestampAccuracyType[size];
        }

        @Override
        public TimestampAccuracyType createFromParcel(Parcel source) {
            return new TimestampAccuracyType(source);
        }
    };

}
