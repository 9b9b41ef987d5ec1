package com.galvimex.andbein.bo.opta;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

/**
 * One request parameter of a sports feed's method element, e.g. <parameter name=".." value=".."/>.
 */
public class Parameter extends BaseXmlItem implements Parcelable {
    private static final String NAME = "name";
    private static final String VALUE = "value";

    public String name;
    public String value;

    /**
     * SAX getValue returns null for an absent attribute, so either field may be null.
     */
    public Parameter(Attributes attributes) {
        name = attributes.getValue(NAME);
        value = attributes.getValue(VALUE);
    }

    @Override
    public void close() {
        // A parameter has no children, so its own end tag closes it.
        isClosed = true;
    }

    /**
     * Parameter has no child elements; nested tags and text are discarded.
     */
    @Override
    public void addField(String tag, Attributes attributes) {
    }

    /**
     * Element text is ignored; the value field is filled only from the attribute. The argument
     * named value shadows that field here.
     */
    @Override
    public void addField(String tag, String value) {
    }

    public Parameter(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as name, then value. The Parcel constructor must read in the same order, or the two
     * fields swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    /**
     * Android finds this creator by the field name CREATOR.
     */
    public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
        @Override
        public Parameter createFromParcel(Parcel in) {
            return new Parameter(in);
        }

        @Override
        public Parameter[] newArray(int size) {
            return new Parameter[size];
        }
    };
}
