/*
 * Represents the match official: an OfficialData part, an OfficialName part and a uID from
 * @attributes. Each nested part is built by its own JSON constructor when present and left null
 * otherwise. writeToParcel and the Parcel constructor handle officialData, officialName and uID in
 * that order.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchOfficial implements Parcelable {

	private static final String OFFICIALDATA = "OfficialData";
	private static final String OFFICIALNAME = "OfficialName";
	private static final String ATTRIBUTES = "@attributes";
	private static final String UID = "uID";

	public final OfficialData officialData;
	public final OfficialName officialName;
	public final String uID;

	public MatchOfficial(final JSONObject json) {
		JSONObject jsonofficialData = json.optJSONObject(OFFICIALDATA);
		// optJSONObject returns null if OfficialData is missing or is not an object, and then no
		// OfficialData is created.
		officialData = jsonofficialData != null ? new OfficialData(
				jsonofficialData) : null;

		JSONObject jsonofficialName = json.optJSONObject(OFFICIALNAME);
		officialName = jsonofficialName != null ? new OfficialName(
				jsonofficialName) : null;

		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		uID = jsonattributes != null ? jsonattributes.optString(UID) : null;

	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Nested parcelables are read with their own class loaders so that Android can recreate them,
	 * and a null written by writeParcelable comes back as null.
	 */
	public MatchOfficial(Parcel in) {
		officialData = in.readParcelable(OfficialData.class.getClassLoader());
		officialName = in.readParcelable(OfficialName.class.getClassLoader());
		uID = in.readString();

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.officialData, 0);
		dest.writeParcelable(this.officialName, 0);
		dest.writeString(this.uID);
	}

	public static final Parcelable.Creator<MatchOfficial> CREATOR = new Parcelable.Creator<MatchOfficial>() {
		public MatchOfficial createFromParcel(Parcel in) {
			return new MatchOfficial(in);
		}

		public MatchOfficial[] newArray(int size) {
			return new MatchOfficial[size];
		}
	};
}
