/*
 * Holds one team's row in a standings table, read from the flat attribute object that Group hands
 * over, plus a helper that builds its logo address from the id. Every numeric field falls back to
 * -1 and each text field to an empty string when its key is missing. All sixteen fields are copied
 * through a Parcel in one fixed order.
 */
package com.galvimex.andbein.bo.opta.ru2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.json.JSONObject;

public class Team implements Parcelable {

    public final int lost;
    public final int triesagainst;
    /**
     * Holds the JSON key "for"; the field name differs from the key because for is a Java keyword.
     */
    public final int pointsFor;
    public final int triesbonus;
    public final long id;
    public final int losingbonus;
    public final int rank;
    /**
     * Kept as text and read with optString, so whatever the feed sends is passed on unchanged, and
     * a missing key gives an empty string.
     */
    public final String pointsdiff;
    public final int played;
    public final int against;
    public final String name;
    public final int bonus;
    public final int won;
    public final int points;
    public final int triesfor;
    public final int drawn;

    private static final String LOST = "lost";
    private static final String TRIESAGAINST = "triesagainst";
    private static final String FOR = "for";
    private static final String TRIESBONUS = "triesbonus";
    private static final String ID = "id";
    private static final String LOSINGBONUS = "losingbonus";
    private static final String RANK = "rank";
    private static final String POINTSDIFF = "pointsdiff";
    private static final String PLAYED = "played";
    private static final String AGAINST = "against";
    private static final String NAME = "name";
    private static final String BONUS = "bonus";
    private static final String WON = "won";
    private static final String POINTS = "points";
    private static final String TRIESFOR = "triesfor";
    private static final String DRAWN = "drawn";

    public String getTeamLogo() {
        return String.format(Locale.US, "http://logos.example/%s@2x.png", id);
    }

    public Team(final JSONObject json) {
        // A value that cannot be read as a number also becomes -1, so -1 cannot be told apart from
        // an absent key.
        this.lost = json.optInt(LOST, -1);
        this.triesagainst = json.optInt(TRIESAGAINST, -1);
        this.pointsFor = json.optInt(FOR, -1);
        this.triesbonus = json.optInt(TRIESBONUS, -1);
        this.id = json.optLong(ID, -1);
        this.losingbonus = json.optInt(LOSINGBONUS, -1);
        this.rank = json.optInt(RANK, -1);
        this.pointsdiff = json.optString(POINTSDIFF);
        this.played = json.optInt(PLAYED, -1);
        this.against = json.optInt(AGAINST, -1);
        this.name = json.optString(NAME);
        this.bonus = json.optInt(BONUS, -1);
        this.won = json.optInt(WON, -1);
        this.points = json.optInt(POINTS, -1);
        this.triesfor = json.optInt(TRIESFOR, -1);
        this.drawn = json.optInt(DRAWN, -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.lost);
        dest.writeInt(this.triesagainst);
        dest.writeInt(this.pointsFor);
        dest.writeInt(this.triesbonus);
        dest.writeLong(this.id);
        dest.writeInt(this.losingbonus);
        dest.writeInt(this.rank);
        dest.writeString(this.pointsdiff);
        dest.writeInt(this.played);
        dest.writeInt(this.against);
        dest.writeString(this.name);
        dest.writeInt(this.bonus);
        dest.writeInt(this.won);
        dest.writeInt(this.points);
        dest.writeInt(this.triesfor);
        dest.writeInt(this.drawn);
    }

    /**
     * Rebuilds the team from a Parcel written by writeToParcel; it relies on that order and checks
     * nothing.
     */
    public Team(final Parcel in) {
        this.lost = in.readInt();
        this.triesagainst = in.readInt();
        this.pointsFor = in.readInt();
        this.triesbonus = in.readInt();
        this.id = in.readLong();
        this.losingbonus = in.readInt();
        this.rank = in.readInt();
        this.pointsdiff = in.readString();
        this.played = in.readInt();
        this.against = in.readInt();
        this.name = in.readString();
        this.bonus = in.readInt();
        this.won = in.readInt();
        this.points = in.readInt();
        this.triesfor = in.readInt();
        this.drawn = in.readInt();
    }

    public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
        @Override
        public Team createFromParcel(final Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(final int size) {
            return new Team[size];
        }
    };
}
