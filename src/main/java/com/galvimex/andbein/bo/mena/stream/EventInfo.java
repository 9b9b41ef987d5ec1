/*
 * Top-level stream info item that keeps two attributes of its own element, one event and one list
 * of available media formats, and picks a playable URL from the formats. The first attributed
 * field creates both children from the same attributes. Text and nested fields then go to
 * whichever child is still open. Close calls finish the event, then the formats, then this item.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class EventInfo extends BaseXmlItem implements Parcelable {
    private static final String XMLNS = "xmlns";
    private static final String SERVERTS = "serverTs";
    private static final String EVENT = "event";
    private static final String AVAILABLEMEDIAFORMATS = "availableMediaFormats";

    /**
     * Fixed query-string suffix, appended only to the URL of a format whose alias matches HLSHD.
     */
    public static final String BKUP_OFF = "&bkup=off&__a__=off&n=6&b=0-1500";
    public static final String HLSHD = "hlshd";

    public String xmlns;
    public String serverTs;
    public Event event;
    public AvailableMediaFormats availableMediaFormats;

    /**
     * SAX getValue returns null for a missing attribute, so either field may stay null.
     */
    public EventInfo(Attributes attributes) {
        xmlns = attributes.getValue(XMLNS);
        serverTs = attributes.getValue(SERVERTS);
    }

    @Override
    public void close() {
        // Both children must be non-null here.
        if (!this.event.isClosed()) {
            this.event.close();
        } else if (!this.availableMediaFormats.isClosed()) {
            this.availableMediaFormats.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String key, String value) {
        if (event != null && !event.isClosed()) {
            event.addField(key, value);
        }
        if (availableMediaFormats != null && !availableMediaFormats.isClosed()) {
            availableMediaFormats.addField(key, value);
        }
    }

    @Override
    public void addField(String key, Attributes attributes) {
        // Event parses an id attribute, so the attributes of the first call must hold a numeric id
        // or the constructor throws.
        if (event == null || !event.isClosed()) {
            if (event == null) {
                event = new Event(attributes);
            } else {
                event.addField(key, attributes);
            }
        }

        if (availableMediaFormats == null || !availableMediaFormats.isClosed()) {
            if (availableMediaFormats == null) {
                availableMediaFormats = new AvailableMediaFormats(attributes);
            } else {
                availableMediaFormats.addField(key, attributes);
            }
        }
    }

    /**
     * Returns the code of the first format whose alias equals hlshd ignoring case, with BKUP_OFF
     * appended. Otherwise it returns the first format's code unchanged. For example, aliases
     * ["dash" code A, "HLSHD" code B] give B plus the suffix, and ["dash" code A] gives A. An
     * empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public String getLiveUrl() {
        for (MediaFormat mediaFormat : availableMediaFormats.mediaFormat) {
            if (mediaFormat.playerAlias.playerAlias.equalsIgnoreCase(HLSHD)) {
                return mediaFormat.stream.streamLaunchCode.streamLaunchCode + BKUP_OFF;
            }
        }
        return availableMediaFormats.mediaFormat.get(0).stream.streamLaunchCode.streamLaunchCode;
    }

    /**
     * Field order must match writeToParcel: xmlns, serverTs, event, formats.
     */
    public EventInfo(Parcel in) {
        xmlns = in.readString();
        serverTs = in.readString();
        event = in.readParcelable(Event.class.getClassLoader());
        availableMediaFormats = in.readParcelable(AvailableMediaFormats.class
                .getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(xmlns);
        dest.writeString(serverTs);
        dest.writeParcelable(event, 0);
        dest.writeParcelable(availableMediaFormats, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {

        @Override
        public EventInfo createFromParcel(Parcel in) {
            return new EventInfo(in);
        }

        @Override
        public EventInfo[] newArray(int size) {
            return new EventInfo[size];
        }

    };
}
