/*
 * Stores the text of a duration field and moves that single string through a Parcel. addField
 * receives field text, close marks the item done, and the Parcel constructor and writeToParcel
 * handle the same one value.
 */
package com.galvimex.andbein.bo.epg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

/**
 * Leaf holding the text of a duration element; the constructor ignores the attributes.
 */
public class Duration extends BaseXmlItem implements Parcelable {

    private static final String DURATION = "duration";

    public String duration;

    public Duration(Attributes attributes) {
    }

    @Override
    public void close() {
        // Sets only the inherited isClosed flag.
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Field names are compared case-sensitively, and the first non-empty value sticks: "90"
        // then "45" leaves "90", while an empty first value lets a later one replace it.
        if (name.equals(DURATION) && TextUtils.isEmpty(duration)) {
            duration = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public Duration(Parcel in) {
        // Mirrors writeToParcel; the single string may come back null.
        duration = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(duration);
    }

    public static final Creator<Duration> CREATOR = new Creator<Duration>() {
        @Override
        public Duration createFromParcel(Parcel in) {
            return new Duration(in);
        }

        @Override
        public Duration[] newArray(int size) {
            return new Duration[size];
        }
    };
}
