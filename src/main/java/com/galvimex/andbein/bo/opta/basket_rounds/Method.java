/*
 * Holds one method element and collects its Parameter children in arrival order. A parameter
 * element is appended as a new item only when no earlier parameter is still open; text, nested
 * parameter elements and close() calls go to the first open parameter, and the method closes
 * itself once none is open. Parcel fields are written and read in the same order.
 */
package com.galvimex.andbein.bo.opta.basket_rounds;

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

  public static final Parcelable.Creator<Method> CREATOR = new Parcelable.Creator<Method>() {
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
    // readList fills the list already created by the field initialiser, loading items through
    // Parameter's class loader.
    in.readList(parameter, Parameter.class.getClassLoader());
  }

  public Method(Attributes attributes) {
    // A missing or non-numeric method_id makes Long.parseLong throw NumberFormatException.
    method_id = Long.parseLong(attributes.getValue(METHOD_ID));
    name = attributes.getValue(NAME);
  }

  @Override
  public void close() {
    // Closes at most one parameter per call; with an empty list, or when every parameter is
    // closed, the method closes at once.
    for (Parameter ParameterItem : parameter) {
      if (!ParameterItem.isClosed()) {
        ParameterItem.close();
        return;
      }
    }
    isClosed = true;
  }

  @Override
  public void addField(String name, String value) {
    for (Parameter ParameterItem : parameter) {
      if (ParameterItem != null && !ParameterItem.isClosed()) {
        ParameterItem.addField(name, value);
        break;

      }
    }
  }

  @Override
  public void addField(String name, Attributes attributes) {
    // Element names other than parameter are ignored.
    if (name.equals(PARAMETER)) {
      for (Parameter ParameterItem : parameter) {
        if (ParameterItem != null && !ParameterItem.isClosed()) {
          ParameterItem.addField(name, attributes);
          return;
        }
      }
      parameter.add(new Parameter(attributes));
    }
  }


  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(method_id);
    dest.writeString(name);
    dest.writeList(parameter);
  }
}
