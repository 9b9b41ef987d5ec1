/*
 * Holds one endTime text value taken from nested text fields; it has no attributes or children,
 * and one close() call ends it.
 */
package com.galvimex.andbein.bo.epg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class EndTime extends BaseXmlItem implements Parcelable {

    private static final String ENDTIME = "endTime";

    public String endTime;

    public EndTime(Attributes attributes) {
    }


    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Keeps the first non-empty value: a call with "" leaves the field empty so a later
        // "20:00" is still taken, but once set, later endTime values are ignored, as are fields
        // with any other name.
        if (name.equals(ENDTIME) && (endTime == null || TextUtils.isEmpty(endTime))) {
            endTime = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public EndTime(Parcel in) {
        endTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endTime);
    }

    public static final Creator<EndTime> CREATOR = new Creator<EndTime>() {
        @Override
        public EndTime createFromParcel(Parcel in) {
            return new EndTime(in);
        }

        @Override
        public EndTime[] newArray(int size) {
            return new EndTime[size];
        }
    };
}
