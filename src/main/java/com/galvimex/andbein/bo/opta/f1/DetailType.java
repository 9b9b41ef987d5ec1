/*
 * Holds one detail entry parsed from JSON: the text under "@value", plus a name and a numeric id
 * read from the nested "@attributes" object. It also carries these three fields across a Parcel.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class DetailType implements Parcelable {

    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";
    private static final String NAME = "name";
    private static final String DETAIL_ID = "detail_id";

    public final String value;
    public final String name;
    public final long detail_id;

    public DetailType(JSONObject json) {

        // optString gives an empty string, not null, when "@value" is absent.
        this.value = json.optString(VALUE);
        this.name = DataUtil.manageString(json, ATTRIBUTES, NAME);
        this.detail_id = DataUtil
                .manageLong(json, ATTRIBUTES, DETAIL_ID);
    }

    /**
     * Reads the fields in the order writeToParcel writes them (value, name, detail_id); changing
     * one side without the other would put values into the wrong fields.
     */
    public DetailType(Parcel in) {
        value = in.readString();
        name = in.readString();
        detail_id = in.readLong();
    }

    public static final Parcelable.Creator<DetailType> CREATOR = new Parcelable.Creator<DetailType>() {
        public DetailType createFromParcel(Parcel in) {
            return new DetailType(in);
        }

        public DetailType[] newArray(int size) {
            return new DetailType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(name);
        dest.writeLong(detail_id);
    }

}
