/*
 * Wraps the "Team" array of a form block as a list of FormTeam objects, each carrying a team's
 * MatchData entries, attributes and form text. It follows the same parse-then-parcel pattern as
 * Averages, with the list parcelled as a whole.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Form implements Parcelable {

    private static final String TEAM = "Team";

    public final ArrayList<FormTeam> team;

    public Form(JSONObject json) {
        team = new ArrayList<FormTeam>();
        // A missing or non-array "Team" gives an empty list. Elements become FormTeam objects in
        // array order, so list index i matches JSON index i.
        final JSONArray teamArray = json.optJSONArray(TEAM);
        if (teamArray != null) {
            for (int i = 0; i < teamArray.length(); i++) {
                team.add(new FormTeam(teamArray.optJSONObject(i)));
            }
        }
    }

    public Form(Parcel p) {
        team = new ArrayList<FormTeam>();
        p.readList(team, FormTeam.class.getClassLoader());
    }

    public static final Parcelable.Creator<Form> CREATOR
            = new Parcelable.Creator<Form>() {
        public Form createFromParcel(Parcel p) {
            return new Form(p);
        }

        public Form[] newArray(int size) {
            return new Form[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(team);
    }
}
