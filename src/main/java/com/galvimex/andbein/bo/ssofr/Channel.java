/*
 * Describes a channel by its id, number, name, synopsis and type, plus recording and timeshift
 * flags. It is parsed from JSON or moved through a Parcel in a fixed field order.
 */
package com.galvimex.andbein.bo.ssofr;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Channel implements Parcelable {
    public final String idChannel;
    public final String localizeNumber;
    public final boolean allowRecording;
    public final String name;
    public final boolean allowTimeshift;
    public final String synopsis;
    public final String type;

    private static final String IDCHANNEL = "idChannel";
    private static final String LOCALIZENUMBER = "localizeNumber";
    private static final String ALLOWRECORDING = "allowRecording";
    private static final String NAME = "name";
    private static final String ALLOWTIMESHIFT = "allowTimeshift";
    private static final String SYNOPSIS = "synopsis";
    private static final String TYPE = "type";

    public Channel(JSONObject json) {
        this.idChannel = json.optString(IDCHANNEL);
        this.localizeNumber = json.optString(LOCALIZENUMBER);
        // Boolean flags default to false when the key is absent or not a boolean, so a channel
        // without them allows neither recording nor timeshift.
        this.allowRecording = json.optBoolean(ALLOWRECORDING, false);
        this.name = json.optString(NAME);
        this.allowTimeshift = json.optBoolean(ALLOWTIMESHIFT, false);
        this.synopsis = json.optString(SYNOPSIS);
        this.type = json.optString(TYPE);
    }

    public Channel(Parcel in) {
        this.idChannel = in.readString();
        this.localizeNumber = in.readString();
        // Each flag travels as a single byte: writeToParcel stores 1 for true and 0 for false, and
        // only 1 reads back as true.
        this.allowRecording = in.readByte() == 1;
        this.name = in.readString();
        this.allowTimeshift = in.readByte() == 1;
        this.synopsis = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order, field for field.
        dest.writeString(idChannel);
        dest.writeString(localizeNumber);
        dest.writeByte((byte) (allowRecording ? 1 : 0));
        dest.writeString(name);
        dest.writeByte((byte) (allowTimeshift ? 1 : 0));
        dest.writeString(synopsis);
        dest.writeString(type);
    }

    /**
     * Android uses this to rebuild Channel instances, and arrays of them, from a Parcel.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
