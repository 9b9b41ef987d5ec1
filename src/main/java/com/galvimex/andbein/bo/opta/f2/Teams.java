/*
 * Builds a list of TeamsTeam entries from the "Team" array of a JSON object and carries that list
 * across Android Parcels. The JSON constructor and the Parcel constructor both fill the same final
 * list. writeToParcel emits the list with writeList so that CREATOR can rebuild it through the
 * Parcel constructor.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Teams implements Parcelable {

    private static final String TEAM = "Team";

    /**
     * Final, so the reference never changes. A "Team" key that is missing or not an array leaves
     * the list empty.
     */
    public final ArrayList<TeamsTeam> team = new ArrayList<>();

    public Teams(JSONObject jsonObject) {
        JSONArray teamJsonArray = jsonObject.optJSONArray(TEAM);
        if (teamJsonArray != null) {
            for (int i = 0; i < teamJsonArray.length(); i++) {
                team.add(new TeamsTeam(teamJsonArray.optJSONObject(i)));
            }
        }
    }

    public Teams(Parcel in) {
        in.readList(team, TeamsTeam.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(team);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Teams> CREATOR = new Creator<Teams>() {
        @Override
        public Teams createFromParcel(Parcel in) {
            return new Teams(in);
        }

        @Override
        public Teams[] newArray(int size) {
            return new Teams[size];
        }
    };
}
