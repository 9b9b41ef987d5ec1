/*
 * Collects one method element's id, its name and its parameter children. A parameter tag appends a
 * new Parameter unless an open one takes it, and text goes to the first open parameter. Each close
 * call seals one level. The list is written with writeList and read back with readList into a new
 * ArrayList.
 */
package com.galvimex.andbein.bo.opta.motorsports_results;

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
	 * method_id must be present as an integer string, or Long.parseLong throws
	 * NumberFormatException.
	 */
	public Method(Attributes attributes) {
		this.parameter = new ArrayList<Parameter>();
		this.method_id = Long.parseLong(attributes.getValue(METHOD_ID));
		this.name = attributes.getValue(NAME);
	}

	/**
	 * Seals the first open parameter and returns. The method seals itself only on a call that
	 * finds no open parameter, including when the list is empty.
	 */
	@Override
	public void close() {
		boolean closed = false;
		for (Parameter ParameterItem : parameter) {
			if (!ParameterItem.isClosed()) {
				ParameterItem.close();
				closed = true;
				break;
			}
		}
		if (!closed) {
			isClosed = true;
		}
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

	/**
	 * Non-parameter tags are ignored. A parameter tag inside an open parameter is passed to that
	 * parameter and is not added here.
	 */
	@Override
	public void addField(String name, Attributes attributes) {
		if (name.equals(PARAMETER)) {
			for (Parameter ParameterItem : parameter) {
				if (ParameterItem != null && !ParameterItem.isClosed()) {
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
