/*
 * Records a missed penalty event taken entirely from the "@attributes" object of its JSON. When
 * "@attributes" is missing, the numeric fields become -1 and the strings null. When it is present
 * but a key is missing, optLong and optInt give 0 and optString an empty string. So 0 and -1 tell
 * apart a missing key from missing attributes. The parcel order is long, int, int, string, int,
 * string, string.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MissedPenalty implements Parcelable {


    public final long eventid;
    public final int eventnumber;
    public final int period;
    public final String type;
    public final int time;
    public final String timestamp;
    public final String uid;

private static final String ATTRIBUTES = "@attributes";
    private static final String EVENTID = "EventID";
    private static final String EVENTNUMBER = "EventNumber";
    private static final String PERIOD = "Period";
    private static final String TYPE = "Type";
    private static final String TIME = "Time";
    private static final String TIMESTAMP = "TimeStamp";
    private static final String UID = "uID";

    public static final Parcelable.Creator<MissedPenalty> CREATOR = new Parcelable.Creator<MissedPenalty>() {
        public MissedPenalty createFromParcel(Parcel in) {
            return new MissedPenalty(in);
        }

        public MissedPenalty[] newArray(int size) {
            return new MissedPenalty[size];
        }
    };

    /**
     * Must read in the same order writeToParcel writes. Reordering only one side still runs, but
     * loads values into the wrong fields.
     */
    public MissedPenalty(Parcel in) {
        this.eventid = in.readLong();
        this.eventnumber = in.readInt();
        this.period = in.readInt();
        this.type = in.readString();
        this.time = in.readInt();
        this.timestamp = in.readString();
        this.uid = in.readString();

    }

    public MissedPenalty(JSONObject json) {

        JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
        this.eventid = jsonattributes != null ? jsonattributes.optLong(EVENTID) : -1;
        this.eventnumber = jsonattributes != null ? jsonattributes.optInt(EVENTNUMBER) : -1;
        this.period = jsonattributes != null ? jsonattributes.optInt(PERIOD) : -1;
        this.type = jsonattributes != null ? jsonattributes.optString(TYPE) : null;
        // optInt also accepts a numeric string such as "45". Text that is not a number gives 0.
        this.time = jsonattributes != null ? jsonattributes.optInt(TIME) : -1;
        this.timestamp = jsonattributes != null ? jsonattributes.optString(TIMESTAMP) : null;
        this.uid = jsonattributes != null ? jsonattributes.optString(UID) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(eventid);
        dest.writeInt(eventnumber);
        dest.writeInt(period);
        dest.writeString(type);
        dest.writeInt(time);
        dest.writeString(timestamp);
        dest.writeString(uid);
    }

}
