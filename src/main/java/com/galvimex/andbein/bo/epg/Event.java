/*
 * One programme entry: a numeric id and live value from its attributes, plus five child items
 * filled from nested content. Unlike the list containers, it sends each nested element and each
 * text value to every child still open rather than only to the first. All five children travel
 * through a Parcel as nullable Parcelables, in the same order on write and read.
 */
package com.galvimex.andbein.bo.epg;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

/**
 * The first nested element creates all five children from the same attributes; an event without
 * nested elements has none of them when close() is called.
 */
public class Event extends BaseXmlItem implements Parcelable {

    private static final String DURATION = "duration";
    private static final String LIVE = "live";
    private static final String TITLE = "title";
    private static final String ID = "id";
    private static final String STARTTIME = "startTime";
    private static final String CATEGORY = "category";
    private static final String ENDTIME = "endTime";

    public Duration duration;
    public long id;
    public String live;
    public Title title;
    public Category category;
    public StartTime startTime;
    public EndTime endTime;


    public Event(Attributes attributes) {
        // A missing id passes null to parseLong, which throws NumberFormatException, as does a
        // non-numeric id; neither is caught here, so no Event is built.
        id = Long.parseLong(attributes.getValue(ID));
        live = attributes.getValue(LIVE);
    }

    @Override
    public void close() {
        // The order category, title, startTime, endTime, duration decides which child each close
        // call ends; each call closes one child, and the event closes only after all five are
        // closed, or at once if it has no children.
        if (category == null) {
            isClosed = true;
        } else if (!category.isClosed()) {
            category.close();
        } else if (!title.isClosed()) {
            title.close();
        } else if (!startTime.isClosed()) {
            startTime.close();
        } else if (!endTime.isClosed()) {
            endTime.close();
        } else if (!duration.isClosed()) {
            duration.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String name, String value) {
        // Every open child sees the same name and value and filters by name itself; for example a
        // startTime value is kept by StartTime and ignored by EndTime, whose check accepts only
        // endTime.
        if (category != null && !category.isClosed()) {
            category.addField(name, value);
        }
        if (title != null && !title.isClosed()) {
            title.addField(name, value);
        }
        if (startTime != null && !startTime.isClosed()) {
            startTime.addField(name, value);
        }
        if (endTime != null && !endTime.isClosed()) {
            endTime.addField(name, value);
        }
        if (duration != null && !duration.isClosed()) {
            duration.addField(name, value);
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        // All five blocks run on every call: a null child is created, an open one receives the
        // element, and a closed one is skipped. Because creation happens only when a child is
        // null, later calls never replace an existing child.
        if (category == null || !category.isClosed()) {
            if (category == null) {
                category = new Category(attributes);
            } else {
                category.addField(name, attributes);
            }
        }
        if (title == null || !title.isClosed()) {
            if (title == null) {
                title = new Title(attributes);
            } else {
                title.addField(name, attributes);
            }
        }
        if (startTime == null || !startTime.isClosed()) {
            if (startTime == null) {
                startTime = new StartTime(attributes);
            } else {
                startTime.addField(name, attributes);
            }
        }
        if (endTime == null || !endTime.isClosed()) {
            if (endTime == null) {
                endTime = new EndTime(attributes);
            } else {
                endTime.addField(name, attributes);
            }
        }
        if (duration == null || !duration.isClosed()) {
            if (duration == null) {
                duration = new Duration(attributes);
            } else {
                duration.addField(name, attributes);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel order; a child that was null when written comes back null, so an
     * Event parsed without nested elements still has null children after unparcelling.
     */
    public Event(Parcel in) {
        id = in.readLong();
        live = in.readString();
        category = in.readParcelable(Category.class.getClassLoader());
        title = in.readParcelable(Title.class.getClassLoader());
        startTime = in.readParcelable(StartTime.class.getClassLoader());
        endTime = in.readParcelable(EndTime.class.getClassLoader());
        duration = in.readParcelable(Duration.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(live);
        // The child order here must match the reads in the Parcel constructor; changing one
        // without the other pairs each value with the wrong class loader and type.
        dest.writeParcelable(category, 0);
        dest.writeParcelable(title, 0);
        dest.writeParcelable(startTime, 0);
        dest.writeParcelable(endTime, 0);
        dest.writeParcelable(duration, 0);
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
