/*
 * Holds one method element with its id and name, and collects nested parameter elements as
 * Parameter children. Each later parsing event is routed to the first Parameter that is still
 * open. The fields and the list round-trip through a Parcel.
 */
package com.galvimex.andbein.bo.opta.tennis;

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
    public ArrayList<Parameter> parameter = new ArrayList<>();

    /**
     * Reads in the order writeToParcel writes: id, name, then the Parameter list, appended into
     * the initialized field.
     */
    public Method(Parcel parcel) {
        method_id = parcel.readLong();
        name = parcel.readString();
        parcel.readList(parameter, Parameter.class.getClassLoader());
    }

    public Method(final Attributes attributes) {
        super();
        // method_id is required; Long.parseLong throws NumberFormatException when it is missing or
        // non-numeric.
        method_id = Long.parseLong(attributes.getValue(METHOD_ID));
        name = attributes.getValue(NAME);
    }

    @Override
    public void close() {
        for (Parameter p : parameter) {
            if (!p.isClosed()) {
                p.close();
                return;
            }
        }
        isClosed = true;
    }

    @Override
    public void addField(String elementName, String elementData) {
        for (Parameter p : parameter) {
            if (p != null && !p.isClosed()) {
                p.addField(elementName, elementData);
                return;
            }
        }
    }

    @Override
    public void addField(String elementName, Attributes attributes) {
        for (Parameter p : parameter) {
            if (p != null && !p.isClosed()) {
                p.addField(elementName, attributes);
                return;
            }
        }
        if (elementName.equals(PARAMETER)) {
            parameter.add(new Parameter(attributes));
        }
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

    public static final Parcelable.Creator<Method> CREATOR = new Parcelable.Creator<Method>() {
        @Override
        public Method createFromParcel(Parcel parcel) {
            return new Method(parcel);
        }

        @Override
        public Method[] newArray(int size) {
            return new Method[size];
        }
    };
}
