/*
 * Reads a stadium's name, country and attribute uID from one JSON object and carries the three
 * strings as a Parcelable. The Parcel constructor and writeToParcel must keep the same order,
 * Name, uID, Country, or the fields would swap.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The stadium of the match: its name, its country and the uID from its attributes.
 */
public class Venue implements Parcelable {

	private static final String ATTRIBUTES = "@attributes";
	private static final String NAME = "Name";
	private static final String UID = "uID";
	private static final String COUNTRY = "Country";

	public final String Name;
	public final String uID;
	public final String Country;

	public Venue(final JSONObject json) {
		// json must be non-null; optString gives "" for a missing Name or Country.
		Name = json.optString(NAME);
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		// uID is null, not "", when "@attributes" is missing or is not an object, so readers must
		// handle both cases.
		uID = jsonattributes != null ? jsonattributes.optString(UID) : null;
		Country = json.optString(COUNTRY);
	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	public Venue(Parcel in) {
		Name = in.readString();
		uID = in.readString();
		Country = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.Name);
		dest.writeString(this.uID);
		dest.writeString(this.Country);
	}

	public static final Parcelable.Creator<Venue> CREATOR = new Parcelable.Creator<Venue>() {
		public Venue createFromParcel(Parcel in) {
			return new Venue(in);
		}

		public Venue[] newArray(int size) {
			return new Venue[size];
		}
	};
}
