/*
 * Holds one match row taken wholly from the attributes of a single "match" start element:
 * identifiers, UTC and local times, both teams, status, gameweek, winner, per-period scores, extra
 * time and penalties. It has no children, so nested elements and text are ignored and a single
 * close call ends it. The team ids also feed getTeamALogo and getTeamBLogo, which build image
 * addresses from a fixed pattern. The record round-trips through a Parcel with every field written
 * and read in the same order.
 */
package com.galvimex.andbein.bo.opta.handball_results;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Match extends BaseXmlItem implements Parcelable {

	private static final String MATCH_ID = "match_id"; 
	private static final String DATE_UTC = "date_utc"; 
	private static final String TIME_UTC = "time_utc"; 
	private static final String DATE_LONDON = "date_london";
	private static final String TIME_LONDON = "time_london";
	private static final String TEAM_A_ID = "team_A_id";
	private static final String TEAM_A_NAME = "team_A_name";
	private static final String TEAM_A_COUNTRY = "team_A_country";
	private static final String TEAM_B_ID = "team_B_id"; 
	private static final String TEAM_B_NAME = "team_B_name"; 
	private static final String TEAM_B_COUNTRY = "team_B_country"; 
	private static final String STATUS = "status";
	private static final String GAMEWEEK = "gameweek";
	private static final String WINNER = "winner";
	private static final String FS_A = "fs_A";
	private static final String FS_B = "fs_B";
	private static final String P1S_A = "p1s_A";
	private static final String P1S_B = "p1s_B";
	private static final String P2S_A = "p2s_A";
	private static final String P2S_B = "p2s_B";
	private static final String ETS_A = "ets_A";
	private static final String ETS_B = "ets_B";
	private static final String PEN_A = "pen_A";
	private static final String PEN_B = "pen_B";
	private static final String LAST_UPDATED = "last_updated";
	
	/**
	 * match_id must parse as a long, while the two team ids fall back to 0 when parsing fails.
	 */
	public long match_id; 
	public String date_utc; 
	public String time_utc; 
	public String date_london; 
	public String time_london; 
	public long team_A_id; 
	public String team_A_name; 
	public String team_A_country; 
	public long team_B_id; 
	public String team_B_name; 
	public String team_B_country; 
	/**
	 * Status and all score fields are raw attribute strings and are null when the attribute is
	 * absent, so callers must not assume they hold numbers.
	 */
	public String status;
	public String gameweek;
	public String winner;
	public String fs_A;
	public String fs_B;
	public String p1s_A;
	public String p1s_B;
	public String p2s_A;
	public String p2s_B;
	public String ets_A;
	public String ets_B;
	public String pen_A;
	public String pen_B;
	public String last_updated;
	
	/**
	 * Prefixes "h" to the team id to form the image name, so team_A_id 123 gives "h123". A team id
	 * that fell back to 0 gives "h0".
	 */
	public String getTeamALogo() {
		return String.format("http://cdn.example/handball/%s@2x.png", "h" + String.valueOf(team_A_id));
	}
	
	/**
	 * Uses the same pattern for team B, so an id of 0 also yields the name "h0".
	 */
	public String getTeamBLogo() {
		return String.format("http://cdn.example/handball/%s@2x.png", "h" + String.valueOf(team_B_id));
	}
	
	public Match(Attributes attributes) {
		// Unlike the team ids, a missing or non-numeric match_id throws NumberFormatException and
		// aborts construction.
		match_id = Long.parseLong(attributes.getValue(MATCH_ID)); 
		date_utc = attributes.getValue(DATE_UTC); 
		time_utc = attributes.getValue(TIME_UTC); 
		date_london = attributes.getValue(DATE_LONDON); 
		time_london = attributes.getValue(TIME_LONDON); 
		// Any exception from parsing, including one caused by a null or empty attribute, leaves
		// team_A_id at 0 rather than failing the whole match.
		try {
			team_A_id = Long.parseLong(attributes.getValue(TEAM_A_ID));
		} catch(Exception e) {
			team_A_id = 0;
		}
		team_A_name = attributes.getValue(TEAM_A_NAME); 
		team_A_country = attributes.getValue(TEAM_A_COUNTRY); 
		// Same fallback for team B: an unparsable id becomes 0.
		try {
			team_B_id = Long.parseLong(attributes.getValue(TEAM_B_ID));
		} catch(Exception e) {
			team_B_id = 0;
		}
		team_B_name = attributes.getValue(TEAM_B_NAME); 
		team_B_country = attributes.getValue(TEAM_B_COUNTRY); 
		status = attributes.getValue(STATUS);
		gameweek = attributes.getValue(GAMEWEEK);
		winner = attributes.getValue(WINNER);
		fs_A = attributes.getValue(FS_A);
		fs_B = attributes.getValue(FS_B);
		p1s_A = attributes.getValue(P1S_A);
		p1s_B = attributes.getValue(P1S_B);
		p2s_A = attributes.getValue(P2S_A);
		p2s_B = attributes.getValue(P2S_B);
		ets_A = attributes.getValue(ETS_A);
		ets_B = attributes.getValue(ETS_B);
		pen_A = attributes.getValue(PEN_A);
		pen_B = attributes.getValue(PEN_B);
		last_updated = attributes.getValue(LAST_UPDATED);
	}

	/**
	 * A match has no nested items, so one close marks it closed. Parents rely on isClosed to stop
	 * routing events here.
	 */
	@Override
	public void close() {
		isClosed = true;
	}

	/**
	 * Nested text is discarded because every match field comes from the start element's
	 * attributes.
	 */
	@Override
	public void addField(String localName, String value) {
	}

	/**
	 * Nested elements are discarded for the same reason.
	 */
	@Override
	public void addField(String localName, Attributes attributes) {
		
	}
	
	public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
		public Match createFromParcel(Parcel in) {
			return new Match(in);
		}

		public Match[] newArray(int size) {
			return new Match[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The order must match writeToParcel exactly: a long, four strings, a long, two strings, a
	 * long, two strings, then fourteen strings.
	 */
	public Match(Parcel in) {
		match_id = in.readLong();
		date_utc = in.readString();
		time_utc = in.readString();
		date_london = in.readString();
		time_london = in.readString();
		team_A_id = in.readLong();
		team_A_name = in.readString();
		team_A_country = in.readString();
		team_B_id = in.readLong();
		team_B_name = in.readString();
		team_B_country = in.readString();
		status = in.readString();
		gameweek = in.readString();
		winner = in.readString();
		fs_A = in.readString();
		fs_B = in.readString();
		p1s_A = in.readString();
		p1s_B = in.readString();
		p2s_A = in.readString();
		p2s_B = in.readString();
		ets_A = in.readString();
		ets_B = in.readString();
		pen_A = in.readString();
		pen_B = in.readString();
		last_updated = in.readString();
	}

	/**
	 * A new field must be added at the same position here and in the Parcel constructor, or every
	 * later value is read into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(match_id);
		dest.writeString(date_utc);
		dest.writeString(time_utc);
		dest.writeString(date_london);
		dest.writeString(time_london);
		dest.writeLong(team_A_id);
		dest.writeString(team_A_name);
		dest.writeString(team_A_country);
		dest.writeLong(team_B_id);
		dest.writeString(team_B_name);
		dest.writeString(team_B_country);
		dest.writeString(status);
		dest.writeString(gameweek);
		dest.writeString(winner);
		dest.writeString(fs_A);
		dest.writeString(fs_B);
		dest.writeString(p1s_A);
		dest.writeString(p1s_B);
		dest.writeString(p2s_A);
		dest.writeString(p2s_B);
		dest.writeString(ets_A);
		dest.writeString(ets_B);
		dest.writeString(pen_A);
		dest.writeString(pen_B);
		dest.writeString(last_updated);
	}
}
