/*
 * Holds four string identifiers read from a JSON attributes object and carries them through a
 * Parcel in the fixed order Id, AwayId, HomeId, MatchdayId.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchAttributes implements Parcelable{
	
	public static final Parcelable.Creator<MatchAttributes> CREATOR = new Parcelable.Creator<MatchAttributes>() {
		
		public MatchAttributes createFromParcel(Parcel in) {
			return new MatchAttributes(in);
		}
		
		public MatchAttributes[] newArray(int size) {
			return new MatchAttributes[size];
		}
	};
	
	/**
	 * optString returns an empty string for a missing key, so none of the four fields is null
	 * after this constructor.
	 */
	public MatchAttributes(final JSONObject json) {
		Id = json.optString(ID);
		AwayId = json.optString(AWAYID);
		HomeId = json.optString(HOMEID);
		MatchdayId = json.optString(MATCHID);
	}

	/**
	 * The read order must match writeToParcel. All four values are strings, so a mismatch would
	 * swap values silently instead of failing.
	 */
	public MatchAttributes(Parcel in) {
		Id = in.readString();
		AwayId = in.readString();
		HomeId = in.readString();
		MatchdayId = in.readString();
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Id);
		dest.writeString(AwayId);
		dest.writeString(HomeId);
		dest.writeString(MatchdayId);
	}

	public final String Id;
	public final String AwayId;
	public final String HomeId;
	public final String MatchdayId;
	
	private final static String ID = "Id";
	private final static String AWAYID = "AwayId";
	private final static String HOMEID = "HomeId";
	/**
	 * The constant named MATCHID holds the key for the MatchdayId field.
	 */
	private final static String MATCHID = "MatchdayId";
	
}
