/*
 * Holds one competition read from tennis feed XML. The element's attributes fill the plain fields,
 * and a single nested Season receives every later nested element and text event until it reports
 * itself closed. A Competition closes itself only after its Season is closed. The fields are
 * written to and read from an Android Parcel in a fixed order.
 */
package com.galvimex.andbein.bo.opta.tennis;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Competition extends BaseXmlItem implements Parcelable {

    private static final String COMPETITION_ID = "competition_id";
    private static final String NAME = "name";
    private static final String AREA_ID = "area_id";
    private static final String AREA_NAME = "area_name";
    private static final String COURT = "court";
    private static final String LAST_UPDATED = "last_updated";
    private static final String SEASON = "season";

    public long competition_id;
    public String name;
    public long area_id;
    public String area_name;
    public String court;
    public String last_updated;
    public Season season;

    public Competition(final Attributes attributes) {
        super();
        // Long.parseLong throws NumberFormatException when competition_id or area_id is missing or
        // non-numeric, so both attributes are required; the string attributes are simply null when
        // absent.
        competition_id = Long.parseLong(attributes.getValue(COMPETITION_ID));
        name = attributes.getValue(NAME);
        area_id = Long.parseLong(attributes.getValue(AREA_ID));
        area_name = attributes.getValue(AREA_NAME);
        court = attributes.getValue(COURT);
        last_updated = attributes.getValue(LAST_UPDATED);
    }

    @Override
    public void close() {
        if (!season.isClosed()) {
            season.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String elementName, String elementData) {
        if (season != null && !season.isClosed()) {
            season.addField(elementName, elementData);
        }
    }

    @Override
    public void addField(String elementName, Attributes attributes) {
        if (season == null || !season.isClosed()) {
            if (season == null) {
                season = new Season(attributes);
            } else {
                season.addField(elementName, attributes);
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misaligns every later field.
     */
    public Competition(Parcel source) {
        competition_id = source.readLong();
        name = source.readString();
        area_id = source.readLong();
        area_name = source.readString();
        court = source.readString();
        last_updated = source.readString();
        season = source.readParcelable(Season.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(competition_id);
        dest.writeString(name);
        dest.writeLong(area_id);
        dest.writeString(area_name);
        dest.writeString(court);
        dest.writeString(last_updated);
        dest.writeParcelable(season, 0);
    }

    public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
        public Competition createFromParcel(Parcel source) {
            return new Competition(source);
        }

        public Competition[] newArray(int size) {
            return new Competition[size];
        }
    };
}
