/*
 * Holds the away side of one result: score, name, numeric id and code, read from hyphenated JSON
 * keys, plus a logo URL derived from the id. Numeric fields fall back to -1 when their key is
 * missing or not a number, and string fields fall back to an empty string. The Parcel constructor
 * reads score, name, id and code in exactly the order writeToParcel writes them.
 */
package com.galvimex.andbein.bo.opta.f26;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AwayTeam implements Parcelable {

    private static final String SCORE = "score";
    private static final String TEAM_NAME = "team-name";
    private static final String TEAM_ID = "team-id";
    private static final String TEAM_CODE = "team-code";

    public final int score;
    public final String team_name;
    public final int team_id;
    public final String team_code;

    public String getTeamLogoUrl() {
        return String.format("http://cdn.example/%s@2x.png", "t" + String.valueOf(team_id));
    }

    public AwayTeam(JSONObject jsonObject) {
        score = jsonObject.optInt(SCORE, -1);
        team_name = jsonObject.optString(TEAM_NAME);
        team_id = jsonObject.optInt(TEAM_ID, -1);
        team_code = jsonObject.optString(TEAM_CODE);
    }

    public AwayTeam(Parcel in) {
        score = in.readInt();
        team_name = in.readString();
        team_id = in.readInt();
        team_code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score);
        dest.writeString(team_name);
        dest.writeInt(team_id);
        dest.writeString(team_code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AwayTeam> CREATOR = new Creator<AwayTeam>() {
        @Override
        public AwayTeam createFromParcel(Parcel in) {
            return new AwayTeam(in);
        }

        @Override
        public AwayTeam[] newArray(int size) {
            return new AwayTeam[size];
        }
    };
}
