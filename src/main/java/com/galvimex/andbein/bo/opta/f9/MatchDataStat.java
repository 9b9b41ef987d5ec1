/*
 * Pairs a match statistic's @value text with the Type attribute that names it, read from one JSON
 * entry and copied through a Parcel as two strings, value then type.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchDataStat implements Parcelable {

	private static final String TYPE = "Type";
	private static final String VALUE = "@value";
	private static final String ATTRIBUTES = "@attributes";

	public final String value;
	public final String type;

	public MatchDataStat(final JSONObject json) {
		// optString gives an empty string when @value is missing, so value is never null from
		// JSON, whereas type is null when there is no @attributes object.
		value = json.optString(VALUE);
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		type = jsonattributes != null ? jsonattributes.optString(TYPE) : null;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	public MatchDataStat(Parcel in) {
		value = in.readString();
		type = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.value);
		dest.writeString(this.type);
	}

	public static final Parcelable.Creator<MatchDataStat> CREATOR = new Parcelable.Creator<MatchDataStat>() {
		public MatchDataStat createFromParcel(Parcel in) {
			return new MatchDataStat(in);
		}

		public MatchDataStat[] newArray(int size) {
			return new MatchDataStat[size];
		}
	};
}
