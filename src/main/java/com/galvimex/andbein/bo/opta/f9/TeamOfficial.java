/*
 * Reads a team official's name, type and id from JSON and parcels them in a fixed order. The name
 * is parsed by PersonName and may be null; type and id come from the attributes object.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TeamOfficial implements Parcelable {

	private final static String ATTRIBUTES = "@attributes";
	private final static String PERSONNAME = "PersonName";
	private final static String TYPE = "Type";
	private final static String UID = "uID";

	public final PersonName personName;
	public final String type;
	public final String uID;

	public TeamOfficial(JSONObject json) {
		JSONObject jsonpersonName = json.optJSONObject(PERSONNAME);
		personName = jsonpersonName != null ? new PersonName(jsonpersonName) : null;
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		// Without an attributes object, both type and uID are null; with one but a missing key,
		// they become empty strings.
		type = jsonattributes != null ? jsonattributes.optString(TYPE) : null;
		uID = jsonattributes != null ? jsonattributes.optString(UID) : null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records the class name, so the Parcel constructor must pass a loader
		// that can find PersonName; a null name is written and read back as null.
		dest.writeParcelable(personName, 0);
		dest.writeString(type);
		dest.writeString(uID);
	}

	public TeamOfficial(Parcel in) {
		personName = in.readParcelable(PersonName.class.getClassLoader());
		type = in.readString();
		uID = in.readString();
	}

	public static final Parcelable.Creator<TeamOfficial> CREATOR = new Parcelable.Creator<TeamOfficial>() {
		public TeamOfficial createFromParcel(Parcel in) {
			return new TeamOfficial(in);
		}

		public TeamOfficial[] newArray(int size) {
			return new TeamOfficial[size];
		}
	};
}
