/*
 * Holds one team's entry within a match: a value string, an optional attributes section and a list
 * of Goal entries. getTeamLogoUrl builds an image address from the attributes' TeamRef. The Parcel
 * form writes value, attributes, then the goal list, and the Parcel constructor reads them back in
 * that order.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamData implements Parcelable{
	
	public static final Parcelable.Creator<TeamData> CREATOR = new Parcelable.Creator<TeamData>() {
		
		public TeamData createFromParcel(Parcel in) {
			return new TeamData(in);
		}
		
		public TeamData[] newArray(int size) {
			return new TeamData[size];
		}
	};
	
	public TeamData(final JSONObject json) {
		// The value comes from a key with a leading at sign; an absent key gives an empty string.
		value = json.optString(VALUE);
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		attributes = jsonattributes != null ? new TeamDataAttributes(jsonattributes) : null;
		goal = new ArrayList<Goal>();
		// Goals are read only from an array, so a missing key or a single object leaves the list
		// empty.
		JSONArray jsongoal = json.optJSONArray(GOAL);
		if (jsongoal != null) {
			for (int indexgoal = 0; indexgoal < jsongoal.length(); indexgoal++) {
				goal.add(new Goal(jsongoal.optJSONObject(indexgoal)));
			}
		}
	}

	public String getTeamLogoUrl() {
		if (attributes == null) {
			return null;
		}
		return String.format("http://logos.cdn.example/%s@2x.png", attributes.TeamRef);
	}
	
	public TeamData(Parcel in) {
		value = in.readString();
		attributes = (TeamDataAttributes)in.readParcelable(TeamDataAttributes.class.getClassLoader());
		goal = new ArrayList<Goal>();
		in.readList(goal, Goal.class.getClassLoader());
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(value);
		dest.writeParcelable(attributes, 0);
		dest.writeList(goal);
	}

	public final String value;
	public final TeamDataAttributes attributes;
	public final ArrayList<Goal> goal;
	
	private final static String VALUE = "@value";
	private final static String ATTRIBUTES = "@attributes";
	private final static String GOAL = "Goal";
	
}
