/*
 * Leaf item that stores one link string from a text field named feedLink and carries it in a
 * Parcel. It has no children, so close only sets the closed flag.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class FeedLink extends BaseXmlItem implements Parcelable {

    private static final String FEEDLINK = "feedLink";

    public static final Creator<FeedLink> CREATOR = new Creator<FeedLink>() {
        @Override
        public FeedLink createFromParcel(Parcel parcel) {
            return new FeedLink(parcel);
        }

        @Override
        public FeedLink[] newArray(int i) {
            return new FeedLink[i];
        }
    };


    public String feedLink;


    public FeedLink(Attributes attributes) {
    }

    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // The name must not be null, since equals is called on it. TextUtils.isEmpty treats null
        // and "" alike, so the first non-empty value is kept: "a" then "b" leaves "a", while ""
        // then "b" leaves "b".
        if (name.equals(FEEDLINK) && TextUtils.isEmpty(feedLink)) {
            feedLink = value;
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    public FeedLink(Parcel parcel) {
        feedLink = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(feedLink);
    }
}
