/*
 * Holds the text of a date field and passes that single string through a Parcel. addField takes
 * field text, close marks the item finished, and the parcel code writes and reads only this value.
 */
package com.galvimex.andbein.bo.mena;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

/**
 * Leaf holding the text of a date element; the constructor ignores the attributes.
 */
public class Date extends BaseXmlItem implements Parcelable {

    private static final String DATE = "date";

    public String date;

    public Date(Attributes attributes) {
    }

    @Override
    public void close() {
        // Just sets the isClosed flag from BaseXmlItem.
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Accepts only the "date" field and keeps the first non-empty value; with "" then "2014",
        // date ends up "2014".
        if (name.equals(DATE) && TextUtils.isEmpty(date)) {
            date = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public Date(Parcel in) {
        // Reads back the single string written by writeToParcel, possibly null.
        date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
    }

    public static final Creator<Date> CREATOR = new Creator<Date>() {
        @Override
        public Date createFromParcel(Parcel in) {
            return new Date(in);
        }

        @Override
        public Date[] newArray(int size) {
            return new Date[size];
        }
    };
}
