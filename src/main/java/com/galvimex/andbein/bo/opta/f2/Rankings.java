/*
 * Collects the team objects of a rankings JSON object into a list and carries that list as a
 * Parcelable. The JSON constructor requires a non-null object, and each Team is built only from an
 * object entry of the "Team" array.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wrapper for the rankings "Team" array; the list is never null, only possibly empty.
 */
public class Rankings implements Parcelable {

    private static final String TEAM = "Team";

    public final ArrayList<Team> team;

    public Rankings(JSONObject json) {
        team = new ArrayList<Team>();
        // optJSONArray returns null when "Team" is absent or is not an array; e.g. a single object
        // under "Team" yields no teams.
        final JSONArray teamArray = json.optJSONArray(TEAM);
        if (teamArray != null) {
            for (int i = 0; i < teamArray.length(); i++) {
                final JSONObject teamJson = teamArray.optJSONObject(i);
                // Team dereferences its object, so non-object entries are skipped.
                if (teamJson != null) {
                    team.add(new Team(teamJson));
                }
            }
        }
    }

    public Rankings(Parcel p) {
        team = new ArrayList<Team>();
        // readList appends into the fresh list using the Team class loader and restores the
        // entries in the order writeList wrote them.
        p.readList(team, Team.class.getClassLoader());
    }

    public static final Parcelable.Creator<Rankings> CREATOR
            = new Parcelable.Creator<Rankings>() {
        public Rankings createFromParcel(Parcel p) {
            return new Rankings(p);
        }

        public Rankings[] newArray(int size) {
            return new Rankings[size];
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
