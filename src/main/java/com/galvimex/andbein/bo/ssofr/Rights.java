/*
 * Holds rights data for one channel id: a from/to range as longs and four flags (allowRecording,
 * allowTimeshift, streamState, ppv). It is built from JSON, with defaults for missing keys, or
 * from a Parcel read in the order writeToParcel writes it.
 */
package com.galvimex.andbein.bo.ssofr;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Rights implements Parcelable {
    public final long to;
    public final String idChannel;
    public final boolean allowRecording;
    public final boolean allowTimeshift;
    public final long from;
    public final boolean streamState;
    public final boolean ppv;

    private static final String TO = "to";
    private static final String IDCHANNEL = "idChannel";
    private static final String ALLOWRECORDING = "allowRecording";
    private static final String ALLOWTIMESHIFT = "allowTimeshift";
    private static final String FROM = "from";
    private static final String STREAMSTATE = "streamState";
    private static final String PPV = "ppv";


    public Rights(JSONObject json) {
        // from and to fall back to -1 when the key is missing or not numeric, so a -1 bound means
        // that end of the range is unknown.
        this.to = json.optLong(TO, -1);
        this.idChannel = json.optString(IDCHANNEL);
        // Flags default to false when absent, so missing data reads as false for each flag.
        this.allowRecording = json.optBoolean(ALLOWRECORDING, false);
        this.allowTimeshift = json.optBoolean(ALLOWTIMESHIFT, false);
        this.from = json.optLong(FROM, -1);
        this.streamState = json.optBoolean(STREAMSTATE, false);
        this.ppv = json.optBoolean(PPV, false);
    }

    public Rights(Parcel in) {
        this.to = in.readLong();
        this.idChannel = in.readString();
        // The four flags are single bytes, and only the value 1 reads back as true; writeToParcel
        // emits 1 or 0.
        this.allowRecording = in.readByte() == 1;
        this.allowTimeshift = in.readByte() == 1;
        this.from = in.readLong();
        this.streamState = in.readByte() == 1;
        this.ppv = in.readByte() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(to);
        dest.writeString(idChannel);
        dest.writeByte((byte) (allowRecording ? 1 : 0));
        dest.writeByte((byte) (allowTimeshift ? 1 : 0));
        dest.writeLong(from);
        dest.writeByte((byte) (streamState ? 1 : 0));
        dest.writeByte((byte) (ppv ? 1 : 0));
    }

    public static final Creator<Rights> CREATOR = new Creator<Rights>() {
        @Override
        public Rights createFromParcel(Parcel in) {
            return new Rights(in);
        }

        @Override
        public Rights[] newArray(int size) {
            return new Rights[size];
        }
    };
}
