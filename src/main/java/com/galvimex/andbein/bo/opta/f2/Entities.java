/*
 * Top-level container for a feed's entities: Competitions, Teams and Players, each read from its
 * own JSON key and built by its own class. It only routes sub-objects to those constructors and
 * parcels them as three nested Parcelables.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Entities implements Parcelable {
    private static final String COMPETITIONS = "Competitions";
    private static final String TEAMS = "Teams";
    private static final String PLAYERS = "Players";

    public final Competitions competitions;
    public final Teams teams;
    public final Players players;

    public Entities(JSONObject json) {
        // Each section is independent: a missing key nulls only that field, and the other two are
        // still built.
        final JSONObject competitionsJson = json.optJSONObject(COMPETITIONS);
        competitions = competitionsJson != null ? new Competitions(competitionsJson) : null;
        final JSONObject teamsJson = json.optJSONObject(TEAMS);
        teams = teamsJson != null ? new Teams(teamsJson) : null;
        final JSONObject playersJson = json.optJSONObject(PLAYERS);
        players = playersJson != null ? new Players(playersJson) : null;
    }

    /**
     * Reads competitions, teams, then players, the order writeToParcel writes them. A null written
     * for a missing section reads back as null.
     */
    public Entities(Parcel p) {
        competitions = p.readParcelable(Competitions.class.getClassLoader());
        teams = p.readParcelable(Teams.class.getClassLoader());
        players = p.readParcelable(Players.class.getClassLoader());
    }

    public static final Parcelable.Creator<Entities> CREATOR
            = new Parcelable.Creator<Entities>() {
        public Entities createFromParcel(Parcel p) {
            return new Entities(p);
        }

        public Entities[] newArray(int size) {
            return new Entities[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(competitions, 0);
        dest.writeParcelable(teams, 0);
        dest.writeParcelable(players, 0);
    }
}
