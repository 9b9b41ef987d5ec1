/*
 * Holds a server-reported date both as separate string parts and as a numeric timestamp, built
 * from XML attributes or from a Parcel. All fields are final, so each constructor must assign
 * every one of them exactly once. The Parcel layout is seven strings followed by one long, in
 * writeToParcel's order.
 */
package com.galvimex.andbein.bo;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

public class ServerDate implements Parcelable {
	private static final String VALUE = "value";
	private static final String DAY = "day";
	private static final String MONTH = "month";
	private static final String YEAR = "year";
	private static final String HOUR = "hour";
	private static final String MINUTE = "minute";
	private static final String SECONDS = "seconds";
	private static final String TIMESTAMP = "timestamp";
	
	public final String value;
	public final String day;
	public final String month;
	public final String year;
	public final String hour;
	public final String minute;
	public final String seconds;
	public final long timestamp;
	
	/**
	 * String parts are copied as given and are null when an attribute is missing.
	 */
	public ServerDate(Attributes attributes) {
		value = attributes.getValue(VALUE);
		day = attributes.getValue(DAY);
		month = attributes.getValue(MONTH);
		year = attributes.getValue(YEAR);
		hour = attributes.getValue(HOUR);
		minute = attributes.getValue(MINUTE);
		seconds = attributes.getValue(SECONDS);
		// Long.parseLong throws NumberFormatException when the timestamp attribute is missing or
		// not a whole decimal number, so construction fails instead of storing a default; "1500"
		// gives 1500L, "15.0" throws.
		timestamp = Long.parseLong(attributes.getValue(TIMESTAMP));
	}
	
	public static final Parcelable.Creator<ServerDate> CREATOR = new Parcelable.Creator<ServerDate>() {
        public ServerDate createFromParcel(Parcel in) { return new ServerDate(in); }
        public ServerDate[] newArray(int size) { return new ServerDate[size]; }
    };

    public ServerDate(Parcel in) {
        value = in.readString();
        day = in.readString();
        month = in.readString();
        year = in.readString();
        hour = in.readString();
        minute = in.readString();
        seconds = in.readString();
        // readLong matches the writeLong at the end of writeToParcel.
        timestamp = in.readLong();        
    }
	
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(value);
        dest.writeString(day);
        dest.writeString(month);
        dest.writeString(year);
        dest.writeString(hour);
        dest.writeString(minute);
        dest.writeString(seconds);
        dest.writeLong(timestamp);    }
}
