/*
 * Leaf item whose only value is the ms attribute of its start tag. Text fields and nested start
 * tags are ignored, close sets the closed flag, and the parcel form is that one string.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class PublishedDate extends BaseXmlItem implements Parcelable {

    private static final String MS = "ms";

    public static final Creator<PublishedDate> CREATOR = new Creator<PublishedDate>() {
        @Override
        public PublishedDate createFromParcel(Parcel parcel) {
            return new PublishedDate(parcel);
        }

        @Override
        public PublishedDate[] newArray(int i) {
            return new PublishedDate[i];
        }
    };


    public String ms;


    public PublishedDate(Attributes attributes) {
        // Null when the start tag has no ms attribute. The value is kept as the raw string and is
        // not parsed.
        ms = attributes.getValue(MS);
    }

    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    /**
     * Reads the single string that writeToParcel writes.
     */
    public PublishedDate(Parcel parcel) {
        ms = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ms);
    }
}
