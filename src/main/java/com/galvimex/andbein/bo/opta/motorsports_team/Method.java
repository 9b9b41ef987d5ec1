/*
 * Models a method element with a numeric id, a name and a list of parameter children, filled by
 * element events forwarded from its parent and closed one child at a time. Nested events go to the
 * first parameter not yet closed, and a new parameter is appended only when every existing one is
 * closed.
 */
package com.galvimex.andbein.bo.opta.motorsports_team;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;
import com.galvimex.andbein.bo.opta.Parameter;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Method extends BaseXmlItem implements Parcelable {

    public long method_id;
    public String name;
    /**
     * Starts empty and stays empty when no parameter elements arrive.
     */
    public ArrayList<Parameter> parameter = new ArrayList<Parameter>();

    private static final String METHOD_ID = "method_id";
    private static final String NAME = "name";
    private static final String PARAMETER = "parameter";

    public static final Parcelable.Creator<Method> CREATOR
            = new Parcelable.Creator<Method>() {
        public Method createFromParcel(Parcel in) {
            return new Method(in);
        }

        public Method[] newArray(int size) {
            return new Method[size];
        }
    };

    public Method(Parcel in) {
        method_id = in.readLong();
        name = in.readString();
        // readList appends into the list already created by the field initializer, in the order
        // writeList wrote it.
        in.readList(parameter, Parameter.class.getClassLoader());
    }

    public Method(Attributes attributes) {
        // Throws NumberFormatException if method_id is absent or not a whole number.
        method_id = Long.parseLong(attributes.getValue(METHOD_ID));
        name = attributes.getValue(NAME);
    }

    /**
     * Each call closes at most one item: the first open parameter if there is one, otherwise this
     * method itself, so an empty or fully closed list closes the method at once.
     */
    public void close() {
        for (Parameter ParameterItem : parameter) {
            if (!ParameterItem.isClosed()) {
                ParameterItem.close();
                return;
            }
        }
        isClosed = true;
    }

    public void addField(String field, String value) {
        for (Parameter ParameterItem : parameter) {
            if (ParameterItem != null && !ParameterItem.isClosed()) {
                ParameterItem.addField(field, value);
                break;
            }
        }
    }

    public void addField(String field, Attributes attrs) {
        // Elements with other names are ignored; a "parameter" seen while one is still open is
        // passed into that open item instead of being appended.
        if (field.equals(PARAMETER)) {
            for (Parameter ParameterItem : parameter) {
                if (ParameterItem != null && !ParameterItem.isClosed()) {
                    ParameterItem.addField(field, attrs);
                    return;
                }
            }
            parameter.add(new Parameter(attrs));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(method_id);
        dest.writeString(name);
        dest.writeList(parameter);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
