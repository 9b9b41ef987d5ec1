/*
 * Leaf item that stores one thumbnail string from a text field named thumbnail and carries it in a
 * Parcel as that one string. It has no children, so close only sets the flag.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class Thumbnail extends BaseXmlItem implements Parcelable {

    private static final String THUMBNAIL = "thumbnail";

    public static final Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
        @Override
        public Thumbnail createFromParcel(Parcel parcel) {
            return new Thumbnail(parcel);
        }

        @Override
        public Thumbnail[] newArray(int i) {
            return new Thumbnail[i];
        }
    };


    public String thumbnail;


    public Thumbnail(Attributes attributes) {
    }

    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Keeps the first non-empty value, since null or "" can still be replaced: "" then "img"
        // leaves "img", and "img" then "alt" leaves "img". The name must be non-null for equals.
        if (name.equals(THUMBNAIL) && TextUtils.isEmpty(thumbnail)) {
            thumbnail = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public Thumbnail(Parcel parcel) {
        thumbnail = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(thumbnail);
    }
}
