/*
 * Wraps the "Team" array of an averages block as a list of AveragesTeam objects, each holding
 * overall, home and away stat groups plus team attributes. writeList parcels the list as a whole
 * and readList rebuilds it.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Averages implements Parcelable {
    private static final String TEAM = "Team";

    public final ArrayList<AveragesTeam> team;

    public Averages(JSONObject json) {
        team = new ArrayList<AveragesTeam>();
        // An absent or non-array "Team" gives an empty list. Each element is passed to
        // AveragesTeam exactly as optJSONObject returns it.
        final JSONArray teamArray = json.optJSONArray(TEAM);
        if (teamArray != null) {
            for (int i = 0; i < teamArray.length(); i++) {
                team.add(new AveragesTeam(teamArray.optJSONObject(i)));
            }
        }
    }

    public Averages(Parcel p) {
        team = new ArrayList<AveragesTeam>();
        p.readList(team, AveragesTeam.class.getClassLoader());
    }

    public static final Parcelable.Creator<Averages> CREATOR
            = new Parcelable.Creator<Averages>() {
        public Averages createFromParcel(Parcel p) {
            return new Averages(p);
        }

        public Averages[] newArray(int size) {
            return new Averages[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(team);
    }
}
