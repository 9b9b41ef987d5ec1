/*
 * Root of a parsed XML feed. It keeps the root element's version, sport, language and generation
 * attributes, builds a Method and a Competition from the nested elements, and parcels the whole
 * tree. Events go to method while it is open and otherwise to competition, so the method is filled
 * first and the competition after it has closed.
 */
package com.galvimex.andbein.bo.opta.basket_table_pro_a;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Gsmrs extends BaseXmlItem implements Parcelable {
	public String version;
	public String sport;
	public String lang;
	public String last_generated;
	public Method method;
	public Competition competition;

	public static final Parcelable.Creator<Gsmrs> CREATOR = new Parcelable.Creator<Gsmrs>() {
		@Override
		public Gsmrs createFromParcel(Parcel in) {
			return new Gsmrs(in);
		}

		@Override
		public Gsmrs[] newArray(int size) {
			return new Gsmrs[size];
		}
	};

	public Gsmrs(Parcel in) {
		version = in.readString();
		sport = in.readString();
		lang = in.readString();
		last_generated = in.readString();
		method = in.readParcelable(Method.class.getClassLoader());
		// The order must match writeToParcel: method first, then competition.
		competition = in.readParcelable(Competition.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(version);
		out.writeString(sport);
		out.writeString(lang);
		out.writeString(last_generated);
		out.writeParcelable(method,0);
		out.writeParcelable(competition,0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	private static final String VERSION = "version" ;
	private static final String SPORT = "sport" ;
	private static final String LANG = "lang" ;
	private static final String LAST_GENERATED = "last_generated" ;
	private static final String METHOD = "method" ;
	private static final String COMPETITION = "competition" ;
	
	/**
	 * Only the root's own four attributes are read here. method and competition stay null until
	 * their start elements arrive.
	 */
	public Gsmrs(Attributes attributes){
		version = attributes.getValue(VERSION);
		sport = attributes.getValue(SPORT);
		lang = attributes.getValue(LANG);
		last_generated = attributes.getValue(LAST_GENERATED);
	}
	@Override
	public void close() {
		// Closes method first, then competition, one level per call. This item is marked closed
		// only by a call that finds both already closed, and both children must exist by then.
		if(!method.isClosed())
		{
			method.close();
		}
		else if(!competition.isClosed()) 
		{
			competition.close();
		}
		else
		{
			isClosed= true;
		}
	}
	
	@Override
	public void addField(String name, String value) {
		// When method is missing or closed, the text goes to the competition if it is open.
		// Otherwise the value is dropped.
		if(method==null || method.isClosed())
		{
			if(competition!=null && !competition.isClosed())
			{
				competition.addField(name, value);
			}
		}
		else
		{
			method.addField(name, value);
		}
	}

	@Override
	public void addField(String name, Attributes attributes) {
		// A method element creates method when it is null, and while method is open it receives
		// every start element. Otherwise a competition element creates competition, or an open
		// competition receives the start. Anything else is ignored.
		if((method==null && name.equals(METHOD) || (method!=null && !method.isClosed()))){
			if (method == null){
				method = new Method(attributes); 
			}
			else {
				method.addField(name, attributes);
			}
		}
		else if((competition==null && name.equals(COMPETITION) || (competition!=null && !competition.isClosed()))){
			if (competition == null){
				competition = new Competition(attributes); 
			}
			else {
				competition.addField(name, attributes);
			}
		}
	}
}
