/*
 * Records a method element with its id, name and list of Parameter children, and forwards parse
 * events to the first Parameter still open. A new "parameter" element is appended only when no
 * parameter is open, so a "parameter" arriving inside an open one goes to that child. close
 * finishes one open parameter per call and closes the method after all of them are done. The list
 * passes through a Parcel with writeList and readList.
 */
package com.galvimex.andbein.bo.opta.handball_results;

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

	/**
	 * Initialised here so that both constructors start from an empty list that readList can append
	 * into.
	 */
	public ArrayList<Parameter> parameter = new ArrayList<Parameter>();
	
	public Method(Attributes attributes) {
		// method_id must be present and numeric, or construction throws NumberFormatException.
		method_id = Long.parseLong(attributes.getValue(METHOD_ID)); 
		name = attributes.getValue(NAME); 
	}

	@Override
	public void close() {
		// With parameters [closed, open], the first call closes the second and returns. The next
		// call finds none open and closes the method.
		for (Parameter curParameter : parameter) {
			if (!curParameter.isClosed()) {
				curParameter.close();
				return;
			}
		}
		isClosed = true;
	}

	@Override
	public void addField(String localName, String value) {
		for (Parameter curParameter : parameter) {
			if (curParameter != null && !curParameter.isClosed()) {
				curParameter.addField(localName, value);
				break;
			}
		}
	}

	@Override
	public void addField(String localName, Attributes attributes) {
		// Open children receive the element first. Only when none is open is the name checked, and
		// any element other than "parameter" is then dropped.
		for (Parameter curParameter : parameter) {
			if (curParameter != null && !curParameter.isClosed()) {
				curParameter.addField(localName, attributes);
				return;
			}
		}
		if (localName.equals(PARAMETER)) {
			parameter.add(new Parameter(attributes));
		}
	}
	
	public static final Parcelable.Creator<Method> CREATOR = new Parcelable.Creator<Method>() {
		public Method createFromParcel(Parcel in) {
			return new Method(in);
		}

		public Method[] newArray(int size) {
			return new Method[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	
	public Method(Parcel in) {
		method_id = in.readLong();
		name = in.readString();

		in.readList(parameter, Parameter.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(method_id);
		dest.writeString(name);
		
		dest.writeList(parameter);
	}
}
