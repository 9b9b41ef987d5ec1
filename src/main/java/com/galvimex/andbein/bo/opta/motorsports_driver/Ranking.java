/*
 * Holds one driver's standings row, filled entirely from the start tag's attributes, and it takes
 * no child tags or text. Counts such as wins, dnf and position stay as the raw attribute strings.
 * The point total is private and is read through getPointsTotal, which formats it as a whole
 * number. The row crosses process boundaries as a Parcelable, with its fields in one fixed order.
 */
package com.galvimex.andbein.bo.opta.motorsports_driver;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Ranking extends BaseXmlItem implements Parcelable {

	private static final String PEOPLE_ID = "people_id";
	private static final String NATIONALITY = "nationality";
	private static final String NAME = "name";
	private static final String TEAM_ID = "team_id";
	private static final String TEAMNAME = "teamname";
	private static final String POINTS_TOTAL = "points_total";
	private static final String WINS = "wins";
	private static final String RUNNERUP = "runnerup";
	private static final String THIRD = "third";
	private static final String DNF = "dnf";
	private static final String RACES_WITH_POINTS = "races_with_points";
	private static final String DRIVER_NUMBER = "driver_number";
	private static final String POSITION = "position";

	public long people_id;
	public String nationality;
	public String name;
	public long team_id;
	public String teamname;
	/**
	 * Kept as the raw attribute text, which may hold a fraction; getPointsTotal is the way to read
	 * it.
	 */
	private String points_total;
	public String wins;
	public String runnerup;
	public String third;
	public String dnf;
	public String races_with_points;
	public String driver_number;
	public String position;

	/**
	 * Parses the total as a float and truncates it toward zero with an int cast: "12.5" gives "12"
	 * and "-0.5" gives "0". Null or empty input gives "". Text that is not a number makes
	 * Float.valueOf throw NumberFormatException. Values beyond int range clamp to
	 * Integer.MAX_VALUE or Integer.MIN_VALUE.
	 */
	public String getPointsTotal() {
		String result = "";
		if (!TextUtils.isEmpty(points_total)) {
			final float points = Float.valueOf(points_total);
			result = String.valueOf((int) points);
		}
		return result;
	}

	/**
	 * people_id and team_id must be present as integer strings, or Long.parseLong throws
	 * NumberFormatException. The other attributes may be absent and then stay null.
	 */
	public Ranking(Attributes attributes) {
		this.people_id = Long.parseLong(attributes.getValue(PEOPLE_ID));
		this.nationality = attributes.getValue(NATIONALITY);
		this.name = attributes.getValue(NAME);
		this.team_id = Long.parseLong(attributes.getValue(TEAM_ID));
		this.teamname = attributes.getValue(TEAMNAME);
		this.points_total = attributes.getValue(POINTS_TOTAL);
		this.wins = attributes.getValue(WINS);
		this.runnerup = attributes.getValue(RUNNERUP);
		this.third = attributes.getValue(THIRD);
		this.dnf = attributes.getValue(DNF);
		this.races_with_points = attributes.getValue(RACES_WITH_POINTS);
		this.driver_number = attributes.getValue(DRIVER_NUMBER);
		this.position = attributes.getValue(POSITION);
	}

	/**
	 * A leaf closes on its first call, so the parent's next close call finds it closed and can
	 * seal itself.
	 */
	@Override
	public void close() {
		isClosed = true;
	}

	/**
	 * Text and nested tags are discarded.
	 */
	@Override
	public void addField(String name, String value) {
	}

	@Override
	public void addField(String name, Attributes attributes) {
	}

	public Ranking(Parcel in) {
		people_id = in.readLong();
		nationality = in.readString();
		name = in.readString();
		team_id = in.readLong();
		teamname = in.readString();
		points_total = in.readString();
		wins = in.readString();
		runnerup = in.readString();
		third = in.readString();
		dnf = in.readString();
		races_with_points = in.readString();
		driver_number = in.readString();
		position = in.readString();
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
	 * The order must match the Parcel constructor. points_total is written raw, not in the form
	 * getPointsTotal returns.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(people_id);
		dest.writeString(nationality);
		dest.writeString(name);
		dest.writeLong(team_id);
		dest.writeString(teamname);
		dest.writeString(points_total);
		dest.writeString(wins);
		dest.writeString(runnerup);
		dest.writeString(third);
		dest.writeString(dnf);
		dest.writeString(races_with_points);
		dest.writeString(driver_number);
		dest.writeString(position);
	}
}
