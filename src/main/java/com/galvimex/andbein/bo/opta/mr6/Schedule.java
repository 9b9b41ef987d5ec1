/*
 * Maps one schedule entry's JSON object onto three ints, nine strings and three nested objects
 * (Status, an Attributes read from "@attributes", and Winner), then copies the same fields to and
 * from a Parcel. An int that is missing or not numeric becomes -1, a missing string becomes the
 * empty string, and an absent nested object stays null. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package com.galvimex.andbein.bo.opta.mr6;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Schedule implements Parcelable {
    public final int laps;
    public final Status status;
    public final Attributes attributes;
    public final int utc;
    public final Winner winner;
    public final String date;
    public final String track_length;
    public final String country;
    public final String session;
    public final String start;
    public final int gpno;
    public final String end;
    public final String race_distance;
    public final String iso_country;
    public final String racetrack;

    public final static Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

    private static final String LAPS = "laps";

    private static final String STATUS = "status";

    private static final String ATTRIBUTES = "@attributes";

    private static final String UTC = "utc";

    private static final String WINNER = "winner";

    private static final String DATE = "date";

    private static final String TRACK_LENGTH = "track_length";

    private static final String COUNTRY = "country";

    private static final String SESSION = "session";

    private static final String START = "start";

    private static final String GPNO = "gpno";

    private static final String END = "end";

    private static final String RACE_DISTANCE = "race_distance";

    private static final String ISO_COUNTRY = "iso_country";

    private static final String RACETRACK = "racetrack";

    public Schedule(JSONObject json) {
        // optInt returns -1 when "laps" is missing or cannot be read as a number, so -1 marks an
        // absent value, and a real -1 in the feed looks the same.
        laps = json.optInt(LAPS, -1);

        JSONObject statusJson = json.optJSONObject(STATUS);
        status = statusJson != null ? new Status(statusJson) : null;

        // The key carries an "@" prefix; an object under a plain "attributes" key is ignored and
        // leaves this field null.
        JSONObject attributesJson = json.optJSONObject(ATTRIBUTES);
        attributes = attributesJson != null ? new Attributes(attributesJson) : null;

        utc = json.optInt(UTC, -1);

        JSONObject winnerJson = json.optJSONObject(WINNER);
        winner = winnerJson != null ? new Winner(winnerJson) : null;

        // optString gives the empty string for a missing key, so these strings are non-null when
        // built from JSON; numeric values are coerced to their text form.
        date = json.optString(DATE);
        track_length = json.optString(TRACK_LENGTH);
        country = json.optString(COUNTRY);
        session = json.optString(SESSION);
        start = json.optString(START);
        gpno = json.optInt(GPNO, -1);
        end = json.optString(END);
        race_distance = json.optString(RACE_DISTANCE);
        iso_country = json.optString(ISO_COUNTRY);
        racetrack = json.optString(RACETRACK);
    }

    /**
     * Must read in the same order and with the same types as writeToParcel. A mismatch shifts
     * every later field, and nested objects written as null come back as null.
     */
    public Schedule(Parcel in) {
        laps = in.readInt();
        status = in.readParcelable(Status.class.getClassLoader());
        attributes = in.readParcelable(Attributes.class.getClassLoader());
        utc = in.readInt();
        winner = in.readParcelable(Winner.class.getClassLoader());
        date = in.readString();
        track_length = in.readString();
        country = in.readString();
        session = in.readString();
        start = in.readString();
        gpno = in.readInt();
        end = in.readString();
        race_distance = in.readString();
        iso_country = in.readString();
        racetrack = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(laps);
        // writeParcelable also records the object's class name, which readParcelable uses with the
        // given class loader to find the matching CREATOR.
        dest.writeParcelable(status, 0);
        dest.writeParcelable(attributes, 0);
        dest.writeInt(utc);
        dest.writeParcelable(winner, 0);
        dest.writeString(date);
        dest.writeString(track_length);
        dest.writeString(country);
        dest.writeString(session);
        dest.writeString(start);
        dest.writeInt(gpno);
        dest.writeString(end);
        dest.writeString(race_distance);
        dest.writeString(iso_country);
        dest.writeString(racetrack);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
