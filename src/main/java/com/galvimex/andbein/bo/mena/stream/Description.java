/*
 * Holds the text of a description element reported by an XML parse and passes it between Android
 * components as a Parcelable. Text reaches it through addField, and the Parcel constructor reads
 * back the one string that writeToParcel writes.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

/**
 * Leaf holding the text of a description element; the constructor ignores the attributes.
 */
public class Description extends BaseXmlItem implements Parcelable {

    private static final String DESCRIPTION = "description";

    public String description;

    public Description(Attributes attributes) {
    }

    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Takes only the description tag, and only while the field is null or empty, so the first
        // non-empty text wins; e.g. the values "", "A" and then "B" leave "A".
        if (name.equals(DESCRIPTION) && TextUtils.isEmpty(description)) {
            description = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public Description(Parcel in) {
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
    }

    public static final Creator<Description> CREATOR = new Creator<Description>() {
        @Override
        public Description createFromParcel(Parcel in) {
            return new Description(in);
        }

        @Override
        public Description[] newArray(int size) {
            return new Description[size];
        }
    };
}
