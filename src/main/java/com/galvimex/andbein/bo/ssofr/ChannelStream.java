/*
 * Holds the details for playing a channel stream: its URL, begin and expiration times as longs,
 * protection levels, a timeshift flag, license details and a new auth token. Values come from a
 * JSON object, with defaults for absent keys. They can also come from a Parcel, which must be read
 * in the order writeToParcel writes it: long, int, long, byte flag, int, then four strings.
 */
package com.galvimex.andbein.bo.ssofr;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ChannelStream implements Parcelable {
    public final long expirationUtcDate;
    public final int digitalVideoProtectionLevel;
    public final long beginUtcDate;
    public final boolean allowTimeShift;
    public final int analogVideoProtectionLevel;
    public final String newAuthToken;
    public final String firstPlayExpiration;
    public final String licenseType;
    public final String url;

    private static final String EXPIRATIONUTCDATE = "expirationUtcDate";
    private static final String DIGITALVIDEOPROTECTIONLEVEL = "digitalVideoProtectionLevel";
    private static final String BEGINUTCDATE = "beginUtcDate";
    private static final String ALLOWTIMESHIFT = "allowTimeShift";
    private static final String ANALOGVIDEOPROTECTIONLEVEL = "analogVideoProtectionLevel";
    private static final String NEWAUTHTOKEN = "newAuthToken";
    private static final String FIRSTPLAYEXPIRATION = "firstPlayExpiration";
    private static final String LICENSETYPE = "licenseType";
    private static final String URL = "url";

    public ChannelStream(JSONObject json) {
        // Both dates use optLong with -1 as the fallback, so a missing or non-numeric value reads
        // as -1 rather than 0, and -1 marks an unknown date.
        this.expirationUtcDate = json.optLong(EXPIRATIONUTCDATE, -1);
        // Protection levels also become -1 when the key is absent or its value is unreadable.
        this.digitalVideoProtectionLevel = json.optInt(DIGITALVIDEOPROTECTIONLEVEL, -1);
        this.beginUtcDate = json.optLong(BEGINUTCDATE, -1);
        // The key here is allowTimeShift with a capital S, unlike the allowTimeshift key that
        // Channel and Rights read.
        this.allowTimeShift = json.optBoolean(ALLOWTIMESHIFT, false);
        this.analogVideoProtectionLevel = json.optInt(ANALOGVIDEOPROTECTIONLEVEL, -1);
        this.newAuthToken = json.optString(NEWAUTHTOKEN);
        this.firstPlayExpiration = json.optString(FIRSTPLAYEXPIRATION);
        this.licenseType = json.optString(LICENSETYPE);
        this.url = json.optString(URL);
    }

    public ChannelStream(Parcel in) {
        // Longs must be read with readLong and ints with readInt at the matching positions. Mixing
        // them up shifts all later fields.
        this.expirationUtcDate = in.readLong();
        this.digitalVideoProtectionLevel = in.readInt();
        this.beginUtcDate = in.readLong();
        this.allowTimeShift = in.readByte() == 1;
        this.analogVideoProtectionLevel = in.readInt();
        this.newAuthToken = in.readString();
        this.firstPlayExpiration = in.readString();
        this.licenseType = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expirationUtcDate);
        dest.writeInt(digitalVideoProtectionLevel);
        dest.writeLong(beginUtcDate);
        // The flag is written as one byte, 1 or 0, and reads back as true only for 1.
        dest.writeByte((byte) (allowTimeShift ? 1 : 0));
        dest.writeInt(analogVideoProtectionLevel);
        dest.writeString(newAuthToken);
        dest.writeString(firstPlayExpiration);
        dest.writeString(licenseType);
        dest.writeString(url);
    }

    public static final Creator<ChannelStream> CREATOR = new Creator<ChannelStream>() {
        @Override
        public ChannelStream createFromParcel(Parcel in) {
            return new ChannelStream(in);
        }

        @Override
        public ChannelStream[] newArray(int size) {
            return new ChannelStream[size];
        }
    };

}
