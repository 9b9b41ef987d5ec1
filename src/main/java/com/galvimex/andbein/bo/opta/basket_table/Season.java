/*
 * Holds a season element's attributes and its single Round child, built from parsing events and
 * Parcelable. The first "round" element creates the Round, and later elements and text are
 * forwarded to it while it is open and dropped otherwise. close closes the round's deepest open
 * descendant first and marks the season closed only once the round itself is closed.
 */
package com.galvimex.andbein.bo.opta.basket_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Season extends BaseXmlItem implements Parcelable {
    private static final String SEASON_ID = "season_id";
    private static final String NAME = "name";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String SERVICE_LEVEL = "service_level";
    private static final String LAST_UPDATED = "last_updated";
    private static final String LAST_PLAYEDMATCH_DATE = "last_playedmatch_date";
    private static final String ROUND = "round";
    public long season_id;
    public String name;
    public String start_date;
    public String end_date;
    public String service_level;
    public String last_updated;
    public String last_playedmatch_date;
    public Round round;

    /**
     * Expects round to be set. Example: with the round still open the call stays below this level;
     * with it closed the call closes the season.
     */
    @Override
    public void close() {
        if (!round.isClosed()) {
            round.close();
        } else {
            isClosed = true;
        }
    }

    /**
     * Only a "round" element can start the child, and only once; a second "round" that arrives
     * after the first has closed is ignored.
     */
    @Override
    public void addField(String localName, Attributes attributes) {
        if ((round == null && localName.equals(ROUND)) ||
                (round != null && !round.isClosed())) {
            if (round == null) {
                round = new Round(attributes);
            } else {
                round.addField(localName, attributes);
            }
        }
    }

    /**
     * Text is forwarded only while the round is open; otherwise it is dropped.
     */
    @Override
    public void addField(String localName, String data) {
        if (round != null && !round.isClosed()) {
            round.addField(localName, data);
        }
    }

    /**
     * season_id is parsed with Long.parseLong, which throws NumberFormatException when it is
     * missing or non-numeric.
     */
    public Season(Attributes attributes) {
        season_id = Long.parseLong(attributes.getValue(SEASON_ID));
        name = attributes.getValue(NAME);
        start_date = attributes.getValue(START_DATE);
        end_date = attributes.getValue(END_DATE);
        service_level = attributes.getValue(SERVICE_LEVEL);
        last_updated = attributes.getValue(LAST_UPDATED);
        last_playedmatch_date = attributes.getValue(LAST_PLAYEDMATCH_DATE);
    }

    public static final Creator<Season> CREATOR = new Creator<Season>() {
        @Override
        public Season createFromParcel(Parcel in) {
            return new Season(in);
        }

        @Override
        public Season[] newArray(int size) {
            return new Season[size];
        }
    };

    /**
     * Reads fields in writeToParcel's order; a null round written by writeParcelable reads back as
     * null.
     */
    public Season(Parcel in) {
        this.season_id = in.readLong();
        this.name = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.service_level = in.readString();
        this.last_updated = in.readString();
        this.last_playedmatch_date = in.readString();
        this.round = in.readParcelable(Round.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(season_id);
        dest.writeString(name);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(service_level);
        dest.writeString(last_updated);
        dest.writeString(last_playedmatch_date);
        dest.writeParcelable(round, 0);
    }
}
