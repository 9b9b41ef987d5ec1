/*
 * Keeps the first non-empty text of a countryCode field, matched case-sensitively, and moves that
 * one string across a Parcel. addField supplies the text, close marks the item finished, and the
 * Parcel constructor mirrors writeToParcel.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

/**
 * Leaf holding the text of a countryCode element; the constructor ignores the attributes.
 */
public class CountryCode extends BaseXmlItem implements Parcelable {

    private static final String COUNTRYCODE = "countryCode";

    public String countryCode;

    public CountryCode(Attributes attributes) {
    }

    @Override
    public void close() {
        // Only the isClosed flag inherited from BaseXmlItem is set.
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // A field named "countrycode" in another letter case is ignored; once a non-empty code is
        // stored, later values do not replace it.
        if (name.equals(COUNTRYCODE) && TextUtils.isEmpty(countryCode)) {
            countryCode = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public CountryCode(Parcel in) {
        // Same single string as writeToParcel, so the field may be null after unparceling.
        countryCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel in) {
            return new CountryCode(in);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };
}
