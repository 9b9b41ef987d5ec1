/*
 * Holds one nested date item built from parsed XML and carries it across a Parcel. The first
 * attributed field creates that child. Later text and attributed fields go to it while it is open.
 * Close calls finish the child before this item marks itself closed.
 */
package com.galvimex.andbein.bo.mena;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Data extends BaseXmlItem implements Parcelable {
    private static final String DATE = "date";

    public Date date;

    public Data(Attributes attributes) {
    }

    /**
     * Needs date to be non-null. A call closes the open child, and a call made once the child
     * reports closed sets this item's flag.
     */
    @Override
    public void close() {
        if (!this.date.isClosed()) {
            this.date.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String key, String value) {
        if (date != null && !date.isClosed()) {
            date.addField(key, value);
        }
    }

    @Override
    public void addField(String key, Attributes attributes) {
        // The key is not checked, so whatever element arrives first becomes the date child.
        if (date == null || !date.isClosed()) {
            if (date == null) {
                date = new Date(attributes);
            } else {
                date.addField(key, attributes);
            }
        }
    }

    /**
     * Reads back what writeToParcel wrote, and a null child reads back as null.
     */
    public Data(Parcel in) {
        date = in.readParcelable(Date.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(date, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {

        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }

    };
}
