/*
 * Collects a method element and its list of Parameter children from XML parse events, and parcels
 * them. Text, starts and ends are all routed by scanning the list from the front for the first
 * parameter not yet closed.
 */
package com.galvimex.andbein.bo.opta.basket_table_pro_a;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;
import com.galvimex.andbein.bo.opta.Parameter;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Method extends BaseXmlItem implements Parcelable
{
	public long method_id;
	public String name ;
    /**
     * Created eagerly so the Parcel constructor can fill it with readList. It also means an item
     * with no parameters closes on the first call.
     */
    public ArrayList<Parameter> parameter = new ArrayList<Parameter>();

	public static final Parcelable.Creator<Method> CREATOR = new Parcelable.Creator<Method>()
	{
		@Override
		public Method createFromParcel(Parcel in)
		{
			return new Method(in);
		}

		@Override
		public Method[] newArray(int size)
		{
			return new Method[size];
		}
	};

	public Method(Parcel in)
	{
		method_id = in.readLong();
		name = in.readString();
		in.readList(parameter,Parameter.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeLong(method_id);
		out.writeString(name);
		out.writeList(parameter);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	private static final String PARAMETER = "parameter" ;
	private static final String METHOD_ID = "method_id" ;
	private static final String NAME = "name" ;
	public Method(Attributes attributes)
	{
		// Long.parseLong throws NumberFormatException if method_id is absent or not numeric.
		method_id = Long.parseLong(
				attributes.getValue(METHOD_ID));
		name = attributes.getValue(NAME);
		
	}
	@Override
	public void close() {
		// Closes only the first open parameter per call, then returns. This method is marked
		// closed only when every parameter is closed, which for an empty list happens on the first
		// call.
		for (Parameter ParameterItem : parameter) {
			if(!ParameterItem.isClosed())
			{
				ParameterItem.close();
				return;
			}
		}
		isClosed = true;
	}
	
	@Override
	public void addField(String name, String value) {
		for (Parameter parameterItem : parameter) 
		{
			if(parameterItem!=null && !parameterItem.isClosed())
			{
				parameterItem.addField(name, value);
				return;
			}
		}
	}

	@Override
	public void addField(String name, Attributes attributes){
		// Only parameter elements are handled. A start inside an open parameter goes to that
		// parameter; otherwise a new Parameter is appended. So two sibling parameters become two
		// list entries once the first has closed.
		if (name.equals(PARAMETER)){
			boolean found = false;
			for (Parameter parameterItem : parameter) {
				if(parameterItem!=null && !parameterItem.isClosed())
				{
					parameterItem.addField(name, attributes);
					found = true;
					break;
				}
			}
			if(!found){
				parameter.add(new Parameter(attributes));
			}
		}
	}
}
