/*
 * Holds one startTime text value taken from nested text fields; attributes and nested elements are
 * ignored, and one close() call ends it.
 */
package com.galvimex.andbein.bo.epg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class StartTime extends BaseXmlItem implements Parcelable {

    private static final String STARTTIME = "startTime";

    public String startTime;

    public StartTime(Attributes attributes) {
    }


    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Only a value named startTime is stored, and only while the field is null or empty;
        // values "", then "18:00", then "19:00" leave "18:00".
        if (name.equals(STARTTIME) && (startTime == null || TextUtils.isEmpty(startTime))) {
            startTime = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    /**
     * Reads the one string written by writeToParcel; a null written there reads back as null.
     */
    public StartTime(Parcel in) {
        startTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
    }

    public static final Creator<StartTime> CREATOR = new Creator<StartTime>() {
        @Override
        public StartTime createFromParcel(Parcel in) {
            return new StartTime(in);
        }

        @Override
        public StartTime[] newArray(int size) {
            return new StartTime[size];
        }
    };
}
