/*
 * Holds the text of a location element reported by an XML parse and passes it between Android
 * components as a Parcelable. addField fills the one field, and writeToParcel and the Parcel
 * constructor carry it as a single string.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

/**
 * Leaf holding the text of a location element; the constructor ignores the attributes.
 */
public class Location extends BaseXmlItem implements Parcelable {

    private static final String LOCATION = "location";

    public String location;

    public Location(Attributes attributes) {
    }

    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Other tags are ignored, and once location holds non-empty text any later value is
        // dropped; a null or "" value keeps the slot open for the next one.
        if (name.equals(LOCATION) && TextUtils.isEmpty(location)) {
            location = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public Location(Parcel in) {
        location = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(location);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
