/*
 * Leaf item that keeps the feedTs and eventTs attributes of its element, ignores text and nested
 * fields, and closes on the first close call.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Start extends BaseXmlItem implements Parcelable {
    private static final String FEEDTS = "feedTs";
    private static final String EVENTTS = "eventTs";

    public String feedTs;
    public String eventTs;

    /**
     * Either value is null when its attribute is absent.
     */
    public Start(Attributes attributes) {
        feedTs = attributes.getValue(FEEDTS);
        eventTs = attributes.getValue(EVENTTS);
    }

    /**
     * There is nothing nested to finish, so the flag is set at once.
     */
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

    /**
     * Reads feedTs before eventTs, matching writeToParcel. Swapping the order on one side swaps
     * the two timestamps.
     */
    public Start(Parcel in) {
        feedTs = in.readString();
        eventTs = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feedTs);
        dest.writeString(eventTs);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Start> CREATOR = new Creator<Start>() {

        @Override
        public Start createFromParcel(Parcel in) {
            return new Start(in);
        }

        @Override
        public Start[] newArray(int size) {
            return new Start[size];
        }

    };
}
