/*
 * Parses a competition feed into two lists: the teams found in the "team" array inside the "teams"
 * object, and the fixtures found in the top-level "fixture" array. getTeam resolves a FixtureTeam
 * to its full Team. Both constructors create both lists, so a feed missing either part gives an
 * empty list, never null.
 */
package com.galvimex.andbein.bo.opta.ru1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fixtures implements Parcelable {
    public final ArrayList<Team> teams;
    public final ArrayList<Fixture> fixture;

    public final static Creator<Fixtures> CREATOR = new Creator<Fixtures>() {
        @Override
        public Fixtures createFromParcel(Parcel in) {
            return new Fixtures(in);
        }

        @Override
        public Fixtures[] newArray(int size) {
            return new Fixtures[size];
        }
    };

    private static final String TEAMS = "teams";
    private static final String TEAM = "team";

    private static final String FIXTURE = "fixture";

    public Fixtures(JSONObject json) {
        JSONObject teamsJson = json.optJSONObject(TEAMS);

        teams = new ArrayList<>();

        // Teams sit one level deeper than fixtures, inside a "teams" object; a missing object or
        // array leaves the list empty.
        if (teamsJson != null) {
            JSONArray teamArray = teamsJson.optJSONArray(TEAM);

            if (teamArray != null) {
                for (int iteamArray = 0; iteamArray < teamArray.length(); iteamArray++) {
                    teams.add(new Team(teamArray.optJSONObject(iteamArray)));
                }
            }
        }

        fixture = new ArrayList<>();
        JSONArray fixtureArray = json.optJSONArray(FIXTURE);

        if (fixtureArray != null) {
            for (int ifixtureArray = 0; ifixtureArray < fixtureArray.length(); ifixtureArray++) {
                fixture.add(new Fixture(fixtureArray.optJSONObject(ifixtureArray)));
            }
        }
    }

    /**
     * Linear search that returns the first Team whose id equals the fixture side's team_id, or
     * null when none matches; with n teams, each call makes up to n comparisons.
     */
    public Team getTeam ( FixtureTeam fixTeam ) {
        Team team;
        for (Iterator<Team> iterator = teams.iterator(); iterator.hasNext();) {
            team = iterator.next();
            if (fixTeam.team_id == team.id)
                return team;
        }
        return null;
    }

    /**
     * Reads fixtures before teams, the same order writeToParcel uses. This order differs from the
     * field declarations and must stay matched between the two methods.
     */
    public Fixtures(Parcel in) {
        fixture = new ArrayList<>();
        in.readList(fixture, Fixture.class.getClassLoader());
        teams = new ArrayList<>();
        in.readList(teams, Team.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(fixture);
        dest.writeList(teams);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
