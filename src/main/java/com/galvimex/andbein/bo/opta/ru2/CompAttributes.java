/*
 * Holds the flat fields of a competition header read from JSON and copies them field by field
 * through a Parcel. Numeric fields fall back to -1 and text fields to an empty string when their
 * key is absent, so callers test for -1 rather than for null.
 */
package com.galvimex.andbein.bo.opta.ru2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class CompAttributes implements Parcelable {

    public final long id;
    public final String long_name;
    public final String name;
    public final long season_id;
    public final int round;
    public final String short_name;

    private static final String ID = "id";
    private static final String LONG_NAME = "long_name";
    private static final String NAME = "name";
    private static final String SEASON_ID = "season_id";
    private static final String ROUND = "round";
    private static final String SHORT_NAME = "short_name";

    public CompAttributes(final JSONObject json) {
        // optLong and optInt also fall back to -1 when the value cannot be read as a number, while
        // a numeric string such as "7" is converted to 7.
        this.id = json.optLong(ID, -1);
        this.long_name = json.optString(LONG_NAME);
        this.name = json.optString(NAME);
        this.season_id = json.optLong(SEASON_ID, -1);
        this.round = json.optInt(ROUND, -1);
        this.short_name = json.optString(SHORT_NAME);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.long_name);
        dest.writeString(this.name);
        dest.writeLong(this.season_id);
        dest.writeInt(this.round);
        dest.writeString(this.short_name);
    }

    public CompAttributes(final Parcel in) {
        this.id = in.readLong();
        this.long_name = in.readString();
        this.name = in.readString();
        this.season_id = in.readLong();
        this.round = in.readInt();
        this.short_name = in.readString();
    }

    public static final Parcelable.Creator<CompAttributes> CREATOR = new Parcelable.Creator<CompAttributes>() {
        @Override
        public CompAttributes createFromParcel(final Parcel in) {
            return new CompAttributes(in);
        }

        @Override
        public CompAttributes[] newArray(final int size) {
            return new CompAttributes[size];
        }
    };
}
