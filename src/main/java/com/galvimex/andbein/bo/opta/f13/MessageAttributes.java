/*
 * Holds the attributes of one commentary message: its minute and second, period, id, type, display
 * time, last-modified stamp and comment text. It is built from a JSON object, with fallbacks for
 * missing keys. It moves between components through a Parcel that stores the eight fields in
 * declaration order.
 */
package com.galvimex.andbein.bo.opta.f13;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MessageAttributes implements Parcelable {

    private static final String MINUTE = "minute";
    private static final String ID = "id";
    private static final String TIME = "time";
    private static final String LAST_MODIFIED = "last_modified";
    private static final String SECOND = "second";
    private static final String TYPE = "type";
    private static final String PERIOD = "period";
    private static final String COMMENT = "comment";

    public final int minute;
    public final long id;
    public final String time;
    public final String last_modified;
    public final int second;
    public final String type;
    public final int period;
    public final String comment;

    public MessageAttributes(JSONObject json) {
        // minute, second, period and id default to -1 when absent, so an event at minute 0 can be
        // told apart from a message with no minute. Text fields default to an empty string.
        minute = json.optInt(MINUTE, -1);
        id = json.optLong(ID, -1);
        time = json.optString(TIME);
        last_modified = json.optString(LAST_MODIFIED);
        second = json.optInt(SECOND, -1);
        type = json.optString(TYPE);
        period = json.optInt(PERIOD, -1);
        comment = json.optString(COMMENT);
    }

    /**
     * The read order must match writeToParcel: int, long, two Strings, int, String, int, String.
     */
    public MessageAttributes(Parcel p) {
        minute = p.readInt();
        id = p.readLong();
        time = p.readString();
        last_modified = p.readString();
        second = p.readInt();
        type = p.readString();
        period = p.readInt();
        comment = p.readString();
    }

    public static final Parcelable.Creator<MessageAttributes> CREATOR
            = new Parcelable.Creator<MessageAttributes>() {
        public MessageAttributes createFromParcel(Parcel p) {
            return new MessageAttributes(p);
        }

        public MessageAttributes[] newArray(int size) {
            return new MessageAttributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minute);
        dest.writeLong(id);
        dest.writeString(time);
        dest.writeString(last_modified);
        dest.writeInt(second);
        dest.writeString(type);
        dest.writeInt(period);
        dest.writeString(comment);
    }
}
