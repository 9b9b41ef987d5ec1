/*
 * Models a group element holding a list of Resultstable children, built step by step from parsing
 * events and flattened to a Parcel. Forwarded elements and text reach only the first table that is
 * still open. A table must therefore be closed before the next "resultstable" element can start a
 * new one.
 */
package com.galvimex.andbein.bo.opta.basket_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Group extends BaseXmlItem implements Parcelable {
    private static final String GROUP_ID = "group_id";
    private static final String TITLE = "title";
    private static final String RESULTSTABLE = "resultstable";
    public int group_id;
    public String title;
    public ArrayList<Resultstable> resultstable = new ArrayList<Resultstable>();

    /**
     * Closes the first open table, which in turn closes its own deepest open child, and returns.
     * The group is marked closed only once every table is closed; for example, with two closed
     * tables this call closes the group.
     */
    @Override
    public void close() {
        for (Resultstable ResultstableItem : resultstable) {
            if (!ResultstableItem.isClosed()) {
                ResultstableItem.close();
                return;
            }
        }
        isClosed = true;
    }

    @Override
    public void addField(String localName, Attributes attributes) {
        for (Resultstable ResultstableItem : resultstable) {
            if (ResultstableItem == null || ResultstableItem.isClosed()) {
                continue;
            }
            ResultstableItem.addField(localName, attributes);
            return;
        }
        if (localName.equals(RESULTSTABLE)) {
            resultstable.add(new Resultstable(attributes));
        }
    }

    /**
     * Text that arrives while no table is open is dropped.
     */
    @Override
    public void addField(String localName, String data) {
        for (Resultstable ResultstableItem : resultstable) {
            if (ResultstableItem == null || ResultstableItem.isClosed()) {
                continue;
            }
            ResultstableItem.addField(localName, data);
            break;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException if group_id is missing or not numeric.
     */
    public Group(Attributes attributes) {
        group_id = Integer.parseInt(attributes.getValue(GROUP_ID));
        title = attributes.getValue(TITLE);
    }

    /**
     * Keeps the given list itself, not a copy; group_id stays 0 and title stays null.
     */
    public Group(ArrayList<Resultstable> staticResult) {
        this.resultstable = staticResult;
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    /**
     * The field initializer has already made resultstable an empty list, so readList appends into
     * it, in the order writeToParcel wrote.
     */
    public Group(Parcel in) {
        this.group_id = in.readInt();
        this.title = in.readString();
        in.readList(resultstable, Resultstable.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(group_id);
        dest.writeString(title);
        dest.writeList(resultstable);
    }
}
