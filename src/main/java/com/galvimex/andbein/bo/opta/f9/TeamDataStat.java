/*
 * Holds one stat entry, its text value and an optional attributes object, and passes both through
 * a Parcel in the same order they are written.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TeamDataStat implements Parcelable {

	private final static String ATTRIBUTES = "@attributes";
	private final static String VALUE = "@value";

	public final String value;
	public final TeamDataStatAttribute attributes;

	public TeamDataStat(JSONObject json) {
		// A missing @value gives an empty string, not null; a missing or non-object @attributes
		// gives null, which TeamData checks before reading Type.
		value = json.optString(VALUE);
		JSONObject jsonAttributes = json.optJSONObject(ATTRIBUTES);
		attributes = jsonAttributes != null ? new TeamDataStatAttribute(jsonAttributes) : null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(value);
		dest.writeParcelable(attributes, 0);
	}

	public TeamDataStat(Parcel in) {
		value = in.readString();
		attributes = in.readParcelable(TeamDataStatAttribute.class.getClassLoader());
	}

	public static final Parcelable.Creator<TeamDataStat> CREATOR = new Parcelable.Creator<TeamDataStat>() {
		public TeamDataStat createFromParcel(Parcel in) {
			return new TeamDataStat(in);
		}

		public TeamDataStat[] newArray(int size) {
			return new TeamDataStat[size];
		}
	};
}
