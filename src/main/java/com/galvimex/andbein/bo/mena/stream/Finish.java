/*
 * Leaf item that keeps only the eventTs attribute of its element. It ignores text and nested
 * fields, a single close call marks it closed, and the value travels as one Parcel string.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Finish extends BaseXmlItem implements Parcelable {
    private static final String EVENTTS = "eventTs";

    public String eventTs;

    /**
     * getValue returns null when eventTs is absent, and that null is written and read back as a
     * null string.
     */
    public Finish(Attributes attributes) {
        eventTs = attributes.getValue(EVENTTS);
    }

    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String key, String value) {
    }

    @Override
    public void addField(String key, Attributes attributes) {
    }

    public Finish(Parcel in) {
        eventTs = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventTs);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Finish> CREATOR = new Creator<Finish>() {

        @Override
        public Finish createFromParcel(Parcel in) {
            return new Finish(in);
        }

        @Override
        public Finish[] newArray(int size) {
            return new Finish[size];
        }

    };
}
