/*
 * Keeps the first non-empty text of a title field and carries it as a Parcelable. Values arrive
 * through addField, close flags completion, and the parcel holds just that one string in both
 * directions.
 */
package com.galvimex.andbein.bo.epg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

/**
 * Leaf holding the text of a title element; the constructor ignores the attributes.
 */
public class Title extends BaseXmlItem implements Parcelable {

    private static final String TITLE = "title";

    public String title;

    public Title(Attributes attributes) {
    }

    @Override
    public void close() {
        // Only the inherited isClosed flag changes here.
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Other field names are ignored, and once title holds non-empty text later values are
        // dropped; a null or empty title can still be filled.
        if (name.equals(TITLE) && TextUtils.isEmpty(title)) {
            title = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public Title(Parcel in) {
        // Must read in writeToParcel's order, which here is just the one string.
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    public static final Creator<Title> CREATOR = new Creator<Title>() {
        @Override
        public Title createFromParcel(Parcel in) {
            return new Title(in);
        }

        @Override
        public Title[] newArray(int size) {
            return new Title[size];
        }
    };
}
