/*
 * Groups matches for display under one label string, built from the first match's UTC date and
 * time joined by a space, and carries them across Parcel boundaries. The list is written with
 * writeList and read back with readList using Match's class loader, so each Match is rebuilt
 * through its own Parcelable code.
 */
package com.galvimex.andbein.bo.opta.handball_results;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DisplayDay implements Parcelable {

	public ArrayList<Match> matchs;
	public String dateString;
	public static final String SPACE = " ";
	
	/**
	 * With date_utc "D" and time_utc "T" the label is "D T". A null part becomes the text "null"
	 * through string concatenation.
	 */
	public DisplayDay(com.galvimex.andbein.bo.opta.handball_results.Match curMatch) {
		this(curMatch.date_utc + SPACE + curMatch.time_utc, new ArrayList<Match>());
		matchs.add(curMatch);
	}

	/**
	 * The list is stored by reference, so additions made through the caller's reference show up in
	 * this day too.
	 */
	public DisplayDay(String dateString, ArrayList<com.galvimex.andbein.bo.opta.handball_results.Match> matchs) {
		this.dateString = dateString;
		this.matchs = matchs;
	}
	
	public static final Parcelable.Creator<DisplayDay> CREATOR = new Parcelable.Creator<DisplayDay>() {
		public DisplayDay createFromParcel(Parcel in) {
			return new DisplayDay(in);
		}

		public DisplayDay[] newArray(int size) {
			return new DisplayDay[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	
	public DisplayDay(Parcel in) {
		dateString = in.readString();
		
		matchs = new ArrayList<com.galvimex.andbein.bo.opta.handball_results.Match>();
		// readList appends into the list it is given, so a fresh list must exist before reading.
		in.readList(matchs, Match.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(dateString);
		dest.writeList(matchs);
	}
	
}
