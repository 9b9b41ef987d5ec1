/*
 * Parses a "team" array into a list of Team objects and carries that list through a Parcel. The
 * list exists even when the key is absent or is not an array, in which case it is empty.
 */
package com.galvimex.andbein.bo.opta.ru1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Teams implements Parcelable {
    public final ArrayList<Team> team;

    public final static Creator<Teams> CREATOR = new Creator<Teams>() {
        @Override
        public Teams createFromParcel(Parcel in) {
            return new Teams(in);
        }

        @Override
        public Teams[] newArray(int size) {
            return new Teams[size];
        }
    };

    private static final String TEAM = "team";

    public Teams(JSONObject json) {
        team = new ArrayList<>();
        JSONArray teamArray = json.optJSONArray(TEAM);

        if (teamArray != null) {
            for (int iteamArray = 0; iteamArray < teamArray.length(); iteamArray++){
                // Elements keep their array order, so team.get(i) comes from element i of the JSON
                // array.
                team.add(new Team(teamArray.optJSONObject(iteamArray)));
            }
        }
    }

    public Teams(Parcel in) {
        team = new ArrayList<>();
        // readList fills the list created on the line above, using Team's class loader to rebuild
        // each element.
        in.readList(team, Team.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(team);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
