/*
 * Keeps the attribute block of a document as strings and longs, read from a JSON object and passed
 * through parcels. Each field sits next to the key it is read from. Identifiers default to -1 and
 * text to an empty string when missing. The Parcel constructor reads the same mix of strings and
 * longs in the same order that writeToParcel writes them. Swapping a readString and a readLong
 * would misalign every later field.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SoccerDocumentAttributes implements Parcelable {

	private static final String	TIMESTAMP			= "timestamp";
	public final String		timestamp;

	private static final String	GAME_SYSTEM_ID		= "game_system_id";
	/**
	 * Identifiers are kept as long, so values beyond the int range fit; a missing or non-numeric
	 * value becomes -1.
	 */
	public final long		game_system_id;

	private static final String	TYPE				= "Type";
	/**
	 * This is a String field, not the Type class of this package; its capitalised name only
	 * matches the JSON key.
	 */
	public final String		Type;

	private static final String	COMPETITION_CODE	= "competition_code";
	public final String		competition_code;

	private static final String	COMPETITION_ID		= "competition_id";
	public final long		competition_id;

	private static final String	SEASON_ID			= "season_id";
	public final long		season_id;

	private static final String	SEASON_NAME			= "season_name";
	public final String		season_name;

	private static final String	COMPETITION_NAME	= "competition_name";
	public final String		competition_name;

	public SoccerDocumentAttributes(final JSONObject json) {
		this.timestamp = json.optString(TIMESTAMP);
		this.game_system_id = json.optLong(GAME_SYSTEM_ID, -1);
		this.Type = json.optString(TYPE);
		this.competition_code = json.optString(COMPETITION_CODE);
		this.competition_id = json.optLong(COMPETITION_ID, -1);
		this.season_id = json.optLong(SEASON_ID, -1);
		this.season_name = json.optString(SEASON_NAME);
		this.competition_name = json.optString(COMPETITION_NAME);
	}

	// /////////////////
	// Parcelling part
	// /////////////////

	public SoccerDocumentAttributes(final Parcel in) {
		// The reads must run string, long, string, string, long, long, string, string, exactly as
		// writeToParcel writes them.
		this.timestamp = in.readString();
		this.game_system_id = in.readLong();
		this.Type = in.readString();
		this.competition_code = in.readString();
		this.competition_id = in.readLong();
		this.season_id = in.readLong();
		this.season_name = in.readString();
		this.competition_name = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(this.timestamp);
		dest.writeLong(this.game_system_id);
		dest.writeString(this.Type);
		dest.writeString(this.competition_code);
		dest.writeLong(this.competition_id);
		dest.writeLong(this.season_id);
		dest.writeString(this.season_name);
		dest.writeString(this.competition_name);
	}

	public static final Parcelable.Creator<SoccerDocumentAttributes>	CREATOR	= new Parcelable.Creator<SoccerDocumentAttributes>() {

																					public SoccerDocumentAttributes createFromParcel(final Parcel in) {
																						return new SoccerDocumentAttributes(in);
																					}

																					public SoccerDocumentAttributes[] newArray(final int size) {
																						return new SoccerDocumentAttributes[size];
																					}
																				};
}
