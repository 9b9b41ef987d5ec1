/*
 * Models a round element: its attributes plus the Group children that carry the results tables,
 * filled by parsing events and Parcelable. Elements and text go to the first group that is still
 * open. With none open, a "group" element starts a new Group and anything else is ignored. close
 * descends through the first open group, so groups are finished one after another before the round
 * closes.
 */
package com.galvimex.andbein.bo.opta.basket_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Round extends BaseXmlItem implements Parcelable {
    private static final String ROUND_ID = "round_id";
    private static final String NAME = "name";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String TYPE = "type";
    private static final String ORDERMETHOD = "ordermethod";
    /**
     * The "groups" attribute is stored as text in the groups field and is separate from the group
     * list, which is built from child elements.
     */
    private static final String GROUPS = "groups";
    private static final String HAS_OUTGROUP_MATCHES = "has_outgroup_matches";
    private static final String GROUP = "group";
    public long round_id;
    public String name;
    public String start_date;
    public String end_date;
    public String type;
    public String ordermethod;
    public String groups;
    public String has_outgroup_matches;
    public ArrayList<Group> group = new ArrayList<Group>();

    /**
     * Example: with group A closed and group B open, a call closes B's deepest open descendant;
     * once both are closed, the next call marks the round closed.
     */
    @Override
    public void close() {
        for (Group GroupItem : group) {
            if (!GroupItem.isClosed()) {
                GroupItem.close();
                return;
            }
        }
        isClosed = true;
    }

    /**
     * Skips null or closed groups; the first open one receives the element and the search stops
     * there.
     */
    @Override
    public void addField(String localName, Attributes attributes) {
        for (Group GroupItem : group) {
            if (GroupItem == null || GroupItem.isClosed()) {
                continue;
            }
            GroupItem.addField(localName, attributes);
            return;
        }
        if (localName.equals(GROUP)) {
            group.add(new Group(attributes));
        }
    }

    @Override
    public void addField(String localName, String data) {
        for (Group GroupItem : group) {
            if (GroupItem == null || GroupItem.isClosed()) {
                continue;
            }
            GroupItem.addField(localName, data);
            break;
        }
    }

    /**
     * round_id must parse as a long or NumberFormatException is thrown; the remaining attributes
     * are kept as strings.
     */
    public Round(Attributes attributes) {
        round_id = Long.parseLong(attributes.getValue(ROUND_ID));
        name = attributes.getValue(NAME);
        start_date = attributes.getValue(START_DATE);
        end_date = attributes.getValue(END_DATE);
        type = attributes.getValue(TYPE);
        ordermethod = attributes.getValue(ORDERMETHOD);
        groups = attributes.getValue(GROUPS);
        has_outgroup_matches = attributes.getValue(HAS_OUTGROUP_MATCHES);

    }

    public static final Creator<Round> CREATOR = new Creator<Round>() {
        @Override
        public Round createFromParcel(Parcel in) {
            return new Round(in);
        }

        @Override
        public Round[] newArray(int size) {
            return new Round[size];
        }
    };

    /**
     * Reads fields in writeToParcel's order and appends groups to the list made by the field
     * initializer.
     */
    public Round(Parcel in) {
        this.round_id = in.readLong();
        this.name = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.type = in.readString();
        this.ordermethod = in.readString();
        this.groups = in.readString();
        this.has_outgroup_matches = in.readString();
        in.readList(group, Group.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(round_id);
        dest.writeString(name);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(type);
        dest.writeString(ordermethod);
        dest.writeString(groups);
        dest.writeString(has_outgroup_matches);
        dest.writeList(group);
    }
}
