/*
 * Flattens a fixture's attribute object into seventeen typed fields and copies them to and from a
 * Parcel. Strings come from optString, so an absent key gives the empty string. Int and long
 * fields come from optInt and optLong, with -1 for values that are absent or not numeric. The
 * Parcel constructor must read fields in the exact order and type that writeToParcel writes them,
 * because Parcel values carry no keys.
 */
package com.galvimex.andbein.bo.opta.ru1;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class FixtureAttributes implements Parcelable {
    /**
     * Compared ignoring case against Fixture's group constants in getMatchDayName; the empty
     * string from an absent key falls into its default branch.
     */
    public final String group_name;
    public final int live_scores;
    public final String status;
    public final String game_date;
    /**
     * Appended after the day label by Fixture.getMatchDayName, so a missing round shows as "-1".
     */
    public final int round;
    public final long season_id;
    public final String venue;
    public final int stage;
    public final String comp_name;
    public final long id;
    public final int leg;
    public final String time;
    public final long comp_id;
    public final long round_type_id;
    public final long venue_id;
    public final String group;
    /**
     * Read from the JSON key "public", which is a Java keyword and so cannot be used as the field
     * name.
     */
    public final int publicNb;

    public final static Creator<FixtureAttributes> CREATOR = new Creator<FixtureAttributes>() {
        @Override
        public FixtureAttributes createFromParcel(Parcel in) {
            return new FixtureAttributes(in);
        }

        @Override
        public FixtureAttributes[] newArray(int size) {
            return new FixtureAttributes[size];
        }
    };

    private static final String GROUP_NAME = "group_name";

    private static final String LIVE_SCORES = "live_scores";

    private static final String STATUS = "status";

    private static final String GAME_DATE = "game_date";

    private static final String ROUND = "round";

    private static final String SEASON_ID = "season_id";

    private static final String VENUE = "venue";

    private static final String STAGE = "stage";

    private static final String COMP_NAME = "comp_name";

    private static final String ID = "id";

    private static final String LEG = "leg";

    private static final String TIME = "time";

    private static final String COMP_ID = "comp_id";

    private static final String ROUND_TYPE_ID = "round_type_id";

    private static final String VENUE_ID = "venue_id";

    private static final String GROUP = "group";

    private static final String PUBLIC = "public";

    /**
     * Each key is looked up on its own, so a missing or malformed field does not stop the others
     * from being read.
     */
    public FixtureAttributes(JSONObject json) {
        group_name = json.optString(GROUP_NAME);
        live_scores = json.optInt(LIVE_SCORES, -1);
        status = json.optString(STATUS);
        game_date = json.optString(GAME_DATE);
        round = json.optInt(ROUND, -1);
        season_id = json.optLong(SEASON_ID, -1);
        venue = json.optString(VENUE);
        stage = json.optInt(STAGE, -1);
        comp_name = json.optString(COMP_NAME);
        id = json.optLong(ID, -1);
        leg = json.optInt(LEG, -1);
        time = json.optString(TIME);
        comp_id = json.optLong(COMP_ID, -1);
        round_type_id = json.optLong(ROUND_TYPE_ID, -1);
        venue_id = json.optLong(VENUE_ID, -1);
        group = json.optString(GROUP);
        // optInt coerces a numeric string such as "1" to 1, while a value such as "yes" falls back
        // to -1.
        publicNb = json.optInt(PUBLIC, -1);
    }

    /**
     * Reading an int where a long was written, or skipping a field, misaligns every later value,
     * so keep this sequence in step with writeToParcel.
     */
    public FixtureAttributes(Parcel in) {
        group_name = in.readString();
        live_scores = in.readInt();
        status = in.readString();
        game_date = in.readString();
        round = in.readInt();
        season_id = in.readLong();
        venue = in.readString();
        stage = in.readInt();
        comp_name = in.readString();
        id = in.readLong();
        leg = in.readInt();
        time = in.readString();
        comp_id = in.readLong();
        round_type_id = in.readLong();
        venue_id = in.readLong();
        group = in.readString();
        publicNb = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group_name);
        dest.writeInt(live_scores);
        dest.writeString(status);
        dest.writeString(game_date);
        dest.writeInt(round);
        dest.writeLong(season_id);
        dest.writeString(venue);
        dest.writeInt(stage);
        dest.writeString(comp_name);
        dest.writeLong(id);
        dest.writeInt(leg);
        dest.writeString(time);
        dest.writeLong(comp_id);
        dest.writeLong(round_type_id);
        dest.writeLong(venue_id);
        dest.writeString(group);
        dest.writeInt(publicNb);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
