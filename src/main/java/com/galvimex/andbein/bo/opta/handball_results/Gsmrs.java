/*
 * Root record of a results document. It is built from the root element's attributes, owns one
 * Method and one Competition child, and routes parse events to whichever child is open, checking
 * the method first. Start elements named "method" and "competition" create the children when none
 * exists yet. close descends in the same order, so each end tag closes the innermost open item and
 * only a final call closes the root. The whole tree is flattened into a Parcel in a fixed field
 * order.
 */
package com.galvimex.andbein.bo.opta.handball_results;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Gsmrs extends BaseXmlItem implements Parcelable {

	private static final String VERSION = "version"; 
	private static final String SPORT = "sport"; 
	private static final String LANG = "lang"; 
	private static final String LAST_GENERATED = "last_generated"; 
	private static final String LAST_UPDATED = "last_updated"; 
	private static final String METHOD = "method";
	private static final String COMPETITION = "competition";

	public String version; 
	public String sport; 
	public String lang; 
	public String last_generated; 
	public String last_updated; 
	
	public Method method; 
	public Competition competition;

	public Gsmrs(Attributes attributes) {
		// Attributes absent from the element leave the matching field null.
		version = attributes.getValue(VERSION); 
		sport = attributes.getValue(SPORT); 
		lang = attributes.getValue(LANG); 
		last_generated = attributes.getValue(LAST_GENERATED); 
		last_updated = attributes.getValue(LAST_UPDATED); 
	}

	@Override
	public void close() {
		// Both children are dereferenced directly, so both must exist before the first close. Each
		// call closes the method until it is done, then the competition, then the root.
		if (!method.isClosed()) {
			method.close();
		} else if (!competition.isClosed()) {
			competition.close();
		} else {
			isClosed = true;
		}
	}

	@Override
	public void addField(String localName, String value) {
		// Text arriving when neither child is open is dropped.
		if (method != null && !method.isClosed()) {
			method.addField(localName, value);
		} else if (competition != null && !competition.isClosed()) {
			competition.addField(localName, value);
		}
	}

	@Override
	public void addField(String localName, Attributes attributes) {
		// The method branch wins. While a method is open, every element goes to it, and a "method"
		// element creates one whenever none exists yet, even after a competition has been created.
		if ((method == null && localName.equals(METHOD)) || (method != null && !method.isClosed())) { 
			if (method == null) {
				method = new Method(attributes);
			} else {
				method.addField(localName, attributes);
			}
		} else if ((competition == null && localName.equals(COMPETITION)) || (competition != null && !competition.isClosed())) { 
			if (competition == null) {
				competition = new Competition(attributes);
			} else {
				competition.addField(localName, attributes);
			}
		}
	}
	
	public static final Parcelable.Creator<Gsmrs> CREATOR = new Parcelable.Creator<Gsmrs>() {
		public Gsmrs createFromParcel(Parcel in) {
			return new Gsmrs(in);
		}

		public Gsmrs[] newArray(int size) {
			return new Gsmrs[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Must read in the order writeToParcel writes: five strings, then the method, then the
	 * competition.
	 */
	public Gsmrs(Parcel in) {
		version = in.readString();
		sport = in.readString();
		lang = in.readString();
		last_generated = in.readString();
		last_updated = in.readString();

		method = in.readParcelable(Method.class.getClassLoader());
		competition = in.readParcelable(Competition.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(version);
		dest.writeString(sport);
		dest.writeString(lang);
		dest.writeString(last_generated);
		dest.writeString(last_updated);
		
		dest.writeParcelable(method, 0);
		dest.writeParcelable(competition, 0);
	}
}
