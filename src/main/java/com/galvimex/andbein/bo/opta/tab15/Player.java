/*
 * Holds a player record read from JSON, with its text content from "@value" and identity fields
 * from the attributes, and carries it through a Parcel. Ranking creates one from its "player"
 * entry.
 */
package com.galvimex.andbein.bo.opta.tab15;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class Player implements Parcelable {

    public final String value;
    public final long id;
    public final String initials;
    public final String first_name;
    public final String last_name;
    public final String display_name;
    public final String nationality;

    private static final String ATTRIBUTES = "@attributes";
    private static final String VALUE = "@value";
    private static final String ID = "id";
    private static final String INITIALS = "initials";
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String DISPLAY_NAME = "display_name";
    private static final String NATIONALITY = "nationality";

    public Player(final JSONObject json) {
        // optString gives an empty string when "@value" is missing.
        this.value = json.optString(VALUE);
        // The remaining fields go through DataUtil helpers with the "@attributes" key first and
        // the field key second. Their fallback values come from that helper, not from this class.
        this.id = DataUtil.manageLong(json, ATTRIBUTES, ID);
        this.initials = DataUtil.manageString(json, ATTRIBUTES, INITIALS);
        this.first_name = DataUtil.manageString(json, ATTRIBUTES, FIRST_NAME);
        this.last_name = DataUtil.manageString(json, ATTRIBUTES, LAST_NAME);
        this.display_name = DataUtil.manageString(json, ATTRIBUTES, DISPLAY_NAME);
        this.nationality = DataUtil.manageString(json, ATTRIBUTES, NATIONALITY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.value);
        dest.writeLong(this.id);
        dest.writeString(this.initials);
        dest.writeString(this.first_name);
        dest.writeString(this.last_name);
        dest.writeString(this.display_name);
        dest.writeString(this.nationality);
    }

    public Player(final Parcel in) {
        this.value = in.readString();
        this.id = in.readLong();
        this.initials = in.readString();
        this.first_name = in.readString();
        this.last_name = in.readString();
        this.display_name = in.readString();
        this.nationality = in.readString();
    }

    public static final Parcelable.Creator<Player> CREATOR = new Parcelable.Creator<Player>() {
        @Override
        public Player createFromParcel(final Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(final int size) {
            return new Player[size];
        }
    };
}
