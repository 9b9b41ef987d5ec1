/*
 * Holds the text of the first non-empty category field fed to it, and carries that one string
 * across a Parcel. Fields arrive through addField and close marks the item finished; only the
 * string is written to and read from the parcel.
 */
package com.galvimex.andbein.bo.epg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

/**
 * Leaf holding the text of a category element; the constructor ignores the attributes.
 */
public class Category extends BaseXmlItem implements Parcelable {

    private static final String CATEGORY = "category";

    public String category;

    public Category(Attributes attributes) {
    }

    @Override
    public void close() {
        // Only sets the flag inherited from BaseXmlItem; no value is checked.
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Only the "category" field counts, and only while the stored text is null or empty:
        // "Drama" then "News" keeps "Drama", but "" then "News" keeps "News".
        if (name.equals(CATEGORY) && TextUtils.isEmpty(category)) {
            category = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public Category(Parcel in) {
        // Reads the one string writeToParcel wrote, which may be null.
        category = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
