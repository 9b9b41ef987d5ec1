/*
 * Holds one competition element's attributes plus its single season, filling them from SAX
 * attributes as a parse proceeds and copying them through an Android Parcel. Start elements
 * arriving through addField are passed down to the open season, or create it when a season element
 * comes first; text goes to the open season too. Each close call closes the innermost open item
 * below, so the competition marks itself closed only once its season already is, taking one close
 * per nesting level.
 */
package com.galvimex.andbein.bo.opta.basket_matches;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Competition extends BaseXmlItem implements Parcelable {
	private static final String COMPETITION_ID = "competition_id";
	private static final String NAME = "name";
	private static final String TEAMTYPE = "teamtype";
	private static final String DISPLAY_ORDER = "display_order";
	private static final String TYPE = "type";
	private static final String AREA_ID = "area_id";
	private static final String AREA_NAME = "area_name";
	private static final String LAST_UPDATED = "last_updated";
	
	private static final String SEASON = "season";
	
	public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
		@Override
		public Competition createFromParcel(Parcel parcel) {
			return new Competition(parcel);
		}
		@Override
		public Competition[] newArray(int size) {
			return new Competition[size];
		}
	};
	
	public long competition_id;
	public String name;
	public String teamtype;
	public String display_order;
	public String type;
	public long area_id;
	public String area_name;
	public String last_updated;
	
	public Season season;

	/**
	 * competition_id and area_id must be present and numeric, since Long.parseLong throws
	 * NumberFormatException on null or non-digit text; the string fields simply stay null when
	 * their attributes are absent.
	 */
	public Competition(Attributes attr) {
		competition_id = Long.parseLong(attr.getValue(COMPETITION_ID));
		name = attr.getValue(NAME);
		teamtype = attr.getValue(TEAMTYPE);
		display_order = attr.getValue(DISPLAY_ORDER);
		type = attr.getValue(TYPE);
		area_id = Long.parseLong(attr.getValue(AREA_ID));
		area_name = attr.getValue(AREA_NAME);
		last_updated =  attr.getValue(LAST_UPDATED);
	}
	
	@Override
	public void close() {
		if (!season.isClosed()) {
			season.close();
		} else {
			isClosed = true;
		}
	}

	@Override
	public void addField(String name, String ch) {
		if (season != null && !season.isClosed()) {
			season.addField(name, ch);
		}
	}

	@Override
	public void addField(String name, Attributes attr) {
		// Only the first season element creates a season; once that season has closed, later start
		// elements, including another season, fall through and are dropped.
		if ((season == null && name.equals(SEASON)) || (season != null && !season.isClosed())) {
			if (season == null) {
				season = new Season(attr);
			} else {
				season.addField(name, attr);
			}
		} 
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes: two longs and six strings interleaved as
	 * declared, then the nested season.
	 */
	public Competition(Parcel in) {
		competition_id = in.readLong();
		name = in.readString();
		teamtype = in.readString();
		display_order = in.readString();
		type = in.readString();
		area_id = in.readLong();
		area_name = in.readString();
		last_updated =  in.readString();

		season = in.readParcelable(Season.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(competition_id);
		dest.writeString(name);
		dest.writeString(teamtype);
		dest.writeString(display_order);
		dest.writeString(type);
		dest.writeLong(area_id);
		dest.writeString(area_name);
		dest.writeString(last_updated);
		
        dest.writeParcelable(season, 0);
	}

}
