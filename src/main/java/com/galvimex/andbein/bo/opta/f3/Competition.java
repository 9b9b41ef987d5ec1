/*
 * Turns the TeamStandings entry of a JSON object into a list and parcels that list as a whole. The
 * key may hold one object or an array of them, and both shapes end up in the same list, which is
 * written with writeList and read back with readList.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Competition implements Parcelable {

	private static final String			TEAMSTANDINGS	= "TeamStandings";
	public final ArrayList<TeamStandings>	teamStandings	= new ArrayList<TeamStandings>();

	public Competition(final JSONObject json) {
		// A single object is tried first and becomes a one-element list. Only when the key is not
		// an object is it read as an array; if it is neither, the list stays empty.
		JSONObject jsonteamStandings = json.optJSONObject(TEAMSTANDINGS);
		if (jsonteamStandings != null) {
			teamStandings.add(new TeamStandings(jsonteamStandings));
		} else {
			JSONArray jsonTeamStandings = json.optJSONArray(TEAMSTANDINGS);
			if (jsonTeamStandings != null) {
				for (int indexteamStandings = 0; indexteamStandings < jsonTeamStandings.length(); indexteamStandings++) {
					jsonteamStandings = jsonTeamStandings.optJSONObject(indexteamStandings);
					this.teamStandings.add(new TeamStandings(jsonteamStandings));
				}
			}
		}
	}

	// /////////////////
	// Parcelling part
	// /////////////////

	public Competition(final Parcel in) {
		// readList appends to the list that the field initialiser has already created, using the
		// TeamStandings class loader to rebuild each element.
		in.readList(this.teamStandings, TeamStandings.class.getClassLoader());
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeList(this.teamStandings);
	}

	public static final Parcelable.Creator<Competition>	CREATOR	= new Parcelable.Creator<Competition>() {
																		public Competition createFromParcel(final Parcel in) {
																			return new Competition(in);
																		}

																		public Competition[] newArray(final int size) {
																			return new Competition[size];
																		}
																	};
}
