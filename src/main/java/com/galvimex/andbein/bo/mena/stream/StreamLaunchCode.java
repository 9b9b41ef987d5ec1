/*
 * Holds one text value collected while XML is parsed and carries it between Android components in
 * a Parcel. Text fields arrive through addField, close marks the item finished, and the parcel
 * constructor reads the one string that writeToParcel writes.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class StreamLaunchCode extends BaseXmlItem implements Parcelable {

    private static final String STREAMLAUNCHCODE = "streamLaunchCode";

    public static final Creator<StreamLaunchCode> CREATOR = new Creator<StreamLaunchCode>() {
        @Override
        public StreamLaunchCode createFromParcel(Parcel parcel) {
            return new StreamLaunchCode(parcel);
        }

        @Override
        public StreamLaunchCode[] newArray(int i) {
            return new StreamLaunchCode[i];
        }
    };


    public String streamLaunchCode;


    /**
     * Start-tag attributes are ignored; the value comes only from a later text field.
     */
    public StreamLaunchCode(Attributes attributes) {
    }

    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Only a field named exactly streamLaunchCode is taken, and only while nothing non-empty
        // is stored, so the first non-empty value wins: "x" then "y" keeps "x", while "" then "y"
        // keeps "y".
        if (name.equals(STREAMLAUNCHCODE) && TextUtils.isEmpty(streamLaunchCode)) {
            streamLaunchCode = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public StreamLaunchCode(Parcel parcel) {
        streamLaunchCode = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(streamLaunchCode);
    }
}
