/*
 * Collects TotalsTeam entries from the "Team" array of a JSON object and moves them between
 * Android Parcels. Both constructors fill one final list. writeToParcel writes it with writeList,
 * and the Parcel constructor reads it back with readList, which appends to the freshly created
 * empty list.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Totals implements Parcelable {

    private static final String TEAM = "Team";

    public final ArrayList<TotalsTeam> team = new ArrayList<>();

    public Totals(JSONObject jsonObject) {

        JSONArray teamJSONArray = jsonObject.optJSONArray(TEAM);
        // A "Team" key that is missing or not an array leaves the list empty.
        if (teamJSONArray != null) {
            for (int i = 0; i < teamJSONArray.length(); i++) {
                team.add(new TotalsTeam(teamJSONArray.optJSONObject(i)));
            }
        }
    }

    public Totals(Parcel in) {
        in.readList(team, TotalsTeam.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(team);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Totals> CREATOR = new Creator<Totals>() {
        @Override
        public Totals createFromParcel(Parcel in) {
            return new Totals(in);
        }

        @Override
        public Totals[] newArray(int size) {
            return new Totals[size];
        }
    };
}
