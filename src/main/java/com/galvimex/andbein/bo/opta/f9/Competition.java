/*
 * Describes a competition: its name, its country, a uID from @attributes, and a CompetitionStat
 * that collects season and matchday values from the Stat array. The JSON constructor creates the
 * CompetitionStat itself and feeds it each Stat entry in order; the Parcel constructor restores it
 * as a nested parcelable. Write and read order is Name, competitionStat, uID, Country.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

public class Competition implements Parcelable {

	private static final String ATTRIBUTES = "@attributes";
	private static final String NAME = "Name";
	private static final String UID = "uID";
	private static final String COUNTRY = "Country";
	private static final String STAT = "Stat";

	public final String Name;
	public final CompetitionStat competitionStat;
	public final String uID;
	public final String Country;

	public Competition(final JSONObject json) {
		Name = json.optString(NAME);

		// Created even when Stat is missing, so the JSON path never leaves competitionStat null;
		// its fields simply stay null.
		competitionStat = new CompetitionStat();
		JSONArray statArray = json.optJSONArray(STAT);
		// Only an array under Stat is read; each entry goes to setStat, and a later entry of the
		// same type overwrites an earlier one.
		if (statArray != null) {
			for (int indexstat = 0; indexstat < statArray.length(); indexstat++) {
				competitionStat
						.setStat((statArray.optJSONObject(indexstat)));
			}
		}
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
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

	public Competition(Parcel in) {
		Name = in.readString();

		competitionStat = in.readParcelable(CompetitionStat.class
				.getClassLoader());

		uID = in.readString();
		Country = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.Name);
		dest.writeParcelable(this.competitionStat, 0);
		dest.writeString(this.uID);
		dest.writeString(this.Country);
	}

	public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
		public Competition createFromParcel(Parcel in) {
			return new Competition(in);
		}

		public Competition[] newArray(int size) {
			return new Competition[size];
		}
	};
}
