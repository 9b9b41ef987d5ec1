/*
 * A leaf row of a results table: one ranking element's attributes, with no child elements, plus a
 * helper that builds the team's logo address. Most values stay as the raw attribute strings, so
 * counts, points and ranks are not validated; only team_id and area_id are parsed to numbers.
 * Because close sets the flag at once, a single close call ends a ranking, which lets its parent
 * start the next one.
 */
package com.galvimex.andbein.bo.opta.basket_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.Locale;

import org.xml.sax.Attributes;

public class Ranking extends BaseXmlItem implements Parcelable {
    /**
     * Format template whose %d receives team_id in getTeamLogo.
     */
    public static final String TEAM_LOGO_URL = "http://assets.example/basket/b%d@2x.png";
    private static final String RANK = "rank";
    private static final String LAST_RANK = "last_rank";
    private static final String ZONE_START = "zone_start";
    private static final String TEAM_ID = "team_id";
    private static final String CLUB_NAME = "club_name";
    private static final String COUNTRYCODE = "countrycode";
    private static final String AREA_ID = "area_id";
    private static final String MATCHES_TOTAL = "matches_total";
    private static final String MATCHES_WON = "matches_won";
    private static final String MATCHES_DRAW = "matches_draw";
    private static final String MATCHES_LOST = "matches_lost";
    private static final String SCORE_PRO = "score_pro";
    private static final String SCORE_AGAINST = "score_against";
    private static final String POINTS = "points";
    public String rank;
    public String last_rank;
    public String zone_start;
    public long team_id;
    public String club_name;
    public String countrycode;
    public long area_id;
    public String matches_total;
    public String matches_won;
    public String matches_draw;
    public String matches_lost;
    public String score_pro;
    public String score_against;
    public String points;

    /**
     * There are no children to close first, so one call always marks this ranking closed.
     */
    @Override
    public void close() {
        isClosed = true;
    }

    public String getTeamLogo() {
        return String.format(Locale.US, TEAM_LOGO_URL, team_id);
    }

    /**
     * Nested elements are ignored. While this ranking is open its parent forwards everything here,
     * so those elements vanish.
     */
    @Override
    public void addField(String localName, Attributes attributes) {

    }

    /**
     * Text content is discarded; all of a ranking's data comes from attributes.
     */
    @Override
    public void addField(String localName, String data) {

    }

    /**
     * Long.parseLong throws NumberFormatException if team_id or area_id is missing or non-numeric,
     * which aborts building the row; absent string attributes stay null.
     */
    public Ranking(Attributes attributes) {
        rank = attributes.getValue(RANK);
        last_rank = attributes.getValue(LAST_RANK);
        zone_start = attributes.getValue(ZONE_START);
        team_id = Long.parseLong(attributes.getValue(TEAM_ID));
        club_name = attributes.getValue(CLUB_NAME);
        countrycode = attributes.getValue(COUNTRYCODE);
        area_id = Long.parseLong(attributes.getValue(AREA_ID));
        matches_total = attributes.getValue(MATCHES_TOTAL);
        matches_won = attributes.getValue(MATCHES_WON);
        matches_draw = attributes.getValue(MATCHES_DRAW);
        matches_lost = attributes.getValue(MATCHES_LOST);
        score_pro = attributes.getValue(SCORE_PRO);
        score_against = attributes.getValue(SCORE_AGAINST);
        points = attributes.getValue(POINTS);
    }

    public static final Creator<Ranking> CREATOR = new Creator<Ranking>() {
        @Override
        public Ranking createFromParcel(Parcel in) {
            return new Ranking(in);
        }

        @Override
        public Ranking[] newArray(int size) {
            return new Ranking[size];
        }
    };

    /**
     * Each field must be read in the same order and type as writeToParcel writes it; swapping a
     * readLong and a readString would misalign every field after it.
     */
    public Ranking(Parcel in) {
        this.rank = in.readString();
        this.last_rank = in.readString();
        this.zone_start = in.readString();
        this.team_id = in.readLong();
        this.club_name = in.readString();
        this.countrycode = in.readString();
        this.area_id = in.readLong();
        this.matches_total = in.readString();
        this.matches_won = in.readString();
        this.matches_draw = in.readString();
        this.matches_lost = in.readString();
        this.score_pro = in.readString();
        this.score_against = in.readString();
        this.points = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rank);
        dest.writeString(last_rank);
        dest.writeString(zone_start);
        dest.writeLong(team_id);
        dest.writeString(club_name);
        dest.writeString(countrycode);
        dest.writeLong(area_id);
        dest.writeString(matches_total);
        dest.writeString(matches_won);
        dest.writeString(matches_draw);
        dest.writeString(matches_lost);
        dest.writeString(score_pro);
        dest.writeString(score_against);
        dest.writeString(points);
    }

}
