/*
 * Holds one result row: the driver id, name, club and laps, plus the race time both as a single
 * string and split into hours, minutes, seconds and milliseconds. All of these come from the start
 * tag's attributes. The row has no children, seals on its first close, and writes its fields to a
 * Parcel in the same order the Parcel constructor reads them.
 */
package com.galvimex.andbein.bo.opta.motorsports_results;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Ranking extends BaseXmlItem implements Parcelable {

	private static final String PEOPLE_ID = "people_id";
	private static final String NAME = "name";
	private static final String CLUB_NAME = "club_name";
	private static final String LAPS = "laps";
	private static final String TIME = "time";
	private static final String TIME_HOURS = "time_hours";
	private static final String TIME_MINUTES = "time_minutes";
	private static final String TIME_SECONDS = "time_seconds";
	private static final String TIME_MILSECS = "time_milsecs";
	private static final String DRIVER_NUMBER = "driver_number";

	public long people_id;
	public String name;
	public String club_name;
	public String laps;
	public String time;
	public String time_hours;
	public String time_minutes;
	public String time_seconds;
	public String time_milsecs;
	public String driver_number;

	/**
	 * Only people_id is parsed, and a missing or non-integer value throws NumberFormatException.
	 * The time parts are stored as given, with no check that they agree with time.
	 */
	public Ranking(Attributes attributes) {
		this.people_id = Long.parseLong(attributes.getValue(PEOPLE_ID));
		this.name = attributes.getValue(NAME);
		this.club_name = attributes.getValue(CLUB_NAME);
		this.laps = attributes.getValue(LAPS);
		this.time_hours = attributes.getValue(TIME_HOURS);
		this.time_minutes = attributes.getValue(TIME_MINUTES);
		this.time_seconds = attributes.getValue(TIME_SECONDS);
		this.time_milsecs = attributes.getValue(TIME_MILSECS);
		this.driver_number = attributes.getValue(DRIVER_NUMBER);
		this.time = attributes.getValue(TIME);
	}

	/**
	 * A leaf closes on one call, which lets the owning Season's next close call seal the season.
	 */
	@Override
	public void close() {
		isClosed = true;
	}

	/**
	 * Text and nested tags are ignored.
	 */
	@Override
	public void addField(String name, String value) {
	}

	@Override
	public void addField(String name, Attributes attributes) {
	}

	public Ranking(Parcel in) {
		people_id = in.readLong();
		name = in.readString();
		club_name = in.readString();
		laps = in.readString();
		time_hours = in.readString();
		time_minutes = in.readString();
		time_seconds = in.readString();
		time_milsecs = in.readString();
		driver_number = in.readString();
		time = in.readString();
	}

	public static final Creator<Ranking> CREATOR = new Creator<Ranking>() {
		@Override
		public Ranking createFromParcel(Parcel in) {
			return new Ranking(in);
		}

		@Override
		public Ranking[] newArray(int size) {
			return new Ranking[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * time is written last, after driver_number, which matches the read order. A new field must go
	 * at the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(people_id);
		dest.writeString(name);
		dest.writeString(club_name);
		dest.writeString(laps);
		dest.writeString(time_hours);
		dest.writeString(time_minutes);
		dest.writeString(time_seconds);
		dest.writeString(time_milsecs);
		dest.writeString(driver_number);
		dest.writeString(time);
	}
}
