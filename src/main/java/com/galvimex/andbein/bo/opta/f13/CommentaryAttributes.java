/*
 * Carries the header fields of a commentary feed: team ids and names, scores, matchday,
 * competition, season, sport, language and game identifiers. Each value is copied from a flat JSON
 * object into a public final field. The same fields then go through a Parcel in one fixed order,
 * which the Parcel constructor and writeToParcel share.
 */
package com.galvimex.andbein.bo.opta.f13;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class CommentaryAttributes implements Parcelable {

    private static final String AWAY_TEAM_ID = "away_team_id";
    private static final String HOME_SCORE = "home_score";
    private static final String GAME_DATE = "game_date";
    private static final String MATCHDAY = "matchday";
    private static final String AWAY_SCORE = "away_score";
    private static final String COMPETITION_ID = "competition_id";
    private static final String AWAY_TEAM_NAME = "away_team_name";
    private static final String SEASON_ID = "season_id";
    private static final String SPORT_NAME = "sport_name";
    private static final String SEASON = "season";
    private static final String HOME_TEAM_NAME = "home_team_name";
    private static final String GAME_ID = "game_id";
    private static final String SPORT_ID = "sport_id";
    private static final String HOME_TEAM_ID = "home_team_id";
    private static final String LANG_ID = "lang_id";
    private static final String COMPETITION = "competition";

    /**
     * Numeric fields hold -1 when the JSON key is missing or can't be read as a number. String
     * fields hold an empty string in that case, so the JSON path never gives null strings.
     */
    public final long away_team_id;
    public final int home_score;
    public final String game_date;
    public final int matchday;
    public final int away_score;
    public final long competition_id;
    public final String away_team_name;
    public final long season_id;
    public final String sport_name;
    public final String season;
    public final String home_team_name;
    public final long game_id;
    public final long sport_id;
    public final long home_team_id;
    public final long lang_id;
    public final String competition;

    public CommentaryAttributes(JSONObject json) {
        // optLong and optInt also accept numeric strings. A score sent as "2" becomes 2, while a
        // missing or non-numeric value such as "abc" becomes -1. A real score of 0 stays 0 and
        // stays distinct from the -1 fallback.
        away_team_id = json.optLong(AWAY_TEAM_ID, -1);
        home_score = json.optInt(HOME_SCORE, -1);
        // game_date and season are kept as raw text, and no date parsing or format check happens
        // here.
        game_date = json.optString(GAME_DATE);
        matchday = json.optInt(MATCHDAY, -1);
        away_score = json.optInt(AWAY_SCORE, -1);
        competition_id = json.optLong(COMPETITION_ID, -1);
        away_team_name = json.optString(AWAY_TEAM_NAME);
        season_id = json.optLong(SEASON_ID, -1);
        sport_name = json.optString(SPORT_NAME);
        season = json.optString(SEASON);
        home_team_name = json.optString(HOME_TEAM_NAME);
        game_id = json.optLong(GAME_ID, -1);
        sport_id = json.optLong(SPORT_ID, -1);
        home_team_id = json.optLong(HOME_TEAM_ID, -1);
        lang_id = json.optLong(LANG_ID, -1);
        competition = json.optString(COMPETITION);

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: longs for ids, ints for
     * scores and matchday, Strings for text. Adding, removing or swapping a field on only one side
     * shifts every later read and corrupts the rebuilt object.
     */
    public CommentaryAttributes(Parcel p) {
        away_team_id = p.readLong();
        home_score = p.readInt();
        game_date = p.readString();
        matchday = p.readInt();
        away_score = p.readInt();
        competition_id = p.readLong();
        away_team_name = p.readString();
        season_id = p.readLong();
        sport_name = p.readString();
        season = p.readString();
        home_team_name = p.readString();
        game_id = p.readLong();
        sport_id = p.readLong();
        home_team_id = p.readLong();
        lang_id = p.readLong();
        competition = p.readString();
    }

    public static final Parcelable.Creator<CommentaryAttributes> CREATOR
            = new Parcelable.Creator<CommentaryAttributes>() {
        public CommentaryAttributes createFromParcel(Parcel p) {
            return new CommentaryAttributes(p);
        }

        public CommentaryAttributes[] newArray(int size) {
            return new CommentaryAttributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used, because every field is a primitive or a String written directly.
        dest.writeLong(away_team_id);
        dest.writeInt(home_score);
        dest.writeString(game_date);
        dest.writeInt(matchday);
        dest.writeInt(away_score);
        dest.writeLong(competition_id);
        dest.writeString(away_team_name);
        dest.writeLong(season_id);
        dest.writeString(sport_name);
        dest.writeString(season);
        dest.writeString(home_team_name);
        dest.writeLong(game_id);
        dest.writeLong(sport_id);
        dest.writeLong(home_team_id);
        dest.writeLong(lang_id);
        dest.writeString(competition);

    }
}
