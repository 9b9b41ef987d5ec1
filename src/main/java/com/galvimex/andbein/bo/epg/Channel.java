/*
 * Models one EPG channel: its attributes plus a list of Event children built as nested elements
 * arrive. A nested element is handed to the first open Event; only when none is open does an
 * "event" element append a new Event, and other names are dropped. Text values likewise go to the
 * first open Event. close() ends one open Event per call and marks the channel closed only once
 * all are closed, and the whole channel, including its events, is copied through a Parcel.
 */
package com.galvimex.andbein.bo.epg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Channel extends BaseXmlItem implements Parcelable {

    private static final String SHORTNAME = "shortName";
    private static final String NAME = "name";
    private static final String AJSCODE = "ajsCode";
    private static final String LOGO = "logo";
    private static final String PERFORMCODE = "performCode";
    private static final String ID = "id";
    private static final String EVENTS = "events";

    private static final String EVENT = "event";

    public String ajsCode;
    public String events;
    public String id;
    /**
     * Numeric logo key; stays 0 when neither the logo nor the id attribute yields a number.
     */
    public int logo;
    public String name;
    public String performCode;
    public String shortName;

    public ArrayList<Event> event = new ArrayList<Event>();


    /**
     * Must read in writeToParcel order: three strings, the int logo fourth, three more strings,
     * then the Event list.
     */
    public Channel(Parcel in) {
        ajsCode = in.readString();
        events = in.readString();
        id = in.readString();
        logo = in.readInt();
        name = in.readString();
        performCode = in.readString();
        shortName = in.readString();
        in.readList(event, Event.class.getClassLoader());
    }

    public Channel(Attributes attributes) {
        ajsCode = attributes.getValue(AJSCODE);
        events = attributes.getValue(EVENTS);
        id = attributes.getValue(ID);
        // A non-empty logo attribute wins; otherwise the id is parsed instead, so id "12" with no
        // logo gives logo 12. A non-numeric logo such as "abc" throws, is caught and printed, and
        // leaves logo 0 without trying the id.
        try {
            String logoString = attributes.getValue(LOGO);
            if (!TextUtils.isEmpty(logoString)) {
                logo = Integer.parseInt(logoString);
            } else if(!TextUtils.isEmpty(id)) {
                logo = Integer.parseInt(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        name = attributes.getValue(NAME);
        performCode = attributes.getValue(PERFORMCODE);
        shortName = attributes.getValue(SHORTNAME);
    }

    @Override
    public void close() {
        // Closes the first open Event and returns, so the channel is marked closed only on a call
        // that finds every Event closed, or at once when it has none.
        for (Event EventItem : event)
            if (!EventItem.isClosed()) {
                EventItem.close();
                return;
            }
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        for (Event EventItem : event) {
            if (EventItem != null && !EventItem.isClosed()) {
                EventItem.addField(name, value);
                break;
            }
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        for (Event EventItem : event) {
            if (EventItem != null && !EventItem.isClosed()) {
                EventItem.addField(name, attributes);
                return;
            }
        }
        // Only here does the event list grow; a nested element with another name and no open Event
        // is ignored.
        if (name.equals(EVENT)) {
            event.add(new Event(attributes));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ajsCode);
        dest.writeString(events);
        dest.writeString(id);
        dest.writeInt(logo);
        dest.writeString(name);
        dest.writeString(performCode);
        dest.writeString(shortName);
        dest.writeList(event);
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
