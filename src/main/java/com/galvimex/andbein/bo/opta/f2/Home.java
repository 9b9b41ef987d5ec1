/*
 * Holds a team's home statistics as a list of Stat entries from the "Stat" JSON array, with the
 * same parsing and parcelling as Away.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Home implements Parcelable {
    private static final String STAT = "Stat";

    public final ArrayList<Stat> stat;

    public Home(JSONObject json) {
        stat = new ArrayList<Stat>();
        // A missing or non-array "Stat" gives an empty list. When unparcelling, readList fills a
        // new list and uses the Stat class loader to resolve elements.
        final JSONArray statArray = json.optJSONArray(STAT);
        if (statArray != null) {
            for (int i = 0; i < statArray.length(); i++) {
                stat.add(new Stat(statArray.optJSONObject(i)));
            }
        }
    }

    public Home(Parcel p) {
        stat = new ArrayList<Stat>();
        p.readList(stat, Stat.class.getClassLoader());
    }

    public static final Parcelable.Creator<Home> CREATOR
            = new Parcelable.Creator<Home>() {
        public Home createFromParcel(Parcel p) {
            return new Home(p);
        }

        public Home[] newArray(int size) {
            return new Home[size];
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
