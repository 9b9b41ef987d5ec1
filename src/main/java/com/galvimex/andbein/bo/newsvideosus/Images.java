/*
 * Holds one thumbnail item for an article and carries it in a Parcel. The first start tag routed
 * here creates the thumbnail from its attributes. After that, start tags and text fields reach the
 * thumbnail only while it is open, and close finishes the thumbnail before this item.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class Images extends BaseXmlItem implements Parcelable {

    private static final String THUMBNAIL = "thumbnail";

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel parcel) {
            return new Images(parcel);
        }

        @Override
        public Images[] newArray(int i) {
            return new Images[i];
        }
    };


    public Thumbnail thumbnail;


    public Images(Attributes attributes) {
    }

    /**
     * Closes one level per call. While the thumbnail is open the call goes to it, so this item
     * needs a second close call to close itself. The thumbnail must be non-null here.
     */
    @Override
    public void close() {
        if (!thumbnail.isClosed()) {
            thumbnail.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String name, String value) {
        if (thumbnail != null && !thumbnail.isClosed()) {
            thumbnail.addField(name, value);
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        if (thumbnail == null || !thumbnail.isClosed()) {
            if (thumbnail == null) {
                thumbnail = new Thumbnail(attributes);
            } else {
                thumbnail.addField(name, attributes);
            }
        }
    }

    public Images(Parcel parcel) {
        thumbnail = parcel.readParcelable(Thumbnail.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(thumbnail, 0);
    }
}
