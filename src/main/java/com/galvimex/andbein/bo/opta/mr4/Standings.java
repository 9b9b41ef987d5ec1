/*
 * Holds one row of a standings table read from a JSON object, with text fields for driver, team
 * and nationality and whole-number fields for positions, points and ids. Every field is final, so
 * each constructor must assign all fourteen. The Parcel constructor and writeToParcel must keep
 * the same field order, since values are read back by position only.
 */
package com.galvimex.andbein.bo.opta.mr4;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Standings implements Parcelable {

    public final String team_engine;
    public final String driver_last_name;
    public final int stn;
    public final int didx;
    public final String team;
    public final String team_carbike;
    public final int pos;
    public final int victories;
    public final String driver;
    public final String driver_code;
    public final String nat;
    public final int points;
    public final int tid;
    public final String driver_first_name;

    private static final String TEAM_ENGINE = "team_engine";
    private static final String DRIVER_LAST_NAME = "driver_last_name";
    private static final String STN = "stn";
    private static final String DIDX = "didx";
    private static final String TEAM = "team";
    private static final String TEAM_CARBIKE = "team_carbike";
    private static final String POS = "pos";
    private static final String VICTORIES = "victories";
    private static final String DRIVER = "driver";
    private static final String DRIVER_CODE = "driver_code";
    private static final String NAT = "nat";
    private static final String POINTS = "points";
    private static final String TID = "tid";
    private static final String DRIVER_FIRST_NAME = "driver_first_name";


    /**
     * optString gives an empty string for an absent key, and optInt gives -1 when the key is
     * absent or its value cannot be read as a number, so a numeric string such as "3" becomes 3,
     * while a missing number cannot be told apart from a real -1.
     */
    public Standings(JSONObject object) {
        team_engine = object.optString(TEAM_ENGINE);
        driver_last_name = object.optString(DRIVER_LAST_NAME);
        stn = object.optInt(STN, -1);
        didx = object.optInt(DIDX, -1);
        team = object.optString(TEAM);
        team_carbike = object.optString(TEAM_CARBIKE);
        pos = object.optInt(POS, -1);
        victories = object.optInt(VICTORIES, -1);
        driver = object.optString(DRIVER);
        driver_code = object.optString(DRIVER_CODE);
        nat = object.optString(NAT);
        points = object.optInt(POINTS, -1);
        tid = object.optInt(TID, -1);
        driver_first_name = object.optString(DRIVER_FIRST_NAME);
    }

    public static final Parcelable.Creator<Standings> CREATOR
            = new Parcelable.Creator<Standings>() {
        public Standings createFromParcel(Parcel in) {
            return new Standings(in);
        }

        public Standings[] newArray(int size) {
            return new Standings[size];
        }
    };

    /**
     * Reads in the same sequence writeToParcel writes: two strings, two ints, two strings, two
     * ints, three strings, two ints, one string; swapping any two reads puts values into the wrong
     * fields.
     */
    public Standings(Parcel in) {
        this.team_engine = in.readString();
        this.driver_last_name = in.readString();
        this.stn = in.readInt();
        this.didx = in.readInt();
        this.team = in.readString();
        this.team_carbike = in.readString();
        this.pos = in.readInt();
        this.victories = in.readInt();
        this.driver = in.readString();
        this.driver_code = in.readString();
        this.nat = in.readString();
        this.points = in.readInt();
        this.tid = in.readInt();
        this.driver_first_name = in.readString();
    }

    /**
     * Any new field must be added at the matching position here and in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.team_engine);
        dest.writeString(this.driver_last_name);
        dest.writeInt(this.stn);
        dest.writeInt(this.didx);
        dest.writeString(this.team);
        dest.writeString(this.team_carbike);
        dest.writeInt(this.pos);
        dest.writeInt(this.victories);
        dest.writeString(this.driver);
        dest.writeString(this.driver_code);
        dest.writeString(this.nat);
        dest.writeInt(this.points);
        dest.writeInt(this.tid);
        dest.writeString(this.driver_first_name);
    }

    public int describeContents() {
        return 0;
    }
}
