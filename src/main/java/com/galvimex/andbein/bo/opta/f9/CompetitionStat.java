/*
 * Collects four competition statistics (season id, season name, symid, matchday) that arrive as
 * separate JSON entries, each tagged by a Type attribute with its text in @value. A caller builds
 * an empty instance and calls setStat once per entry, so the fields fill in one at a time and stay
 * null until a matching entry arrives. The four strings travel through a Parcel in declaration
 * order.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class CompetitionStat implements Parcelable {

	private static final String TYPE = "Type";
	private static final String SEASON_ID = "season_id";
	private static final String SEASON_NAME = "season_name";
	private static final String SYMID = "symid";
	private static final String MATCHDAY = "matchday";
	private static final String VALUE = "@value";
	private static final String ATTRIBUTES = "@attributes";

	public String season_id;
	public String season_name;
	public String symid;
	public String matchday;

	/**
	 * Empty constructor for the JSON path; values are supplied afterwards through setStat.
	 */
	public CompetitionStat() {

	}

	public void setStat(final JSONObject json) {
		if (json.optJSONObject(ATTRIBUTES).optString(TYPE).equals(SEASON_ID)) {
			season_id = json.optString(VALUE);
		} else if (json.optJSONObject(ATTRIBUTES).optString(TYPE)
				.equals(SEASON_NAME)) {
			season_name = json.optString(VALUE);
		} else if (json.optJSONObject(ATTRIBUTES).optString(TYPE)
				.equals(SYMID)) {
			symid = json.optString(VALUE);
		} else if (json.optJSONObject(ATTRIBUTES).optString(TYPE)
				.equals(MATCHDAY)) {
			matchday = json.optString(VALUE);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	public CompetitionStat(Parcel in) {
		season_id = in.readString();
		season_name = in.readString();
		symid = in.readString();
		matchday = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.season_id);
		dest.writeString(this.season_name);
		dest.writeString(this.symid);
		dest.writeString(this.matchday);
	}

	public static final Parcelable.Creator<CompetitionStat> CREATOR = new Parcelable.Creator<CompetitionStat>() {
		public CompetitionStat createFromParcel(Parcel in) {
			return new CompetitionStat(in);
		}

		public CompetitionStat[] newArray(int size) {
			return new CompetitionStat[size];
		}
	};
}
