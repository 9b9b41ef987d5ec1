/*
 * Represents a goal event read from the @attributes of a JSON node, with an optional nested
 * Assist. Besides the final parsed fields, it carries three mutable ones (player name, csc and
 * teamA) that the JSON never fills and that callers set through the setters after parsing.
 * compareTo orders goals by minute so lists can be sorted chronologically, and getTime formats
 * that minute for display. All fields, including the mutable ones, go through the Parcel in one
 * fixed order.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.Utils;

import org.json.JSONObject;

public class Goal implements Parcelable, Comparable<Object> {

	private static final String EVENTID = "EventID";
	private static final String EVENTNUMBER = "EventNumber";
	private static final String PERIOD = "Period";
	private static final String TYPE = "Type";
	private static final String TIME = "Time";
	private static final String TIMESTAMP = "TimeStamp";
	private static final String UID = "uID";
	private static final String PLAYERREF = "PlayerRef";

	private static final String ASSIST = "Assist";
	
	private static final String ATTRIBUTES = "@attributes";

	public final long eventid;
	public final int eventnumber;
	public final int period;
	public final String type;
	public final int time;
	public final String timestamp;
	public final String uid;
	public final String PlayerRef;
	/**
	 * Not parsed from JSON; stays null until setPlayerName is called.
	 */
	public String PlayerName;
	public final Assist assist;
	
	/**
	 * Defaults to false and, like teamA, is only changed through its setter.
	 */
	public boolean csc = false;
	public boolean teamA;

	public Goal(final JSONObject json) {

		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		eventid = jsonattributes != null ? jsonattributes.optLong(EVENTID) : -1;
		eventnumber = jsonattributes != null ? jsonattributes
				.optInt(EVENTNUMBER) : -1;
		period = jsonattributes != null ? jsonattributes.optInt(PERIOD) : -1;
		type = jsonattributes != null ? jsonattributes.optString(TYPE) : null;
		time = jsonattributes != null ? jsonattributes.optInt(TIME) : -1;
		timestamp = jsonattributes != null ? jsonattributes
				.optString(TIMESTAMP) : null;
		uid = jsonattributes != null ? jsonattributes.optString(UID) : null;
		PlayerRef = jsonattributes != null ? jsonattributes
				.optString(PLAYERREF) : null;
		JSONObject jsonAssist = json.optJSONObject(ASSIST);
		// Null when the node has no Assist object; writeParcelable and readParcelable carry that
		// null through the Parcel.
		assist = jsonAssist != null ? new Assist(jsonAssist) : null;
	}
	
	public void setPlayerName(String playerName) {
		this.PlayerName = playerName;
	}
	
	public void setCsc(boolean csc) {
		this.csc = csc;
	}
	
	public void setTeamA(boolean teamA) {
		this.teamA = teamA;
	}

	/**
	 * Sorts by minute, ascending: a goal at 30 compared with one at 75 gives -45. The argument
	 * must be a Goal, or the cast throws ClassCastException.
	 */
	@Override
	public int compareTo(Object another) {
		return this.time - ((Goal) another).time;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	public Goal(Parcel in) {
		eventid = in.readLong();
		eventnumber = in.readInt();
		period = in.readInt();
		type = in.readString();
		time = in.readInt();
		timestamp = in.readString();
		uid = in.readString();
		PlayerRef = in.readString();
		PlayerName = in.readString();
		assist = (Assist) in.readParcelable(Assist.class.getClassLoader());
		// Each boolean was written as one byte, 1 for true and 0 for false, so any other byte
		// value reads as false.
		csc = (in.readByte() == 1);
		teamA = (in.readByte() == 1);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.eventid);
		dest.writeInt(this.eventnumber);
		dest.writeInt(this.period);
		dest.writeString(this.type);
		dest.writeInt(this.time);
		dest.writeString(this.timestamp);
		dest.writeString(this.uid);
		dest.writeString(this.PlayerRef);
		dest.writeString(this.PlayerName);
		dest.writeParcelable(this.assist, 0);
		dest.writeByte((byte) (this.csc ? 1 : 0));
		dest.writeByte((byte) (this.teamA ? 1 : 0));
	}

	public static final Parcelable.Creator<Goal> CREATOR = new Parcelable.Creator<Goal>() {
		public Goal createFromParcel(Parcel in) {
			return new Goal(in);
		}

		public Goal[] newArray(int size) {
			return new Goal[size];
		}
	};

	/**
	 * Uses the same formatting as Booking: 90 becomes "90'", and -1 is passed to Utils.toString.
	 */
	public String getTime() {
		return time > -1 ? String.valueOf(time) + '\'' : Utils.toString(time);
	}
}
