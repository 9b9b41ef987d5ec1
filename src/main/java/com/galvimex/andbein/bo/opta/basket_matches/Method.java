/*
 * Holds one method element's id and name together with the parameter items nested under it, and
 * passes them through Android Parcels. Start elements, text and close calls are handed to the
 * first still-open parameter; with none open, a parameter start element appends a new one, and a
 * close marks the method itself closed.
 */
package com.galvimex.andbein.bo.opta.basket_matches;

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

	public long method_id;
	public String name;

	public ArrayList<Parameter> parameter;

	/**
	 * The list must exist before readList, which fills it in the order writeList stored it in
	 * writeToParcel.
	 */
	public Method(Parcel in) {
		parameter = new ArrayList<Parameter>();
		
		method_id = in.readLong();
		name = in.readString();
		
		in.readList(parameter, Parameter.class.getClassLoader());
	}
	
	public Method(Attributes attr) {
		parameter = new ArrayList<Parameter>();
		
		method_id = Long.parseLong(attr.getValue(METHOD_ID));
		name = attr.getValue(NAME);
	}
	
	@Override
	public void close() {
		// Earlier parameters are already closed, so the first open one is the latest; its close
		// consumes the whole call.
		for (Parameter item : parameter) {
			if (!item.isClosed()) {
				item.close();
				return;
			}
		}
		isClosed = true;
	}

	@Override
	public void addField(String name, String ch) {
		for (Parameter item : parameter) {
			if (item != null && !item.isClosed()) {
				item.addField(name, ch);
				return;
			}
		}
	}

	@Override
	public void addField(String name, Attributes attr) {
		for (Parameter item : parameter) {
			if (item != null && !item.isClosed()) {
				item.addField(name, attr);
				return;
			}
		}
		
		// Start elements other than parameter are ignored when no parameter is open.
		if (name.equals(PARAMETER)) {
			parameter.add(new Parameter(attr));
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
}
