/*
 * Holds the single type string read from the Type key of a JSON attributes object, and writes and
 * reads it as one Parcel string.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class StatAttributes implements Parcelable{
	
	public static final Parcelable.Creator<StatAttributes> CREATOR = new Parcelable.Creator<StatAttributes>() {
		
		public StatAttributes createFromParcel(Parcel in) {
			return new StatAttributes(in);
		}
		
		public StatAttributes[] newArray(int size) {
			return new StatAttributes[size];
		}
	};
	
	public StatAttributes(final JSONObject json) {
		// The JSON key is capitalised while the field is not; a missing key gives an empty string
		// rather than null.
		type = json.optString(TYPE);
	}

	public StatAttributes(Parcel in) {
		type = in.readString();
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
	}

	public final String type;
	
	private final static String TYPE = "Type";
	
}
