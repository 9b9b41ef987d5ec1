/*
 * Represents one match row: its identifiers, schedule strings, both teams and per-period score
 * strings are copied from SAX attributes, and a sortable timestamp in date is derived from the UTC
 * date and time. The item has no children, so text and child start elements are ignored and the
 * first close call marks it closed. Matches compare by date, and the Parcel constructor restores
 * date from the stream rather than parsing again, so the two date formats are used only during
 * attribute construction.
 */
package com.galvimex.andbein.bo.opta.basket_matches;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.xml.sax.Attributes;

public class Match extends BaseXmlItem implements Parcelable, Comparable<Match> {
    private static final String MATCH_ID = "match_id";
    private static final String DATE_UTC = "date_utc";
    private static final String TIME_UTC = "time_utc";
    private static final String DATE_LONDON = "date_london";
    private static final String TIME_LONDON = "time_london";
    private static final String TEAM_A_ID = "team_A_id";
    private static final String TEAM_A_NAME = "team_A_name";
    private static final String TEAM_A_COUNTRY = "team_A_country";
    private static final String TEAM_B_ID = "team_B_id";
    private static final String TEAM_B_NAME = "team_B_name";
    private static final String TEAM_B_COUNTRY = "team_B_country";
    private static final String STATUS = "status";
    private static final String GAMEWEEK = "gameweek";
    private static final String WINNER = "winner";
    private static final String FS_A = "fs_A";
    private static final String FS_B = "fs_B";
    private static final String P1S_A = "p1s_A";
    private static final String P1S_B = "p1s_B";
    private static final String P2S_A = "p2s_A";
    private static final String P2S_B = "p2s_B";
    private static final String P3S_A = "p3s_A";
    private static final String P3S_B = "p3s_B";
    private static final String P4S_A = "p4s_A";
    private static final String P4S_B = "p4s_B";
    private static final String EPS_A = "eps_A";
    private static final String EPS_B = "eps_B";
    private static final String LAST_UPDATED = "last_updated";

    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel parcel) {
            return new Match(parcel);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    /**
     * A format pattern with one %d slot that getTeamALogo and getTeamBLogo fill with a team id.
     */
    public static final String TEAM_LOGO_URL = "http://logos.example/basket/b%d@2x.png";

    /**
     * Pattern-only SimpleDateFormat uses the device default time zone; getTime sets it to UTC, so
     * the parsed date is UTC midnight.
     */
    private SimpleDateFormat mInputFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parsed alone, a time is counted from the epoch day in UTC (set in getTime), so adding its millis
     * to the date gives the offset within that day.
     */
    private SimpleDateFormat mInputTimeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Epoch milliseconds of the UTC start built by getTime, or -1 when date_utc is empty or either
     * part fails to parse; compareTo sorts on it.
     */
    public long date;

    public long match_id;
    public String date_utc;
    public String time_utc;
    public String date_london;
    public String time_london;
    public long team_A_id;
    public String team_A_name;
    public String team_A_country;
    public long team_B_id;
    public String team_B_name;
    public String team_B_country;
    public String status;
    public String gameweek;
    public String winner;
    /**
     * Score strings are stored as received, without numeric parsing, so absent scores stay null.
     */
    public String fs_A;
    public String fs_B;
    public String p1s_A;
    public String p1s_B;
    public String p2s_A;
    public String p2s_B;
    public String p3s_A;
    public String p3s_B;
    public String p4s_A;
    public String p4s_B;
    public String eps_A;
    public String eps_B;
    public String last_updated;

    /**
     * Reads fields in the exact order writeToParcel writes them, with date last; reordering either
     * side shifts every later value.
     */
    public Match(Parcel in) {
        match_id = in.readLong();
        date_utc = in.readString();
        time_utc = in.readString();
        date_london = in.readString();
        time_london = in.readString();
        team_A_id = in.readLong();
        team_A_name = in.readString();
        team_A_country = in.readString();
        team_B_id = in.readLong();
        team_B_name = in.readString();
        team_B_country = in.readString();
        status = in.readString();
        gameweek = in.readString();
        winner = in.readString();
        fs_A = in.readString();
        fs_B = in.readString();
        p1s_A = in.readString();
        p1s_B = in.readString();
        p2s_A = in.readString();
        p2s_B = in.readString();
        p3s_A = in.readString();
        p3s_B = in.readString();
        p4s_A = in.readString();
        p4s_B = in.readString();
        eps_A = in.readString();
        eps_B = in.readString();
        last_updated = in.readString();
        date = in.readLong();
    }

    /**
     * Field initializers run before this body, so both formats already exist when getTime is
     * called at the end, after date_utc and time_utc are set.
     */
    public Match(Attributes attr) {
        match_id = Long.parseLong(attr.getValue(MATCH_ID));
        date_utc = attr.getValue(DATE_UTC);
        time_utc = attr.getValue(TIME_UTC);
        date_london = attr.getValue(DATE_LONDON);
        time_london = attr.getValue(TIME_LONDON);

        // Empty or missing team ids become -1 instead of throwing, while a missing match_id still
        // makes Long.parseLong throw NumberFormatException.
        String id = attr.getValue(TEAM_A_ID);
        if (!TextUtils.isEmpty(id)) {
            team_A_id = Long.parseLong(id);
        } else {
            team_A_id = -1;
        }
        team_A_name = attr.getValue(TEAM_A_NAME);
        team_A_country = attr.getValue(TEAM_A_COUNTRY);

        id = attr.getValue(TEAM_B_ID);
        if (!TextUtils.isEmpty(id)) {
            team_B_id = Long.parseLong(id);
        } else {
            team_B_id = -1;
        }
        team_B_name = attr.getValue(TEAM_B_NAME);
        team_B_country = attr.getValue(TEAM_B_COUNTRY);

        status = attr.getValue(STATUS);
        gameweek = attr.getValue(GAMEWEEK);
        winner = attr.getValue(WINNER);

        fs_A = attr.getValue(FS_A);
        fs_B = attr.getValue(FS_B);
        p1s_A = attr.getValue(P1S_A);
        p1s_B = attr.getValue(P1S_B);
        p2s_A = attr.getValue(P2S_A);
        p2s_B = attr.getValue(P2S_B);
        p3s_A = attr.getValue(P3S_A);
        p3s_B = attr.getValue(P3S_B);
        p4s_A = attr.getValue(P4S_A);
        p4s_B = attr.getValue(P4S_B);
        eps_A = attr.getValue(EPS_A);
        eps_B = attr.getValue(EPS_B);

        last_updated = attr.getValue(LAST_UPDATED);

        date = getTime();
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale; an absent team id yields -1 in
     * the formatted string.
     */
    public String getTeamALogo() {
        return String.format(Locale.US, TEAM_LOGO_URL, team_A_id);
    }

    public String getTeamBLogo() {
        return String.format(Locale.US, TEAM_LOGO_URL, team_B_id);
    }

    /**
     * Example: date_utc 2015-03-01 parses to that day's UTC midnight, and time_utc 19:30:00 parses
     * to 70,200,000 ms past the epoch day, so their sum is 19:30 UTC on that date. With no
     * time_utc the midnight value is returned alone.
     */
    private long getTime() {
        if (!TextUtils.isEmpty(date_utc)) {
            Date date = null;
            try {
                mInputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                mInputTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = mInputFormat.parse(date_utc);
                if (!TextUtils.isEmpty(time_utc)) {
                    Date time = mInputTimeFormat.parse(time_utc);
                    return date.getTime() + time.getTime();
                }
                return date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    public void close() {
        // No child elements are tracked, so one close call ends this item.
        isClosed = true;
    }

    /**
     * Text and nested elements are dropped; every value comes from the start element's attributes.
     */
    @Override
    public void addField(String name, String ch) {
    }

    @Override
    public void addField(String name, Attributes attr) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(match_id);
        dest.writeString(date_utc);
        dest.writeString(time_utc);
        dest.writeString(date_london);
        dest.writeString(time_london);
        dest.writeLong(team_A_id);
        dest.writeString(team_A_name);
        dest.writeString(team_A_country);
        dest.writeLong(team_B_id);
        dest.writeString(team_B_name);
        dest.writeString(team_B_country);
        dest.writeString(status);
        dest.writeString(gameweek);
        dest.writeString(winner);
        dest.writeString(fs_A);
        dest.writeString(fs_B);
        dest.writeString(p1s_A);
        dest.writeString(p1s_B);
        dest.writeString(p2s_A);
        dest.writeString(p2s_B);
        dest.writeString(p3s_A);
        dest.writeString(p3s_B);
        dest.writeString(p4s_A);
        dest.writeString(p4s_B);
        dest.writeString(eps_A);
        dest.writeString(eps_B);
        dest.writeString(last_updated);
        dest.writeLong(date);
    }

    @Override
    public int compareTo(Match another) {
        // Compares explicitly rather than subtracting, which could overflow for far-apart long
        // values; equal timestamps, including two -1 values, compare as 0.
        return (date == another.date) ? 0 : (date > another.date ? 1 : -1);
    }

}
