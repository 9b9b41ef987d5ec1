/*
 * Top of the guide tree: a timestamp attribute and a list of Channel children, each holding its
 * own Events. Nested elements and text values are routed to the first open Channel, and a new
 * Channel is appended only for a "channel" element when none is open. Each close() is passed to
 * the first open Channel, which passes it on to its first open Event; the Epg closes only after
 * every Channel has. The whole tree goes through a Parcel in writeToParcel order.
 */
package com.galvimex.andbein.bo.epg;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Epg extends BaseXmlItem implements Parcelable {

    private static final String TIMESTAMP = "timestamp";
    private static final String CHANNEL = "channel";

    public String timestamp;

    public ArrayList<Channel> channel = new ArrayList<Channel>();

    /**
     * Reads timestamp then channels, matching writeToParcel; the list already exists from its
     * field initialiser, which runs before this body, so readList has somewhere to put the items.
     */
    public Epg(Parcel in) {
        timestamp = in.readString();
        in.readList(channel, Channel.class.getClassLoader());
    }

    public Epg(Attributes attributes) {
        timestamp = attributes.getValue(TIMESTAMP);
    }

    @Override
    public void close() {
        for (Channel ChannelItem : channel)
            if (!ChannelItem.isClosed()) {
                ChannelItem.close();
                return;
            }
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        for (Channel ChannelItem : channel) {
            if (ChannelItem != null && !ChannelItem.isClosed()) {
                ChannelItem.addField(name, value);
                break;
            }
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        for (Channel ChannelItem : channel) {
            if (ChannelItem != null && !ChannelItem.isClosed()) {
                ChannelItem.addField(name, attributes);
                return;
            }
        }
        if (name.equals(CHANNEL)) {
            channel.add(new Channel(attributes));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeList(channel);
    }

    public static final Creator<Epg> CREATOR = new Creator<Epg>() {
        @Override
        public Epg createFromParcel(Parcel in) {
            return new Epg(in);
        }

        @Override
        public Epg[] newArray(int size) {
            return new Epg[size];
        }
    };
}
