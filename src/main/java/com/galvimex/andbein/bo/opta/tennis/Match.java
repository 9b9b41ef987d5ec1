/*
 * Models one tennis match. The constructor copies status, dates, scores and singles or doubles
 * player attributes from the XML element. Nested set elements become Set children that receive
 * their own parsing events in order. Display helpers turn the raw strings into a status enum, a
 * winner index and localized day or hour text, using format objects built from the app's string
 * resources. All attributes and the Set list round-trip through a Parcel.
 */
package com.galvimex.andbein.bo.opta.tennis;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.xml.BaseXmlItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.xml.sax.Attributes;

public class Match extends BaseXmlItem implements Parcelable {

    private static final String MATCH_ID = "match_id";
    private static final String LAST_UPDATED = "last_updated";
    private static final String OFFICIAL_START_DATE = "official_start_date";
    private static final String OFFICIAL_START_TIME = "official_start_time";
    private static final String ACTUAL_START_DATE = "actual_start_date";
    private static final String ACTUAL_START_TIME = "actual_start_time";
    private static final String TIME_UNKNOWN = "time_unknown";
    private static final String DRAWPOSITION = "drawposition";
    private static final String STATUS_STRING = "status";
    private static final String WINNER = "winner";
    //singles
    private static final String PERSON_A_ID = "person_A_id";
    private static final String PERSON_A_NAME = "person_A_name";
    private static final String PERSON_A_COUNTRY = "person_A_country";
    private static final String PERSON_B_ID = "person_B_id";
    private static final String PERSON_B_NAME = "person_B_name";
    private static final String PERSON_B_COUNTRY = "person_B_country";
    //doubles
    private static final String DOUBLE_A_ID = "double_A_id";
    private static final String DOUBLE_A_COUNTRY = "double_A_country";
    private static final String PERSON_A1_ID = "person_A1_id";
    private static final String PERSON_A1_NAME = "person_A1_name";
    private static final String PERSON_A1_COUNTRY = "person_A1_country";
    private static final String PERSON_A2_ID = "person_A2_id";
    private static final String PERSON_A2_NAME = "person_A2_name";
    private static final String PERSON_A2_COUNTRY = "person_A2_country";
    private static final String DOUBLE_B_ID = "double_B_id";
    private static final String DOUBLE_B_COUNTRY = "double_B_country";
    private static final String PERSON_B1_ID = "person_B1_id";
    private static final String PERSON_B1_NAME = "person_B1_name";
    private static final String PERSON_B1_COUNTRY = "person_B1_country";
    private static final String PERSON_B2_ID = "person_B2_id";
    private static final String PERSON_B2_NAME = "person_B2_name";
    private static final String PERSON_B2_COUNTRY = "person_B2_country";
    private static final String SCORE_A = "score_A";
    private static final String SCORE_B = "score_B";
    private static final String SET = "set";

    public static final String CANCELLED_STATUS = "Cancelled";
    public static final String A = "A";
    public static final String B = "B";

    /**
     * Maps each enum value to the literal status text used in the feed; getStatus matches these
     * labels case-insensitively.
     */
    public enum STATUS {
        FINISHED("Played"),
        LIVE("Playing"),
        TO_COME("Fixture"),
        CANCELLED("Cancelled"),
        POSTPONED("Postponed"),
        SUSPENDED("Suspended"),
        BYE("Bye"),
        WALKOVER("Walkover"),
        RETIRED("Retired");

        public String status;

        STATUS(String status) {
            this.status = status;
        }
    }

    /**
     * These aliases are taken from the enum labels, so the string and enum forms cannot disagree;
     * CANCELLED_STATUS above is a literal equal to CANCELLED's label.
     */
    public static final String PLAYED = STATUS.FINISHED.status;
    public static final String PLAYING = STATUS.LIVE.status;
    public static final String FIXTURE = STATUS.TO_COME.status;
    public static final String POSTPONED_STATUS = STATUS.POSTPONED.status;
    public static final String SUSPENDED_STATUS = STATUS.SUSPENDED.status;
    public static final String BYE_STATUS = STATUS.BYE.status;
    public static final String WALKOVER_STATUS = STATUS.WALKOVER.status;
    public static final String RETIRED_STATUS = STATUS.RETIRED.status;

    public long match_id;
    public String official_start_date;
    public String official_start_time;
    public String actual_start_date;
    public String actual_start_time;
    public String winner;
    public String score_A;
    public String score_B;
    public String status;
    public String drawposition;
    public String person_A_id;
    public String person_A_name;
    public String person_A_country;
    public String person_B_id;
    public String person_B_name;
    public String person_B_country;
    public String double_A_id;
    public String double_A_country;
    public String person_A1_id;
    public String person_A1_name;
    public String person_A1_country;
    public String person_A2_id;
    public String person_A2_name;
    public String person_A2_country;
    public String double_B_id;
    public String double_B_country;
    public String person_B1_id;
    public String person_B1_name;
    public String person_B1_country;
    public String person_B2_id;
    public String person_B2_name;
    public String person_B2_country;
    public String last_updated;
    public String time_unknown;
    /**
     * Sets are kept in the order their elements arrive; this initializer also runs before the
     * Parcel constructor's readList, which appends into this list.
     */
    public ArrayList<Set> set = new ArrayList<>();
    /**
     * Formatted start hour, computed once by getHour and not written to the Parcel, so a rebuilt
     * match computes it again.
     */
    private String hour;
    /**
     * These output formats are static and built on first use from whichever Context is passed
     * then, so every Match shares the pattern and locale chosen by that first call.
     */
    private static SimpleDateFormat mFormatDay, mFormatDayToCome, mFormatHour;
    /**
     * Per-instance parsers for the feed's date and time text; they use the device's default locale
     * and time zone, so a parsed date is local midnight of that day.
     */
    private SimpleDateFormat mInputFormat = new SimpleDateFormat("yyyy-MM-dd"), mHourInputFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Parses official_start_time as HH:mm:ss, for example 14:30:00, then reformats it with the
     * resource hour pattern and caches the result in hour. A ParseException is logged and leaves
     * hour empty, so the next call tries again.
     */
    public String getHour(Context context) {
        if (TextUtils.isEmpty(hour)) {
            try {
                if (mFormatHour == null) {
                    mFormatHour = new SimpleDateFormat(context.getString(R.string.results_hour_format), new Locale(context.getString(R.string.locale_lang)));
                }
                Date date = mHourInputFormat.parse(official_start_time);
                hour = mFormatHour.format(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return hour;
    }

    public int getWinner() {
        // Compares case-insensitively: A or a gives 0, B or b gives 1, and anything else gives -1.
        return winner.equalsIgnoreCase(A) ? 0 : winner.equalsIgnoreCase(B) ? 1 : -1;
    }

    public STATUS getStatus() {
        // Checks every enum label in declaration order; a null or unrecognised status falls
        // through to TO_COME.
        for (STATUS status : STATUS.values()) {
            if (status.status.equalsIgnoreCase(this.status)) {
                return status;
            }
        }
        return STATUS.TO_COME;
    }

    public boolean isLive() {
        // Compares the raw status text with the LIVE label, ignoring case.
        return status.equalsIgnoreCase(PLAYING);
    }

    public boolean isFixture() {
        // Compares the raw text with the TO_COME label, so a status that getStatus maps to TO_COME
        // only because it is unknown does not count as a fixture here.
        return status.equalsIgnoreCase(FIXTURE);
    }

    /**
     * Any failure, such as an index outside 0 to set.size() - 1, is swallowed and yields null
     * instead of an exception.
     */
    public Set getSet(int position) {
        Set s = null;
        try {
            s = set.get(position);
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * When getDate gives a positive time, the date is formatted with the shared day pattern and
     * passed through ActivityHelper.upperCaseDate. Otherwise the raw actual_start_date string is
     * returned unchanged, and it may be null or empty.
     */
    public String getDay(Context context) {
        String day;
        long date = getDate();
        if (date > 0) {
            if (mFormatDay == null) {
                mFormatDay = new SimpleDateFormat(context.getString(R.string.results_day_format), new Locale(context.getString(R.string.locale_lang)));
            }
            day = ActivityHelper.upperCaseDate(mFormatDay.format(date));
        } else {
            day = actual_start_date;
        }
        return day;
    }

    /**
     * Works like getDay but uses the EPG day pattern with its own static cache. The fallback is
     * still actual_start_date, even when it was empty and the date was looked for in
     * official_start_date.
     */
    public String getDateToCome(Context context) {
        String day = null;
        long date = getDate();
        if (date > 0) {
            if (mFormatDayToCome == null) {
                mFormatDayToCome = new SimpleDateFormat(context.getString(R.string.epg_day_date_format), new Locale(context.getString(R.string.locale_lang)));
            }
            day = ActivityHelper.upperCaseDate(mFormatDayToCome.format(date));
        } else {
            day = actual_start_date;
        }
        return day;
    }

    /**
     * Prefers actual_start_date and uses official_start_date only when the actual one is null or
     * empty; both are read as yyyy-MM-dd. Returns milliseconds since the epoch, or 0 after a
     * ParseException, which the day helpers treat as having no date; a date before the epoch also
     * gives a non-positive value.
     */
    public long getDate() {
        long date = 0;
        try {
            if (!TextUtils.isEmpty(actual_start_date)) {
                date = mInputFormat.parse(actual_start_date).getTime();
            } else {
                date = mInputFormat.parse(official_start_date).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * match_id is required, because Long.parseLong throws NumberFormatException if it is missing
     * or non-numeric. Every other attribute is copied as is and stays null when absent, so
     * whichever singles or doubles fields the element lacks remain null.
     */
    public Match(final Attributes attributes) {
        super();
        match_id = Long.parseLong(attributes.getValue(MATCH_ID));
        official_start_date = attributes.getValue(OFFICIAL_START_DATE);
        official_start_time = attributes.getValue(OFFICIAL_START_TIME);
        actual_start_date = attributes.getValue(ACTUAL_START_DATE);
        actual_start_time = attributes.getValue(ACTUAL_START_TIME);
        winner = attributes.getValue(WINNER);
        score_A = attributes.getValue(SCORE_A);
        score_B = attributes.getValue(SCORE_B);
        status = attributes.getValue(STATUS_STRING);
        drawposition = attributes.getValue(DRAWPOSITION);
        person_A_id = attributes.getValue(PERSON_A_ID);
        person_A_name = attributes.getValue(PERSON_A_NAME);
        person_A_country = attributes.getValue(PERSON_A_COUNTRY);
        person_B_id = attributes.getValue(PERSON_B_ID);
        person_B_name = attributes.getValue(PERSON_B_NAME);
        person_B_country = attributes.getValue(PERSON_B_COUNTRY);
        double_A_id = attributes.getValue(DOUBLE_A_ID);
        double_A_country = attributes.getValue(DOUBLE_A_COUNTRY);
        person_A1_id = attributes.getValue(PERSON_A1_ID);
        person_A1_name = attributes.getValue(PERSON_A1_NAME);
        person_A1_country = attributes.getValue(PERSON_A1_COUNTRY);
        person_A2_id = attributes.getValue(PERSON_A2_ID);
        person_A2_name = attributes.getValue(PERSON_A2_NAME);
        person_A2_country = attributes.getValue(PERSON_A2_COUNTRY);
        double_B_id = attributes.getValue(DOUBLE_B_ID);
        double_B_country = attributes.getValue(DOUBLE_B_COUNTRY);
        person_B1_id = attributes.getValue(PERSON_B1_ID);
        person_B1_name = attributes.getValue(PERSON_B1_NAME);
        person_B1_country = attributes.getValue(PERSON_B1_COUNTRY);
        person_B2_id = attributes.getValue(PERSON_B2_ID);
        person_B2_name = attributes.getValue(PERSON_B2_NAME);
        person_B2_country = attributes.getValue(PERSON_B2_COUNTRY);
        last_updated = attributes.getValue(LAST_UPDATED);
        time_unknown = attributes.getValue(TIME_UNKNOWN);
    }

    @Override
    public void close() {
        for (Set s : set) {
            if (!s.isClosed()) {
                s.close();
                return;
            }
        }
        isClosed = true;
    }

    @Override
    public void addField(String elementName, String elementData) {
        for (Set s : set) {
            if (s != null && !s.isClosed()) {
                s.addField(elementName, elementData);
                return;
            }
        }
    }

    @Override
    public void addField(String elementName, Attributes attributes) {
        for (Set s : set) {
            if (s != null && !s.isClosed()) {
                s.addField(elementName, attributes);
                return;
            }
        }
        if (elementName.equals(SET)) {
            set.add(new Set(attributes));
        }
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; the cached hour is not part
     * of the parcel and is rebuilt on demand.
     */
    public Match(Parcel source) {
        match_id = source.readLong();
        official_start_date = source.readString();
        official_start_time = source.readString();
        actual_start_date = source.readString();
        actual_start_time = source.readString();
        winner = source.readString();
        score_A = source.readString();
        score_B = source.readString();
        status = source.readString();
        drawposition = source.readString();
        person_A_id = source.readString();
        person_A_name = source.readString();
        person_A_country = source.readString();
        person_B_id = source.readString();
        person_B_name = source.readString();
        person_B_country = source.readString();
        double_A_id = source.readString();
        double_A_country = source.readString();
        person_A1_id = source.readString();
        person_A1_name = source.readString();
        person_A1_country = source.readString();
        person_A2_id = source.readString();
        person_A2_name = source.readString();
        person_A2_country = source.readString();
        double_B_id = source.readString();
        double_B_country = source.readString();
        person_B1_id = source.readString();
        person_B1_name = source.readString();
        person_B1_country = source.readString();
        person_B2_id = source.readString();
        person_B2_name = source.readString();
        person_B2_country = source.readString();
        last_updated = source.readString();
        time_unknown = source.readString();
        // readList appends into set, relying on the field initializer having already created an
        // empty list.
        source.readList(set, Set.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(match_id);
        dest.writeString(official_start_date);
        dest.writeString(official_start_time);
        dest.writeString(actual_start_date);
        dest.writeString(actual_start_time);
        dest.writeString(winner);
        dest.writeString(score_A);
        dest.writeString(score_B);
        dest.writeString(status);
        dest.writeString(drawposition);
        dest.writeString(person_A_id);
        dest.writeString(person_A_name);
        dest.writeString(person_A_country);
        dest.writeString(person_B_id);
        dest.writeString(person_B_name);
        dest.writeString(person_B_country);
        dest.writeString(double_A_id);
        dest.writeString(double_A_country);
        dest.writeString(person_A1_id);
        dest.writeString(person_A1_name);
        dest.writeString(person_A1_country);
        dest.writeString(person_A2_id);
        dest.writeString(person_A2_name);
        dest.writeString(person_A2_country);
        dest.writeString(double_B_id);
        dest.writeString(double_B_country);
        dest.writeString(person_B1_id);
        dest.writeString(person_B1_name);
        dest.writeString(person_B1_country);
        dest.writeString(person_B2_id);
        dest.writeString(person_B2_name);
        dest.writeString(person_B2_country);
        dest.writeString(last_updated);
        dest.writeString(time_unknown);
        // writeList stores each Set through its Parcelable support, and the reader restores them
        // with Set's class loader.
        dest.writeList(set);
    }

    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        public Match createFromParcel(Parcel source) {
            return new Match(source);
        }

        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
