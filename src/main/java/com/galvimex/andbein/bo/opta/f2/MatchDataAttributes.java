/*
 * Holds four string identifiers from a JSON attributes object, each an empty string when its key
 * is missing, and passes them through a Parcel as plain strings.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchDataAttributes implements Parcelable{
	
	public static final Parcelable.Creator<MatchDataAttributes> CREATOR = new Parcelable.Creator<MatchDataAttributes>() {
		
		public MatchDataAttributes createFromParcel(Parcel in) {
			return new MatchDataAttributes(in);
		}
		
		public MatchDataAttributes[] newArray(int size) {
			return new MatchDataAttributes[size];
		}
	};
	
	public MatchDataAttributes(final JSONObject json) {
		Id = json.optString(ID);
		SeasonId = json.optString(SEASONID);
		CompetitionId = json.optString(COMPETITIONID);
		uID = json.optString(UID);
	}

	/**
	 * Strings are read in the same order writeToParcel writes them: Id, SeasonId, CompetitionId,
	 * uID. All four share one type, so reordering only one side would swap values without any
	 * error.
	 */
	public MatchDataAttributes(Parcel in) {
		Id = in.readString();
		SeasonId = in.readString();
		CompetitionId = in.readString();
		uID = in.readString();
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Id);
		dest.writeString(SeasonId);
		dest.writeString(CompetitionId);
		dest.writeString(uID);
	}

	public final String Id;
	public final String SeasonId;
	public final String CompetitionId;
	public final String uID;
	
	private final static String ID = "Id";
	private final static String SEASONID = "SeasonId";
	private final static String COMPETITIONID = "CompetitionId";
	private final static String UID = "uID";
	
}
