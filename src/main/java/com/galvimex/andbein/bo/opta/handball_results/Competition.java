/*
 * Builds a competition record from the attributes of a SAX start element, then passes nested
 * elements and text to a single Season child while that child is open. The parser calls addField
 * for each nested start element or text and close for each end tag. close is routed to the season
 * until it reports closed, so nesting is tracked without an explicit stack. The record and its
 * season can be flattened into an Android Parcel and rebuilt in the same field order.
 */
package com.galvimex.andbein.bo.opta.handball_results;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Competition extends BaseXmlItem implements Parcelable {

	private static final String COMPETITION_ID = "competition_id"; 
	private static final String NAME = "name"; 
	private static final String TEAMTYPE = "teamtype"; 
	private static final String TYPE = "type"; 
	private static final String AREA_ID = "area_id"; 
	private static final String AREA_NAME = "area_name";
	private static final String LAST_UPDATED = "last_updated";
	private static final String SEASON = "season";

	public long competition_id; 
	public String name; 
	public String teamtype; 
	public String type; 
	public long area_id; 
	public String area_name; 
	public String last_updated; 
	
	public Season season;
	
	public Competition(Attributes attributes) {
		// Long.parseLong throws NumberFormatException when competition_id or area_id is absent or
		// not numeric, so both attributes are required for construction.
		competition_id = Long.parseLong(attributes.getValue(COMPETITION_ID)); 
		name = attributes.getValue(NAME); 
		teamtype = attributes.getValue(TEAMTYPE); 
		type = attributes.getValue(TYPE); 
		area_id = Long.parseLong(attributes.getValue(AREA_ID)); 
		area_name = attributes.getValue(AREA_NAME); 
		last_updated = attributes.getValue(LAST_UPDATED); 
	}
	
	@Override
	public void close() {
		// Closes the season first and the competition only on a later call; if no season
		// element was ever seen, the competition closes at once.
		if (season != null && !season.isClosed()) {
			season.close();
		} else {
			isClosed = true;
		}
	}
	
	@Override
	public void addField(String localName, String value) {
		// Text is dropped when no open season exists, for example text directly inside the
		// competition element.
		if (season != null && !season.isClosed()) {
			season.addField(localName, value);
		}
	}

	@Override
	public void addField(String localName, Attributes attributes) {
		// Only the first "season" element creates the child. A later one arriving after the season
		// has closed matches neither branch and is ignored, as is any other element seen before a
		// season.
		if ((season == null && localName.equals(SEASON)) || (season != null && !season.isClosed())) { 
			if (season == null) {
				season = new Season(attributes);
			} else {
				season.addField(localName, attributes);
			}
		}
	}
	
	public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
		public Competition createFromParcel(Parcel in) {
			return new Competition(in);
		}

		public Competition[] newArray(int size) {
			return new Competition[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them, so a reordering in one must be
	 * mirrored in the other.
	 */
	public Competition(Parcel in) {
		competition_id = in.readLong();
		name = in.readString();
		teamtype = in.readString();
		type = in.readString();
		area_id = in.readLong();
		area_name = in.readString();
		last_updated = in.readString();
		
		season = in.readParcelable(Season.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(competition_id);
		dest.writeString(name);
		dest.writeString(teamtype);
		dest.writeString(type);
		dest.writeLong(area_id);
		dest.writeString(area_name);
		dest.writeString(last_updated);
		
		// A null season is written as a null marker, and readParcelable in the Parcel constructor
		// returns null for it.
		dest.writeParcelable(season, 0);
	}
}
