/*
 * Holds one side of a fixture: its score, eighty-minute score, home or away tag and team id. Each
 * value is read from the entry's "@attributes" object through DataUtil helpers and carried through
 * a Parcel in that order. Fixture uses the tag to find the home and away sides, and Fixtures uses
 * team_id to look up the matching Team.
 */
package com.galvimex.andbein.bo.opta.ru1;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class FixtureTeam implements Parcelable {
    public final int score;
    public final String eighty_min_score;
    public final String home_or_away;
    public final long team_id;

    public final static Creator<FixtureTeam> CREATOR = new Creator<FixtureTeam>() {
        @Override
        public FixtureTeam createFromParcel(Parcel in) {
            return new FixtureTeam(in);
        }

        @Override
        public FixtureTeam[] newArray(int size) {
            return new FixtureTeam[size];
        }
    };

    private static final String SCORE = "score";

    private static final String ATTRIBUTES = "@attributes";

    private static final String EIGHTY_MIN_SCORE = "eighty_min_score";

    private static final String HOME_OR_AWAY = "home_or_away";

    private static final String TEAM_ID = "team_id";

    public FixtureTeam(JSONObject json) {
        // Each helper call receives the outer object plus the key path "@attributes" then the
        // field key. score passes that path as an array, while the other calls pass the keys as
        // separate arguments.
        score = DataUtil.manageInt(json, new String[]{ATTRIBUTES, SCORE});
        eighty_min_score = DataUtil.manageString(json, ATTRIBUTES, EIGHTY_MIN_SCORE);
        home_or_away = DataUtil.manageString(json, ATTRIBUTES, HOME_OR_AWAY);
        team_id = DataUtil.manageLong(json, ATTRIBUTES, TEAM_ID);
    }

    public FixtureTeam(Parcel in) {
        score = in.readInt();
        eighty_min_score = in.readString();
        home_or_away = in.readString();
        team_id = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score);
        dest.writeString(eighty_min_score);
        dest.writeString(home_or_away);
        dest.writeLong(team_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
