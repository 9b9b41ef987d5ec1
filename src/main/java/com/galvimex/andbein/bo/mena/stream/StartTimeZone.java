/*
 * Leaf item holding one start time zone string, taken from a text field keyed startTimeZone and
 * carried as a single Parcel string.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class StartTimeZone extends BaseXmlItem implements Parcelable {
    private static final String STARTTIMEZONE = "startTimeZone";
    public String startTimeZone;

    /**
     * The element's own attributes are not read, and the value arrives only through addField.
     */
    public StartTimeZone(Attributes attributes) {
    }

    /**
     * It has no children, so one call closes it.
     */
    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String key, String value) {
        if (key.equals(STARTTIMEZONE)) {
            // The first non-empty value wins. Null or empty values stay replaceable, and fields
            // with other keys are ignored.
            if (TextUtils.isEmpty(startTimeZone)) {
                startTimeZone = value;
            }
        }
    }

    @Override
    public void addField(String key, Attributes attributes) {
    }

    public StartTimeZone(Parcel in) {
        startTimeZone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTimeZone);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<StartTimeZone> CREATOR = new Creator<StartTimeZone>() {

        @Override
        public StartTimeZone createFromParcel(Parcel in) {
            return new StartTimeZone(in);
        }

        @Override
        public StartTimeZone[] newArray(int size) {
            return new StartTimeZone[size];
        }

    };
}
