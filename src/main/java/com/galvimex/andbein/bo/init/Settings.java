/*
 * Holds the top-level app settings parsed from JSON: a list of per-sport configurations, two URLs,
 * a world cup flag and the handball block. The sport getters search the list by a fixed key, while
 * the handball getters forward to the Handball object. The JSON constructor builds everything in
 * one pass and tolerates missing keys. The Parcel constructor restores the same fields in the
 * order writeToParcel writes them.
 */
package com.galvimex.andbein.bo.init;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Settings implements Parcelable {
    private static final String SPORTS = "sports";
    private static final String BASE_URL = "base_url";
    private static final String SMILE_URL = "smile_url";
    public static final String FOOTBALL = "football";
    public static final String BASKET = "basketball";
    /**
     * The tennis entry is looked up under this key, not under plain tennis.
     */
    public static final String TENNIS = "tennis_android";
    public static final String MOTORSPORTS = "motorsports";
    public static final String HANDBALL = "handball";
    public static final String RUGBY = "rugby";
    public static final String EPG = "epg";
    public static final String IS_WORLD_CUP = "is_world_cup";
    public final ArrayList<Sports> sports = new ArrayList<>();
    public final String base_url;
    public final String smile_url;
    public final boolean is_world_cup;
    public final Handball handball;

    public Sports getSoccer() {
        return getSport(FOOTBALL);
    }

    public Sports getRugby() {
        return getSport(RUGBY);
    }

    public Sports getTennis() {
        return getSport(TENNIS);
    }

    public Sports getMotorSports() {
        return getSport(MOTORSPORTS);
    }

    public Sports getBasket() {
        return getSport(BASKET);
    }

    public Sports getHandBall() {
        return getSport(HANDBALL);
    }

    /**
     * Linear, case-insensitive search on the sport name that returns the first match, or null when
     * no entry carries that name, so each public sport getter can return null.
     */
    private Sports getSport(final String sportName) {
        for (final Sports sport : sports) {
            if (sport.sport.equalsIgnoreCase(sportName)) {
                return sport;
            }
        }
        return null;
    }

    /**
     * These three getters forward to handball, which is null when the JSON had no usable handball
     * object.
     */
    public int getHandBallTaxonomy() {
        return handball.getTaxonomyId();
    }

    public String getScheduleUrl() {
        return handball.getScheduleUrl();
    }

    public int getHandBallSeasonId() {
        return handball.getSeasonId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(sports);
        dest.writeString(base_url);
        dest.writeString(smile_url);
        dest.writeInt(is_world_cup ? 1 : 0);
        // writeParcelable records the class so that readParcelable can rebuild it, and a null
        // handball is written and restored as null.
        dest.writeParcelable(handball, flags);
    }

    public Settings(JSONObject json) {
        // A missing sports array leaves the list empty; otherwise each element becomes a Sports
        // entry in array order.
        JSONArray sportsArray = json.optJSONArray("sports");
        if (sportsArray != null) {
            for (int index = 0; index < sportsArray.length(); index++) {
                sports.add(new Sports(sportsArray.optJSONObject(index)));
            }
        }

        base_url = json.optString(BASE_URL);
        smile_url = json.optString(SMILE_URL);
        // optBoolean yields false when the key is absent.
        is_world_cup = json.optBoolean(IS_WORLD_CUP);

        // A local is used because the final field can be assigned only once, after the try has
        // either succeeded or logged the JSONException thrown by getJSONObject.
        Handball handball = null;
        try {
            handball = new Handball(json.getJSONObject(HANDBALL));
        } catch (JSONException e) {
            Log.e(Handball.class.getSimpleName(), "Error parse json", e);
        }
        this.handball = handball;
    }

    public Settings(Parcel in) {
        in.readList(sports, Sports.class.getClassLoader());
        base_url = in.readString();
        smile_url = in.readString();
        is_world_cup = in.readInt() == 1;
        handball = in.readParcelable(Handball.class.getClassLoader());
    }

    public static final Creator<Settings> CREATOR = new Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel in) {
            return new Settings(in);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };

}
