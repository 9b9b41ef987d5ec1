/*
 * Holds one team's standing figures, read from a JSON object and moved through parcels. It keeps
 * overall, home and away values for Played, Won, Drawn, Lost, For, Against and Points, the
 * positions, and a type string. The JSON constructor reads 25 integer keys with -1 as the
 * fallback, and takes the type through DataUtil.manageString with the @attributes and Type keys.
 * The Parcel constructor and writeToParcel move the 25 ints and the one string in a shared fixed
 * order, which follows the field declarations rather than the overall, home and away groups.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class Standing implements Parcelable {

	private static final String	STARTDAYPOSITION	= "StartDayPosition";
	/**
	 * Fields keep the capitalised JSON key names; For is a legal identifier only because Java
	 * keywords are lower case.
	 */
	public final int			StartDayPosition;

	private static final String	HOMELOST			= "HomeLost";
	public final int			HomeLost;

	private static final String	AWAYWON				= "AwayWon";
	public final int			AwayWon;

	private static final String	AWAYAGAINST			= "AwayAgainst";
	public final int			AwayAgainst;

	private static final String	WON					= "Won";
	public final int			Won;

	private static final String	AGAINST				= "Against";
	public final int			Against;

	private static final String	FOR					= "For";
	public final int			For;

	private static final String	HOMEAGAINST			= "HomeAgainst";
	public final int			HomeAgainst;

	private static final String	AWAYPOINTS			= "AwayPoints";
	public final int			AwayPoints;

	private static final String	AWAYPLAYED			= "AwayPlayed";
	public final int			AwayPlayed;

	private static final String	HOMEDRAWN			= "HomeDrawn";
	public final int			HomeDrawn;

	/**
	 * ATTRIBUTES is not a field of its own; it and TYPE are the two keys passed together to
	 * DataUtil.manageString for the type value.
	 */
	private static final String	ATTRIBUTES			= "@attributes";
	private static final String	TYPE				= "Type";
	/**
	 * Unlike the other fields, this one is lower case and a String, and it is the only value not
	 * taken with optInt.
	 */
	public final String			type;

	private static final String	LOST				= "Lost";
	public final int			Lost;

	private static final String	PLAYED				= "Played";
	public final int			Played;

	private static final String	DRAWN				= "Drawn";
	public final int			Drawn;

	private static final String	POINTS				= "Points";
	public final int			Points;

	private static final String	AWAYDRAWN			= "AwayDrawn";
	public final int			AwayDrawn;

	private static final String	HOMEFOR				= "HomeFor";
	public final int			HomeFor;

	private static final String	HOMEWON				= "HomeWon";
	public final int			HomeWon;

	private static final String	HOMEPOINTS			= "HomePoints";
	public final int			HomePoints;

	private static final String	AWAYFOR				= "AwayFor";
	public final int			AwayFor;

	private static final String	POSITION			= "Position";
	public final int			Position;

	private static final String	AWAYPOSITION		= "AwayPosition";
	public final int			AwayPosition;

	private static final String	HOMEPOSITION		= "HomePosition";
	public final int			HomePosition;

	private static final String	AWAYLOST			= "AwayLost";
	public final int			AwayLost;

	private static final String	HOMEPLAYED			= "HomePlayed";
	public final int			HomePlayed;

	public Standing(final JSONObject json) {
		// Every count uses -1 as its fallback, so -1 in any field means the key was missing or not
		// a number, while a real zero stays 0.
		this.StartDayPosition = json.optInt(STARTDAYPOSITION, -1);
		this.HomeLost = json.optInt(HOMELOST, -1);
		this.AwayWon = json.optInt(AWAYWON, -1);
		this.AwayAgainst = json.optInt(AWAYAGAINST, -1);
		this.Won = json.optInt(WON, -1);
		this.Against = json.optInt(AGAINST, -1);
		this.For = json.optInt(FOR, -1);
		this.HomeAgainst = json.optInt(HOMEAGAINST, -1);
		this.AwayPoints = json.optInt(AWAYPOINTS, -1);
		this.AwayPlayed = json.optInt(AWAYPLAYED, -1);
		this.HomeDrawn = json.optInt(HOMEDRAWN, -1);
		// This is the only value read through a helper instead of directly from json. How a
		// missing @attributes object or Type entry turns out here depends on that helper.
		this.type = DataUtil.manageString(json, ATTRIBUTES, TYPE);
		this.Lost = json.optInt(LOST, -1);
		this.Played = json.optInt(PLAYED, -1);
		this.Drawn = json.optInt(DRAWN, -1);
		this.Points = json.optInt(POINTS, -1);
		this.AwayDrawn = json.optInt(AWAYDRAWN, -1);
		this.HomeFor = json.optInt(HOMEFOR, -1);
		this.HomeWon = json.optInt(HOMEWON, -1);
		this.HomePoints = json.optInt(HOMEPOINTS, -1);
		this.AwayFor = json.optInt(AWAYFOR, -1);
		this.Position = json.optInt(POSITION, -1);
		this.AwayPosition = json.optInt(AWAYPOSITION, -1);
		this.HomePosition = json.optInt(HOMEPOSITION, -1);
		this.AwayLost = json.optInt(AWAYLOST, -1);
		this.HomePlayed = json.optInt(HOMEPLAYED, -1);
	}

	// /////////////////
	// Parcelling part
	// /////////////////

	public Standing(final Parcel in) {
		// The reads follow writeToParcel one for one: 11 ints, the type string, then 14 ints. A
		// read out of place shifts every later value into the wrong field.
		this.StartDayPosition = in.readInt();
		this.HomeLost = in.readInt();
		this.AwayWon = in.readInt();
		this.AwayAgainst = in.readInt();
		this.Won = in.readInt();
		this.Against = in.readInt();
		this.For = in.readInt();
		this.HomeAgainst = in.readInt();
		this.AwayPoints = in.readInt();
		this.AwayPlayed = in.readInt();
		this.HomeDrawn = in.readInt();
		// This must stay a readString at this exact position, because writeToParcel writes the
		// type string twelfth, between HomeDrawn and Lost.
		this.type = in.readString();
		this.Lost = in.readInt();
		this.Played = in.readInt();
		this.Drawn = in.readInt();
		this.Points = in.readInt();
		this.AwayDrawn = in.readInt();
		this.HomeFor = in.readInt();
		this.HomeWon = in.readInt();
		this.HomePoints = in.readInt();
		this.AwayFor = in.readInt();
		this.Position = in.readInt();
		this.AwayPosition = in.readInt();
		this.HomePosition = in.readInt();
		this.AwayLost = in.readInt();
		this.HomePlayed = in.readInt();
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes in the same sequence the Parcel constructor reads, so a new field must be added at
	 * the same position in both methods.
	 */
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(this.StartDayPosition);
		dest.writeInt(this.HomeLost);
		dest.writeInt(this.AwayWon);
		dest.writeInt(this.AwayAgainst);
		dest.writeInt(this.Won);
		dest.writeInt(this.Against);
		dest.writeInt(this.For);
		dest.writeInt(this.HomeAgainst);
		dest.writeInt(this.AwayPoints);
		dest.writeInt(this.AwayPlayed);
		dest.writeInt(this.HomeDrawn);
		dest.writeString(this.type);
		dest.writeInt(this.Lost);
		dest.writeInt(this.Played);
		dest.writeInt(this.Drawn);
		dest.writeInt(this.Points);
		dest.writeInt(this.AwayDrawn);
		dest.writeInt(this.HomeFor);
		dest.writeInt(this.HomeWon);
		dest.writeInt(this.HomePoints);
		dest.writeInt(this.AwayFor);
		dest.writeInt(this.Position);
		dest.writeInt(this.AwayPosition);
		dest.writeInt(this.HomePosition);
		dest.writeInt(this.AwayLost);
		dest.writeInt(this.HomePlayed);
	}

	/**
	 * Android calls CREATOR to rebuild instances from a parcel, and newArray to get typed arrays
	 * of them.
	 */
	public static final Parcelable.Creator<Standing>	CREATOR	= new Parcelable.Creator<Standing>() {
																	public Standing createFromParcel(final Parcel in) {
																		return new Standing(in);
																	}

																	public Standing[] newArray(final int size) {
																		return new Standing[size];
																	}
																};

}
