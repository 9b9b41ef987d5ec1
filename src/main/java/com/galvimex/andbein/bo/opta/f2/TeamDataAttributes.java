/*
 * Holds three strings read from a team entry's JSON attributes: Score, TeamRef and Side. Missing
 * keys give empty strings. TeamRef is the value that TeamData places into its logo address.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TeamDataAttributes implements Parcelable{
	
	public static final Parcelable.Creator<TeamDataAttributes> CREATOR = new Parcelable.Creator<TeamDataAttributes>() {
		
		public TeamDataAttributes createFromParcel(Parcel in) {
			return new TeamDataAttributes(in);
		}
		
		public TeamDataAttributes[] newArray(int size) {
			return new TeamDataAttributes[size];
		}
	};
	
	public TeamDataAttributes(final JSONObject json) {
		// Score is kept as text and is not parsed as a number.
		Score = json.optString(SCORE);
		TeamRef = json.optString(TEAMREF);
		Side = json.optString(SIDE);
	}

	/**
	 * The read order Score, TeamRef, Side must match writeToParcel exactly; all three are strings,
	 * so a mismatch would swap values silently.
	 */
	public TeamDataAttributes(Parcel in) {
		Score = in.readString();
		TeamRef = in.readString();
		Side = in.readString();
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Score);
		dest.writeString(TeamRef);
		dest.writeString(Side);
	}

	public final String Score;
	public final String TeamRef;
	public final String Side;
	
	private final static String SCORE = "Score";
	private final static String TEAMREF = "TeamRef";
	private final static String SIDE = "Side";
	
}
