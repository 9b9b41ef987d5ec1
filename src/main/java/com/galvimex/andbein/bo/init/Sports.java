/*
 * Holds the configuration for one sport: its name, default schedule and standing seasons, and a
 * list of Leagues. Each query takes a league name and compares it case-insensitively with each
 * league in list order. Season queries fall back to the sport-wide season when the league gives -1
 * or when no league matches. The id, conference and playoff queries return -1 or null instead.
 */
package com.galvimex.andbein.bo.init;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sports implements Parcelable {

    private static final String SCHEDULE_SEASON = "schedule_season";
    private static final String STANDING_SEASON = "standing_season";
    private static final String LEAGUES = "leagues";
    private static final String SPORT = "sport";
    private final int schedule_season;
    private final int standing_season;
    public final ArrayList<Leagues> leagues;
    public final String sport;

    /**
     * Returns -1 for an empty or null name, or when no league has that name.
     */
    public int getLeagueId(final String name) {
        if (!TextUtils.isEmpty(name)) {
            for (final Leagues league : leagues) {
                if (league.name.equalsIgnoreCase(name)) {
                    return league.id;
                }
            }
        }
        return -1;
    }

    public int getScheduleSeason(final String name) {
        if (!TextUtils.isEmpty(name)) {
            for (final Leagues league : leagues) {
                if (league.name.equalsIgnoreCase(name)) {
                    // The league value wins unless it is -1; for example, a league with
                    // schedule_season -1 under a sport with 7 yields 7, while a league with 5
                    // yields 5.
                    return league.schedule_season != -1 ? league.schedule_season : schedule_season;
                }
            }
        }
        // Also reached for an empty name, and the sport default may itself be -1 when the JSON
        // lacked it.
        return schedule_season;
    }

    public int getStandingSeason(final String name) {
        if (!TextUtils.isEmpty(name)) {
            for (final Leagues league : leagues) {
                if (league.name.equalsIgnoreCase(name)) {
                    return league.standing_season != -1 ? league.standing_season : standing_season;
                }
            }
        }
        return standing_season;
    }

    /**
     * Needs both names, and returns the array of the first matching conference within a matching
     * league, or null otherwise.
     */
    public int[] getConferenceIds(final String league, final String conf) {
        if (TextUtils.isEmpty(league) || TextUtils.isEmpty(conf)) {
            return null;
        }
        // A league whose name matches but that lacks the conference does not end the search; later
        // leagues with the same name are still checked.
        for (final Leagues liga : leagues) {
            if (liga.name.equalsIgnoreCase(league)) {
                for (final Conferences conference : liga.conferences) {
                    if (conference.name.equalsIgnoreCase(conf)) {
                        return conference.array;
                    }
                }
            }
        }
        return null;
    }

    public int[] getPlayOffs(final String league) {
        if (!TextUtils.isEmpty(league)) {
            for (final Leagues liga : leagues) {
                if (liga.name.equalsIgnoreCase(league)) {
                    // Returns the league's own array, so any change the caller makes shows up in
                    // this object.
                    return liga.playoffs;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(schedule_season);
        dest.writeInt(standing_season);
        // The order here must match the Parcel constructor: the two seasons, then the league list,
        // then the name.
        dest.writeList(leagues);
        dest.writeString(sport);
    }

    public Sports(JSONObject json) {
        schedule_season = json.optInt(SCHEDULE_SEASON, -1);
        standing_season = json.optInt(STANDING_SEASON, -1);
        leagues = new ArrayList<>();
        JSONArray leaguesArray = json.optJSONArray(LEAGUES);
        if (leaguesArray != null) {
            for (int index = 0; index < leaguesArray.length(); index++) {
                leagues.add(new Leagues(leaguesArray.optJSONObject(index)));
            }
        }
        sport = json.optString(SPORT);
    }

    public Sports(Parcel in) {
        schedule_season = in.readInt();
        standing_season = in.readInt();
        leagues = new ArrayList<>();
        in.readList(leagues, Leagues.class.getClassLoader());
        sport = in.readString();
    }

    public static final Creator<Sports> CREATOR = new Creator<Sports>() {
        @Override
        public Sports createFromParcel(Parcel in) {
            return new Sports(in);
        }

        @Override
        public Sports[] newArray(int size) {
            return new Sports[size];
        }
    };
}
