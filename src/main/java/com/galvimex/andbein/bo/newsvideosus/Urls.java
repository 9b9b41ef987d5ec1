/*
 * Holds one feed link for an article and carries it in a Parcel. The first start tag routed here
 * creates the feed link from its attributes. After that, start tags and text fields go to the feed
 * link while it is open, and close finishes the feed link before this item.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class Urls extends BaseXmlItem implements Parcelable {

    private static final String FEEDLINK = "feedLink";

    public static final Creator<Urls> CREATOR = new Creator<Urls>() {
        @Override
        public Urls createFromParcel(Parcel parcel) {
            return new Urls(parcel);
        }

        @Override
        public Urls[] newArray(int i) {
            return new Urls[i];
        }
    };


    public FeedLink feedLink;


    public Urls(Attributes attributes) {
    }

    @Override
    public void close() {
        // Closes one level per call. The feedLink field must be set before close is called,
        // because it is used without a check.
        if (!feedLink.isClosed()) {
            feedLink.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String name, String value) {
        if (feedLink != null && !feedLink.isClosed()) {
            feedLink.addField(name, value);
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        // Creation ignores the tag name, so whichever start tag arrives first becomes the feed
        // link. Later start tags go to it only while it is open.
        if (feedLink == null || !feedLink.isClosed()) {
            if (feedLink == null) {
                feedLink = new FeedLink(attributes);
            } else {
                feedLink.addField(name, attributes);
            }
        }
    }

    public Urls(Parcel parcel) {
        feedLink = parcel.readParcelable(FeedLink.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(feedLink, 0);
    }
}
