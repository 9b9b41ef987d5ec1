package com.galvimex.andbein.bo.init;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One conference of a league (e.g. "East"/"West") and the group ids it holds.
 */
public class Conferences implements Parcelable {

    private static final String NAME = "name";
    private static final String ARRAY = "array";

    public final String name;
    /**
     * Group ids in list order. It is never null when built from JSON; an absent list is an empty
     * array.
     */
    public final int[] array;

    public Conferences(JSONObject json) {
        // Never null, since Sports compares it with equalsIgnoreCase; "" for a null entry.
        name = json != null ? json.optString(NAME) : "";
        JSONArray jsonArray = json != null ? json.optJSONArray(ARRAY) : null;
        // A missing array gives an empty one, not null.
        array = new int[jsonArray == null ? 0 : jsonArray.length()];
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optInt turns numeric strings into ints and anything else into 0. For example,
                // [4, "7", "x"] gives {4, 7, 0}.
                array[i] = jsonArray.optInt(i);
            }
        }
    }

    public Conferences(Parcel in) {
        // Same order as writeToParcel.
        name = in.readString();
        array = in.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeIntArray stores the length before the elements, and createIntArray reads both back
        // in that order.
        dest.writeIntArray(array);
    }

    /**
     * Android looks this creator up by the name CREATOR.
     */
    public static final Creator<Conferences> CREATOR =
            new Creator<Conferences>() {
                @Override
                public Conferences createFromParcel(Parcel in) {
                    return new Conferences(in);
                }

                @Override
                public Conferences[] newArray(int size) {
                    return new Conferences[size];
                }
            };

}
