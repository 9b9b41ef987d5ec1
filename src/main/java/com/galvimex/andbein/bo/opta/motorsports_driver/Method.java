/*
 * Collects one method element's id, its name and its parameter children. Nested events go to the
 * first parameter that is still open, and a new Parameter is appended for each parameter tag that
 * no open one takes. close moves down one level per call. The list is written with writeList and
 * rebuilt with readList into a fresh ArrayList.
 */
package com.galvimex.andbein.bo.opta.motorsports_driver;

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
	public ArrayList<Parameter> parameter;

	/**
	 * Long.parseLong throws NumberFormatException when method_id is absent or is not an integer,
	 * so the element must carry it.
	 */
	public Method(Attributes attributes) {
		this.parameter = new ArrayList<Parameter>();
		this.method_id = Long.parseLong(attributes.getValue(METHOD_ID));
		this.name = attributes.getValue(NAME);
	}

	/**
	 * Closes the first parameter that is still open and stops there. The method marks itself
	 * closed only on a call that finds every parameter closed, and an empty list counts as that.
	 */
	@Override
	public void close() {
		boolean closed = false;
		for(Parameter ParameterItem: parameter) {
			if(!ParameterItem.isClosed()) {
				ParameterItem.close();
				closed = true;
				break;
			}
		}
		if(!closed) {
			isClosed = true;
		}
	}

	@Override
	public void addField(String name, String value) {
		for(Parameter ParameterItem: parameter) {
			if(ParameterItem != null && !ParameterItem.isClosed()) {
				ParameterItem.addField(name, value);
				break;
			}
		}
	}

	/**
	 * Tags other than parameter are ignored. A parameter tag that arrives inside an open parameter
	 * is handed to that parameter instead of being added to this list.
	 */
	@Override
	public void addField(String name, Attributes attributes) {
		if(name.equals(PARAMETER)) {
			for(Parameter ParameterItem: parameter) {
				if(ParameterItem != null && !ParameterItem.isClosed()) {
					ParameterItem.addField(name, attributes);
					return;
				}
			}
			this.parameter.add(new Parameter(attributes));
		}
	}
	
	public Method(Parcel in) {
		method_id = in.readLong();
		name = in.readString();
		parameter = new ArrayList<Parameter>();
		in.readList(parameter, Parameter.class.getClassLoader());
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

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order must match the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(method_id);
		dest.writeString(name);
		dest.writeList(parameter);
	}
}
