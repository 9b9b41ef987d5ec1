/*
 * Represents a method element with its Parameter children, filled from parsing events and
 * Parcelable. Forwarding reaches only the first parameter not yet closed. When none is open, a
 * "parameter" element appends a new one built from its attributes, and other elements and text are
 * discarded.
 */
package com.galvimex.andbein.bo.opta.basket_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;
import com.galvimex.andbein.bo.opta.Parameter;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Method extends BaseXmlItem implements Parcelable {
    private static final String METHOD_ID = "method_id";
    private static final String NAME = "name";
    private static final String PARAMETER = "parameter";
    public long method_id;
    public String name;
    public ArrayList<Parameter> parameter = new ArrayList<Parameter>();

    /**
     * Closes the first open parameter and returns. The method is marked closed on the first call
     * that finds all parameters closed, including when the list is empty.
     */
    @Override
    public void close() {
        for (Parameter ParameterItem : parameter) {
            if (!ParameterItem.isClosed()) {
                ParameterItem.close();
                return;
            }
        }
        isClosed = true;
    }

    @Override
    public void addField(String localName, Attributes attributes) {
        for (Parameter ParameterItem : parameter) {
            if (ParameterItem == null || ParameterItem.isClosed()) {
                continue;
            }
            ParameterItem.addField(localName, attributes);
            return;
        }
        if (localName.equals(PARAMETER)) {
            parameter.add(new Parameter(attributes));
        }
    }

    @Override
    public void addField(String localName, String data) {
        for (Parameter ParameterItem : parameter) {
            if (ParameterItem == null || ParameterItem.isClosed()) {
                continue;
            }
            ParameterItem.addField(localName, data);
            break;
        }
    }

    /**
     * method_id must be a numeric attribute; otherwise Long.parseLong throws
     * NumberFormatException.
     */
    public Method(Attributes attributes) {
        method_id = Long.parseLong(attributes.getValue(METHOD_ID));
        name = attributes.getValue(NAME);
    }

    public static final Creator<Method> CREATOR = new Creator<Method>() {
        @Override
        public Method createFromParcel(Parcel in) {
            return new Method(in);
        }

        @Override
        public Method[] newArray(int size) {
            return new Method[size];
        }
    };

    /**
     * readList fills the list created by the field initializer, in writeToParcel's order.
     */
    public Method(Parcel in) {
        this.method_id = in.readLong();
        this.name = in.readString();
        in.readList(parameter, Parameter.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(method_id);
        dest.writeString(name);
        dest.writeList(parameter);
    }
}
