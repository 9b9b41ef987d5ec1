/*
 * Builds a parcelable group of Team objects from a JSON node, along with a qualify value obtained
 * by passing the @attributes and qualify keys to DataUtil.manageString. The JSON constructor puts
 * the Team entry, whether it is one object or an array, into a single list. writeToParcel and the
 * Parcel constructor must keep the same order: qualify first, then the team list.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Type implements Parcelable {

	private static final String QUALIFY = "qualify";
	private static final String TEAM = "Team";
	private static final String ATTRIBUTES = "@attributes";

	public final String qualify;
	public final ArrayList<Team> teams;

	public Type(final Context context, final JSONObject json) {
		qualify = DataUtil.manageString(json, ATTRIBUTES, QUALIFY);

		// "Team" is either a single object or an array of objects
		JSONObject jsonteam = json.optJSONObject(TEAM);
		teams = new ArrayList<Team>();
		// optJSONObject returns null when Team holds an array, so that case falls through to the
		// array branch; if Team is absent, the list stays empty.
		if (jsonteam != null) {
			teams.add(new Team(context, jsonteam));
		} else {
			JSONArray array = json.optJSONArray(TEAM);
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					teams.add(new Team(context, array.optJSONObject(i)));
				}
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	public Type(Parcel in) {
		qualify = in.readString();

		teams = new ArrayList<Team>();
		in.readList(teams, Team.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.qualify);
		dest.writeList(this.teams);
	}

	public static final Parcelable.Creator<Type> CREATOR = new Parcelable.Creator<Type>() {
		public Type createFromParcel(Parcel in) {
			return new Type(in);
		}

		public Type[] newArray(int size) {
			return new Type[size];
		}
	};
}
