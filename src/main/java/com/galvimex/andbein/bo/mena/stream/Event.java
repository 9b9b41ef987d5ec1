/*
 * Models one event element with an id and eight child items, filling them from parsed XML and
 * carrying them across a Parcel. The id comes from the element's own attributes. Children are
 * created by attributed fields and then receive text and nested fields while they are open.
 * Closing walks the children in declaration order, one per call, and the event marks itself closed
 * only after all eight report closed. The Parcel layout writes the id, then each child in that
 * same order.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Event extends BaseXmlItem implements Parcelable {
    private static final String ID = "id";
    private static final String DESCRIPTION = "description";
    private static final String CONTENTTYPEID = "contentTypeId";
    private static final String START = "start";
    private static final String FINISH = "finish";
    private static final String STARTTIMEZONE = "startTimeZone";
    private static final String LOCATION = "location";
    private static final String COUNTRYCODE = "countryCode";
    private static final String THIRDPARTYEVENTID = "thirdPartyEventId";

    /**
     * Set from the id attribute, so id="42" gives 42.
     */
    public long id;
    public Description description;
    public ContentTypeId contentTypeId;
    public Start start;
    public Finish finish;
    public StartTimeZone startTimeZone;
    public Location location;
    public CountryCode countryCode;
    public ThirdPartyEventId thirdPartyEventId;

    /**
     * Long.parseLong throws NumberFormatException when the id attribute is absent or not a number,
     * so the element must carry a numeric id.
     */
    public Event(Attributes attributes) {
        id = Long.parseLong(attributes.getValue(ID));
    }

    /**
     * Every child must be non-null here. Each call closes only the first open child, in the order
     * description, contentTypeId, start, finish, startTimeZone, location, countryCode,
     * thirdPartyEventId. The event sets its own flag only on a call made after the last child
     * reports closed.
     */
    @Override
    public void close() {
        if (!this.description.isClosed()) {
            this.description.close();
        } else if (!this.contentTypeId.isClosed()) {
            this.contentTypeId.close();
        } else if (!this.start.isClosed()) {
            this.start.close();
        } else if (!this.finish.isClosed()) {
            this.finish.close();
        } else if (!this.startTimeZone.isClosed()) {
            this.startTimeZone.close();
        } else if (!this.location.isClosed()) {
            this.location.close();
        } else if (!this.countryCode.isClosed()) {
            this.countryCode.close();
        } else if (!this.thirdPartyEventId.isClosed()) {
            this.thirdPartyEventId.close();
        } else {
            isClosed = true;
        }
    }

    /**
     * Text is offered to every open child, not only the first one. The shown leaves filter it
     * themselves: ContentTypeId and StartTimeZone keep only their own key, and Start and Finish
     * ignore text.
     */
    @Override
    public void addField(String key, String value) {
        if (description != null && !description.isClosed()) {
            description.addField(key, value);
        }
        if (contentTypeId != null && !contentTypeId.isClosed()) {
            contentTypeId.addField(key, value);
        }
        if (start != null && !start.isClosed()) {
            start.addField(key, value);
        }
        if (finish != null && !finish.isClosed()) {
            finish.addField(key, value);
        }
        if (startTimeZone != null && !startTimeZone.isClosed()) {
            startTimeZone.addField(key, value);
        }
        if (location != null && !location.isClosed()) {
            location.addField(key, value);
        }
        if (countryCode != null && !countryCode.isClosed()) {
            countryCode.addField(key, value);
        }
        if (thirdPartyEventId != null && !thirdPartyEventId.isClosed()) {
            thirdPartyEventId.addField(key, value);
        }
    }

    /**
     * The key is not checked when creating children. On the first call all eight children are
     * null, so each is built in turn from the same attributes. Later calls pass the key and
     * attributes to every child still open.
     */
    @Override
    public void addField(String key, Attributes attributes) {
        // A child is created only when it is null and fed only while it is open. Once closed, it
        // is skipped.
        if (description == null || !description.isClosed()) {
            if (description == null) {
                description = new Description(attributes);
            } else {
                description.addField(key, attributes);
            }
        }

        if (contentTypeId == null || !contentTypeId.isClosed()) {
            if (contentTypeId == null) {
                contentTypeId = new ContentTypeId(attributes);
            } else {
                contentTypeId.addField(key, attributes);
            }
        }

        if (start == null || !start.isClosed()) {
            if (start == null) {
                start = new Start(attributes);
            } else {
                start.addField(key, attributes);
            }
        }

        if (finish == null || !finish.isClosed()) {
            if (finish == null) {
                finish = new Finish(attributes);
            } else {
                finish.addField(key, attributes);
            }
        }

        if (startTimeZone == null || !startTimeZone.isClosed()) {
            if (startTimeZone == null) {
                startTimeZone = new StartTimeZone(attributes);
            } else {
                startTimeZone.addField(key, attributes);
            }
        }

        if (location == null || !location.isClosed()) {
            if (location == null) {
                location = new Location(attributes);
            } else {
                location.addField(key, attributes);
            }
        }

        if (countryCode == null || !countryCode.isClosed()) {
            if (countryCode == null) {
                countryCode = new CountryCode(attributes);
            } else {
                countryCode.addField(key, attributes);
            }
        }

        if (thirdPartyEventId == null || !thirdPartyEventId.isClosed()) {
            if (thirdPartyEventId == null) {
                thirdPartyEventId = new ThirdPartyEventId(attributes);
            } else {
                thirdPartyEventId.addField(key, attributes);
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, so changing one side without the other
     * misaligns every later field.
     */
    public Event(Parcel in) {
        id = in.readLong();
        description = in.readParcelable(Description.class.getClassLoader());
        contentTypeId = in.readParcelable(ContentTypeId.class.getClassLoader());
        start = in.readParcelable(Start.class.getClassLoader());
        finish = in.readParcelable(Finish.class.getClassLoader());
        startTimeZone = in.readParcelable(StartTimeZone.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        countryCode = in.readParcelable(CountryCode.class.getClassLoader());
        thirdPartyEventId = in.readParcelable(ThirdPartyEventId.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null child is written as a null marker and reads back as null.
        dest.writeLong(id);
        dest.writeParcelable(description, 0);
        dest.writeParcelable(contentTypeId, 0);
        dest.writeParcelable(start, 0);
        dest.writeParcelable(finish, 0);
        dest.writeParcelable(startTimeZone, 0);
        dest.writeParcelable(location, 0);
        dest.writeParcelable(countryCode, 0);
        dest.writeParcelable(thirdPartyEventId, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {

        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }

    };
}
