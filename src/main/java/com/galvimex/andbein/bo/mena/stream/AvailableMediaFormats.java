/*
 * Collects a list of media format items from parsed XML and carries them across a Parcel. Nested
 * fields go to the first item not yet closed. A new item is appended only when no item is open and
 * the element key is mediaFormat. Closing works one item at a time, so the list marks itself
 * closed only after each item is closed.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class AvailableMediaFormats extends BaseXmlItem implements Parcelable {
    private static final String MEDIAFORMAT = "mediaFormat";

    public ArrayList<MediaFormat> mediaFormat = new ArrayList<MediaFormat>();

    public AvailableMediaFormats(Attributes attributes) {
    }

    /**
     * An empty list, or one whose items are all closed, sets the flag on the first call.
     */
    @Override
    public void close() {
        for (MediaFormat MediaFormatItem : this.mediaFormat) {
            if (!MediaFormatItem.isClosed()) {
                MediaFormatItem.close();
                return;
            }
        }
        isClosed = true;
    }

    @Override
    public void addField(String key, String value) {
        // Text goes to the first open item only, and when none is open it is dropped.
        for (MediaFormat MediaFormatItem : mediaFormat) {
            if (MediaFormatItem != null && !MediaFormatItem.isClosed()) {
                MediaFormatItem.addField(key, value);
                break;
            }
        }
    }

    @Override
    public void addField(String key, Attributes attributes) {
        for (MediaFormat MediaFormatItem : mediaFormat) {
            if (MediaFormatItem != null && !MediaFormatItem.isClosed()) {
                MediaFormatItem.addField(key, attributes);
                return;
            }
        }

        // Other keys that arrive while no item is open are ignored.
        if (key.equals(MEDIAFORMAT)) {
            mediaFormat.add(new MediaFormat(attributes));
        }
    }

    public AvailableMediaFormats(Parcel in) {
        // The field initializer has already created the list, so readList fills that empty list.
        in.readList(mediaFormat, MediaFormat.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mediaFormat);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<AvailableMediaFormats> CREATOR = new Creator<AvailableMediaFormats>() {

        @Override
        public AvailableMediaFormats createFromParcel(Parcel in) {
            return new AvailableMediaFormats(in);
        }

        @Override
        public AvailableMediaFormats[] newArray(int size) {
            return new AvailableMediaFormats[size];
        }

    };
}
