/*
 * Holds one competition element's attributes and builds its single Season child as parsing
 * proceeds, and is Parcelable so it can pass between Android components. Start-element and text
 * events arrive through addField. The first "season" element creates the Season, and everything
 * after it is forwarded to that season while it stays open. close always closes the deepest open
 * descendant first, so the Competition itself becomes closed only on the close call that arrives
 * after its season is already closed.
 */
package com.galvimex.andbein.bo.opta.basket_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Competition extends BaseXmlItem implements Parcelable {
    private static final String COMPETITION_ID = "competition_id";
    private static final String NAME = "name";
    private static final String TEAMTYPE = "teamtype";
    private static final String DISPLAY_ORDER = "display_order";
    private static final String TYPE = "type";
    private static final String AREA_ID = "area_id";
    private static final String AREA_NAME = "area_name";
    private static final String LAST_UPDATED = "last_updated";
    private static final String SEASON = "season";
    public long competition_id;
    public String name;
    public String teamtype;
    public String display_order;
    public String type;
    public long area_id;
    public String area_name;
    public String last_updated;
    public Season season;

    /**
     * Expects season to be set. Example: if the season is already closed, one call marks this
     * competition closed; otherwise the call is passed down and the competition stays open.
     */
    @Override
    public void close() {
        if (!season.isClosed()) {
            season.close();
        } else {
            isClosed = true;
        }
    }

    /**
     * Elements seen before a "season" element, or after the season has closed, are dropped. The
     * season element's own attributes build the Season, and nested elements are handed to it.
     */
    @Override
    public void addField(String localName, Attributes attributes) {
        if ((season == null && localName.equals(SEASON)) ||
                (season != null && !season.isClosed())) {
            if (season == null) {
                season = new Season(attributes);
            } else {
                season.addField(localName, attributes);
            }
        }
    }

    @Override
    public void addField(String localName, String data) {
        if (season != null && !season.isClosed()) {
            season.addField(localName, data);
        }
    }

    /**
     * Long.parseLong throws NumberFormatException when competition_id or area_id is absent or not
     * numeric; the other attributes simply stay null when absent.
     */
    public Competition(Attributes attributes) {
        competition_id = Long.parseLong(attributes.getValue(COMPETITION_ID));
        name = attributes.getValue(NAME);
        teamtype = attributes.getValue(TEAMTYPE);
        display_order = attributes.getValue(DISPLAY_ORDER);
        type = attributes.getValue(TYPE);
        area_id = Long.parseLong(attributes.getValue(AREA_ID));
        area_name = attributes.getValue(AREA_NAME);
        last_updated = attributes.getValue(LAST_UPDATED);
    }

    public static final Creator<Competition> CREATOR = new Creator<Competition>() {
        @Override
        public Competition createFromParcel(Parcel in) {
            return new Competition(in);
        }

        @Override
        public Competition[] newArray(int size) {
            return new Competition[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null season written by
     * writeParcelable comes back as null.
     */
    public Competition(Parcel in) {
        this.competition_id = in.readLong();
        this.name = in.readString();
        this.teamtype = in.readString();
        this.display_order = in.readString();
        this.type = in.readString();
        this.area_id = in.readLong();
        this.area_name = in.readString();
        this.last_updated = in.readString();
        this.season = in.readParcelable(Season.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(competition_id);
        dest.writeString(name);
        dest.writeString(teamtype);
        dest.writeString(display_order);
        dest.writeString(type);
        dest.writeLong(area_id);
        dest.writeString(area_name);
        dest.writeString(last_updated);
        dest.writeParcelable(season, 0);
    }
}
