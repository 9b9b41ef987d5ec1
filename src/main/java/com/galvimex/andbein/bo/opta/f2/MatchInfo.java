/*
 * Holds a match's optional venue and its date text, parsed from JSON and passed through a Parcel
 * with the venue first and the date second.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchInfo implements Parcelable{
	
	public static final Parcelable.Creator<MatchInfo> CREATOR = new Parcelable.Creator<MatchInfo>() {
		
		public MatchInfo createFromParcel(Parcel in) {
			return new MatchInfo(in);
		}
		
		public MatchInfo[] newArray(int size) {
			return new MatchInfo[size];
		}
	};
	
	public MatchInfo(final JSONObject json) {
		JSONObject jsonvenue = json.optJSONObject(VENUE);
		venue = jsonvenue != null ? new Venue(jsonvenue) : null;
		// Date is kept as the raw string from the JSON, with no parsing into a date type; a
		// missing key gives an empty string.
		Date = json.optString(DATE);
	}

	public MatchInfo(Parcel in) {
		// A venue written as null by writeParcelable reads back as null here.
		venue = (Venue)in.readParcelable(Venue.class.getClassLoader());
		Date = in.readString();
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(venue, 0);
		dest.writeString(Date);
	}

	public final Venue venue;
	public final String Date;
	
	private final static String VENUE = "Venue";
	private final static String DATE = "Date";
	
}
