/*
 * Holds a named, ordered list of DisplayDay entries plus start and end Date fields for presenting
 * grouped results, and passes name and days through a Parcel. The main constructor sets both dates
 * to the construction time. The Parcel path writes and reads only the name and the days, so a
 * rebuilt instance has both dates null.
 */
package com.galvimex.andbein.bo.opta.handball_results;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class DisplayGroup implements Parcelable {

	public Date start_date;
	public Date end_date;
	
	public ArrayList<DisplayDay> displayDays;
	public String name;
	
	/**
	 * The no-argument form gives an empty name and an empty list of days.
	 */
	public DisplayGroup() {
		this("", new ArrayList<DisplayDay>());
	}

	public DisplayGroup(String name) {
		this(name, new ArrayList<DisplayDay>());
	}
	
	public DisplayGroup(String name, ArrayList<DisplayDay> displayDays) {
		// Both dates start as the current time at construction and are not taken from any
		// argument.
		start_date = new Date();
		end_date = new Date();
		this.name = name;
		this.displayDays = displayDays;
	}
	
	public static final Parcelable.Creator<DisplayGroup> CREATOR = new Parcelable.Creator<DisplayGroup>() {
		public DisplayGroup createFromParcel(Parcel in) {
			return new DisplayGroup(in);
		}

		public DisplayGroup[] newArray(int size) {
			return new DisplayGroup[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	
	public DisplayGroup(Parcel in) {
		name = in.readString();
		displayDays = new ArrayList<DisplayDay>();
		// readList appends each DisplayDay, rebuilt with its class loader, to the new list in
		// written order.
		in.readList(displayDays, DisplayDay.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeList(displayDays);
	}
	
}
