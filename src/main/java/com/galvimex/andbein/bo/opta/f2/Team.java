/*
 * Holds one team's statistics: overall, home and away sections plus an attributes section. Each is
 * built only when its key holds a JSON object and is null otherwise. The attributes under the
 * at-sign key are parsed as VenueAttributes. The Parcel order is overall, home, attributes, away,
 * and both writeToParcel and the Parcel constructor must keep it.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Team implements Parcelable{
	
	public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
		
		public Team createFromParcel(Parcel in) {
			return new Team(in);
		}
		
		public Team[] newArray(int size) {
			return new Team[size];
		}
	};
	
	public Team(final JSONObject json) {
		JSONObject jsonoverall = json.optJSONObject(OVERALL);
		overall = jsonoverall != null ? new Overall(jsonoverall) : null;
		JSONObject jsonhome = json.optJSONObject(HOME);
		home = jsonhome != null ? new Home(jsonhome) : null;
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		attributes = jsonattributes != null ? new VenueAttributes(jsonattributes) : null;
		JSONObject jsonaway = json.optJSONObject(AWAY);
		away = jsonaway != null ? new Away(jsonaway) : null;
	}

	public Team(Parcel in) {
		// Reads in writeToParcel's order. A section written as null comes back null, so callers
		// must check each section before use.
		overall = (Overall)in.readParcelable(Overall.class.getClassLoader());
		home = (Home)in.readParcelable(Home.class.getClassLoader());
		attributes = (VenueAttributes)in.readParcelable(VenueAttributes.class.getClassLoader());
		away = (Away)in.readParcelable(Away.class.getClassLoader());
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(overall, 0);
		dest.writeParcelable(home, 0);
		dest.writeParcelable(attributes, 0);
		dest.writeParcelable(away, 0);
	}

	public final Overall overall;
	public final Home home;
	public final VenueAttributes attributes;
	public final Away away;
	
	private final static String OVERALL = "Overall";
	private final static String HOME = "Home";
	private final static String ATTRIBUTES = "@attributes";
	private final static String AWAY = "Away";
	
}
