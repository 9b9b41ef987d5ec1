/*
 * Holds a team's away statistics as a list of Stat entries taken from the "Stat" JSON array. Home
 * has the same shape and parsing.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Away implements Parcelable {
    private static final String STAT = "Stat";

    public final ArrayList<Stat> stat;

    public Away(JSONObject json) {
        stat = new ArrayList<Stat>();
        // A missing "Stat" key gives an empty list, never null. writeList parcels the list and
        // readList restores it into a new list.
        final JSONArray statArray = json.optJSONArray(STAT);
        if (statArray != null) {
            for (int i = 0; i < statArray.length(); i++) {
                stat.add(new Stat(statArray.optJSONObject(i)));
            }
        }
    }

    public Away(Parcel p) {
        stat = new ArrayList<Stat>();
        p.readList(stat, Stat.class.getClassLoader());
    }

    public static final Parcelable.Creator<Away> CREATOR
            = new Parcelable.Creator<Away>() {
        public Away createFromParcel(Parcel p) {
            return new Away(p);
        }

        public Away[] newArray(int size) {
            return new Away[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(stat);
    }
}
