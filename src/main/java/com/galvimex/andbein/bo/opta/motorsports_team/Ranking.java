/*
 * Models one ranking row of a team standings table, built entirely from the attributes of its
 * element and holding no children. It closes on the first close call and ignores nested fields, so
 * its parent can treat it as a finished leaf. points_total is kept as the raw string and is
 * exposed only through getPointsTotal, which turns it into a whole-number string.
 */
package com.galvimex.andbein.bo.opta.motorsports_team;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Ranking extends BaseXmlItem implements Parcelable {

    public long team_id;
    public long team_area_id;
    public String short_name;
    public String podiums;
    public String wins;
    public String races_with_points;
    public String position;

    private static final String TEAM_ID = "team_id";
    private static final String TEAM_AREA_ID = "team_area_id";
    private static final String SHORT_NAME = "short_name";
    private static final String POINTS_TOTAL = "points_total";
    private static final String PODIUMS = "podiums";
    private static final String WINS = "wins";
    private static final String RACES_WITH_POINTS = "races_with_points";
    private static final String POSITION = "position";

    public static final Parcelable.Creator<Ranking> CREATOR
            = new Parcelable.Creator<Ranking>() {
        public Ranking createFromParcel(Parcel in) {
            return new Ranking(in);
        }

        public Ranking[] newArray(int size) {
            return new Ranking[size];
        }
    };

    public Ranking(Attributes attributes) {
        // team_id and team_area_id must be present and whole numbers, or Long.parseLong throws
        // NumberFormatException; the other attributes become null when absent.
        team_id = Long.parseLong(attributes.getValue(TEAM_ID));
        team_area_id = Long.parseLong(attributes.getValue(TEAM_AREA_ID));
        short_name = attributes.getValue(SHORT_NAME);
        points_total = attributes.getValue(POINTS_TOTAL);
        podiums = attributes.getValue(PODIUMS);
        wins = attributes.getValue(WINS);
        races_with_points = attributes.getValue(RACES_WITH_POINTS);
        position = attributes.getValue(POSITION);
    }

    /**
     * Leaf item: the first close call, normally for its own end tag, finishes it.
     */
    public void close() {
        isClosed = true;
    }

    /**
     * A ranking keeps no text content; values passed here are dropped.
     */
    public void addField(String field, String value) {

    }

    public void addField(String field, Attributes attrs) {

    }

    /**
     * Field order must match writeToParcel: the two longs first, then the six strings including
     * points_total.
     */
    public Ranking(Parcel in) {
        this.team_id = in.readLong();
        this.team_area_id = in.readLong();
        this.short_name = in.readString();
        this.points_total = in.readString();
        this.podiums = in.readString();
        this.wins = in.readString();
        this.races_with_points = in.readString();
        this.position = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.team_id);
        dest.writeLong(this.team_area_id);
        dest.writeString(this.short_name);
        dest.writeString(this.points_total);
        dest.writeString(this.podiums);
        dest.writeString(this.wins);
        dest.writeString(this.races_with_points);
        dest.writeString(this.position);
    }

    public int describeContents() {
        return 0;
    }

    private String points_total;

    /**
     * Null or empty gives an empty string; otherwise the text is parsed as a float and cast to
     * int, dropping any fraction toward zero, so "12.5" gives "12" and "-0.5" gives "0";
     * non-numeric text throws NumberFormatException.
     */
    public String getPointsTotal() {
        return TextUtils.isEmpty(points_total) ? "" : String.valueOf((int)Float.valueOf(points_total).floatValue());
    }
}
