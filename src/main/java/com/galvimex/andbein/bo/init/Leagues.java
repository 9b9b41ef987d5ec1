/*
 * Describes one league from the settings JSON: its id, standing and schedule seasons, name,
 * conferences and an array of playoff ids. Sports searches these entries by name to answer league
 * and season queries. Missing integers default to -1 so callers can tell them apart from real
 * values. Both collections start empty rather than null when the JSON lacks them.
 */
package com.galvimex.andbein.bo.init;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Leagues implements Parcelable {

    private static final String CONFERENCES = "conferences";
    private static final String PLAY_OFFS = "play-offs";

    public final int id;
    public final int standing_season;
    public final int schedule_season;
    public final String name;
    public final ArrayList<Conferences> conferences;
    public final int[] playoffs;
    private static final String ID = "id";
    private static final String STANDING_SEASON = "standing_season";
    private static final String SCHEDULE_SEASON = "schedule_season";
    private static final String NAME = "name";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(standing_season);
        dest.writeInt(schedule_season);
        dest.writeString(name);
        dest.writeList(conferences);
        // Written last and read last by the Parcel constructor, so the two sequences must stay
        // aligned.
        dest.writeIntArray(playoffs);
    }

    public Leagues(JSONObject json) {
        id = json.optInt(ID, -1);
        standing_season = json.optInt(STANDING_SEASON, -1);
        schedule_season = json.optInt(SCHEDULE_SEASON, -1);
        name = json.optString(NAME);
        conferences = new ArrayList<>();
        JSONArray conferencesArray = json.optJSONArray(CONFERENCES);
        if (conferencesArray != null) {
            for (int index = 0; index < conferencesArray.length(); index++) {
                conferences.add(new Conferences(conferencesArray.optJSONObject(index)));
            }
        }
        JSONArray jsonArray = json.optJSONArray(PLAY_OFFS);
        // Sized to the JSON array, or zero length when play-offs is absent, so the field is never
        // null after JSON parsing; for three entries the loop fills indexes 0 to 2.
        playoffs = new int[jsonArray == null ? 0 : jsonArray.length()];
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // An entry that is not a number is stored as 0, the optInt default.
                playoffs[i] = jsonArray.optInt(i);
            }
        }
    }

    public Leagues(Parcel in) {
        id = in.readInt();
        standing_season = in.readInt();
        schedule_season = in.readInt();
        name = in.readString();
        // Created before readList because readList appends into an existing list.
        conferences = new ArrayList<>();
        in.readList(conferences, Conferences.class.getClassLoader());
        playoffs = in.createIntArray();
    }

    public static final Creator<Leagues> CREATOR =
            new Creator<Leagues>() {
                @Override
                public Leagues createFromParcel(Parcel in) {
                    return new Leagues(in);
                }

                @Override
                public Leagues[] newArray(int size) {
                    return new Leagues[size];
                }
            };

}
