package com.galvimex.andbein.bo.opta.f3;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

/**
 * The Round.Name object of a standings group: the round id from its attributes and its label.
 */
public class Round implements Parcelable {

    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";
    private static final String ID = "id";

    public final String id;
    public final String value;

    public Round(JSONObject json) {
        // id is null when "@attributes" or its "id" is absent; value is "" when "@value" is.
        id = DataUtil.manageString(json, ATTRIBUTES, ID);
        value = json.optString(VALUE);
    }

    public Round(Parcel in) {
        // Same order as writeToParcel.
        id = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay id then value, as Round(Parcel) reads them; a null id stays null
        // across the parcel.
        dest.writeString(id);
        dest.writeString(value);
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds a Round from a
     * Parcel.
     */
    public static final Parcelable.Creator<Round> CREATOR = new Parcelable.Creator<Round>() {
        @Override
        public Round createFromParcel(Parcel in) {
            return new Round(in);
        }

        @Override
        public Round[] newArray(int size) {
            return new Round[size];
        }
    };
}
