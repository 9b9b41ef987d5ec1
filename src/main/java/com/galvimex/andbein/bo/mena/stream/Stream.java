/*
 * Wraps one stream launch code item, whose text EventInfo turns into the live URL. The first
 * attributed field creates that child, and later text and nested fields go to it while it is open.
 * Close finishes the child before this item marks itself closed. The child travels as one nested
 * parcelable.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Stream extends BaseXmlItem implements Parcelable {
    private static final String STREAMLAUNCHCODE = "streamLaunchCode";

    public StreamLaunchCode streamLaunchCode;

    public Stream(Attributes attributes) {
    }

    /**
     * Needs streamLaunchCode to be non-null. A call made after the child reports closed sets this
     * item's flag.
     */
    @Override
    public void close() {
        if (!streamLaunchCode.isClosed()) {
            streamLaunchCode.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String key, String value) {
        if (streamLaunchCode != null && !streamLaunchCode.isClosed()) {
            streamLaunchCode.addField(key, value);
        }
    }

    @Override
    public void addField(String key, Attributes attributes) {
        // The key is not checked, so whatever element arrives first becomes the child.
        if (streamLaunchCode == null || !streamLaunchCode.isClosed()) {
            if (streamLaunchCode == null) {
                streamLaunchCode = new StreamLaunchCode(attributes);
            } else {
                streamLaunchCode.addField(key, attributes);
            }
        }
    }

    public Stream(Parcel in) {
        streamLaunchCode = in.readParcelable(StreamLaunchCode.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(streamLaunchCode, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stream> CREATOR = new Creator<Stream>() {

        @Override
        public Stream createFromParcel(Parcel in) {
            return new Stream(in);
        }

        @Override
        public Stream[] newArray(int size) {
            return new Stream[size];
        }

    };
}
