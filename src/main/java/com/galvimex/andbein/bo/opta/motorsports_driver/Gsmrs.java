/*
 * Builds the object tree for one response document from start-tag, text and close events, keeping
 * the root's header attributes and at most one Method and one Resultstable. Start tags go to
 * whichever child is still open, so the method has to be closed before a resultstable tag can
 * create the table. Each close call seals only the innermost open item, so the calls must follow
 * the nesting. The finished tree is passed between Android components as a Parcelable, with its
 * children written and read in a fixed order.
 */
package com.galvimex.andbein.bo.opta.motorsports_driver;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Gsmrs extends BaseXmlItem implements Parcelable {

	private static final String VERSION = "version";
	private static final String SPORT = "sport";
	private static final String LANG = "lang";
	private static final String LAST_GENERATED = "last_generated";
	private static final String METHOD = "method";
	private static final String RESULTSTABLE = "resultstable";
	
	public String version;
	public String sport;
	public String lang;
	public String last_generated;
	public Method method;
	public Resultstable resultstable;

	public Gsmrs(Attributes attributes) {
		this.version = attributes.getValue(VERSION);
		this.sport = attributes.getValue(SPORT);
		this.lang = attributes.getValue(LANG);
		this.last_generated = attributes.getValue(LAST_GENERATED);
	}

	/**
	 * Each call closes only one level. While method is open the call goes down to it, then the
	 * same happens for resultstable, and only after both are closed does the root mark itself
	 * closed.
	 */
	@Override
	public void close() {
		if(!method.isClosed()) {
			method.close();
		} else if(!resultstable.isClosed()) {
			resultstable.close();
		} else {
			isClosed = true;
		}
	}

	/**
	 * Text reaches the open child only; if no child is open, the text is dropped.
	 */
	@Override
	public void addField(String name, String value) {
		if(method != null && !method.isClosed()) {
			method.addField(name, value);
		} else if(resultstable != null && !resultstable.isClosed()) {
			resultstable.addField(name, value);
		}
	}

	/**
	 * A start tag that arrives while method is open goes to method even when it is named
	 * resultstable, and Method then ignores it.
	 */
	@Override
	public void addField(String name, Attributes attributes) {
		if(method == null && name.equals(METHOD)
				||  method != null && !method.isClosed()) {
			if(method == null) {
				method = new Method(attributes);
			} else {
				method.addField(name, attributes);
			}
		} else if(resultstable == null && name.equals(RESULTSTABLE)
				|| resultstable != null && !resultstable.isClosed()) {
			if(resultstable == null) {
				resultstable = new Resultstable(attributes);
			} else {
				resultstable.addField(name, attributes);
			}
		}
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes; the two children come back through their
	 * own CREATORs.
	 */
	public Gsmrs(Parcel in) {
		version = in.readString();
		sport = in.readString();
		lang = in.readString();
		last_generated = in.readString();
		method = in.readParcelable(Method.class.getClassLoader());
		resultstable = in.readParcelable(Resultstable.class.getClassLoader());
	}

	public static final Creator<Gsmrs> CREATOR = new Creator<Gsmrs>() {
		@Override
		public Gsmrs createFromParcel(Parcel in) {
			return new Gsmrs(in);
		}

		@Override
		public Gsmrs[] newArray(int size) {
			return new Gsmrs[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order here must match the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(version);
		dest.writeString(sport);
		dest.writeString(lang);
		dest.writeString(last_generated);
		dest.writeParcelable(method, 0);
		dest.writeParcelable(resultstable, 0);
	}
}
