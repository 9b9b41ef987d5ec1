/*
 * Holds one season read from XML: the constructor copies the season's attributes, and nested round
 * elements are built and filled through the inherited addField and close callbacks. Each callback
 * goes to the first round not yet closed. The season can also travel through an Android Parcel in
 * one fixed field order.
 */
package com.galvimex.andbein.bo.opta.handball_results;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Season extends BaseXmlItem implements Parcelable {

    /**
     * Values and attributes of the elements
     */
    private static final String SEASON_ID = "season_id";
    private static final String NAME = "name";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String LAST_UPDATED = "last_updated";
    private static final String ROUND = "round";

    public long season_id;
    public String name;
    public String start_date;
    public String end_date;
    public String last_updated;
    public ArrayList<Round> round = new ArrayList<Round>();

    public Season(Attributes attributes) {
        // Long.parseLong throws NumberFormatException when season_id is missing or not numeric, so
        // the element must carry it; the other attributes may be absent and then stay null.
        this.season_id = Long.parseLong(attributes.getValue(SEASON_ID));
        this.name = attributes.getValue(NAME);
        this.start_date = attributes.getValue(START_DATE);
        this.end_date = attributes.getValue(END_DATE);
        this.last_updated = attributes.getValue(LAST_UPDATED);
    }

    @Override
    public void close() {
        for(Round RoundItem : round) {
            if(!RoundItem.isClosed()) {
                RoundItem.close();
                return ;
            }
        }
        this.isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Text values go only to the first open round; with no open round they are dropped,
        // because the season keeps no text fields of its own.
        for(Round RoundItem : round) {
            if(RoundItem != null && !RoundItem.isClosed()) {
                RoundItem.addField(name, value);
                break;
            }
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        // A start element is offered to an open round first; only when none is open does a "round"
        // element add a new round here, and other names are ignored.
        for(Round RoundItem : round) {
            if(RoundItem != null && !RoundItem.isClosed()) {
                RoundItem.addField(name, attributes);
                return;
            }
        }
        if( name.equals(ROUND) ) {
            round.add(new Round(attributes));
        }
    }

    public static final Parcelable.Creator<Season> CREATOR = new Parcelable.Creator<Season>() {

        @Override
        public Season createFromParcel(Parcel source) {
            return new Season(source);
        }

        @Override
        public Season[] newArray(int size) {
            return new Season[size];
        }
    };

    public Season(Parcel in) {
        season_id = in.readLong();
        name = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        last_updated = in.readString();
        // round already holds an empty list from its initializer, so readList appends the
        // parcelled rounds into it; reads must follow the order writeToParcel writes.
        in.readList(round, Round.class.getClassLoader());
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
        dest.writeString(last_updated);
        dest.writeList(round);
    }

}
