/*
 * Holds one match entry: a list of per-team entries from the TeamData array, plus an attributes
 * section and a MatchInfo section, each null when absent. Both the JSON constructor and the Parcel
 * constructor start from a fresh list, so teamData is not null after either one. The Parcel form
 * stores the list first, then the two sections.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchData implements Parcelable{
	
	public static final Parcelable.Creator<MatchData> CREATOR = new Parcelable.Creator<MatchData>() {
		
		public MatchData createFromParcel(Parcel in) {
			return new MatchData(in);
		}
		
		public MatchData[] newArray(int size) {
			return new MatchData[size];
		}
	};
	
	public MatchData(final JSONObject json) {
		teamData = new ArrayList<TeamData>();
		// Only an array under TeamData is read. If the key is missing or holds a single object,
		// teamData stays empty.
		JSONArray jsonteamData = json.optJSONArray(TEAMDATA);
		if (jsonteamData != null) {
			for (int indexteamData = 0; indexteamData < jsonteamData.length(); indexteamData++) {
				teamData.add(new TeamData(jsonteamData.optJSONObject(indexteamData)));
			}
		}
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		attributes = jsonattributes != null ? new MatchDataAttributes(jsonattributes) : null;
		JSONObject jsonmatchInfo = json.optJSONObject(MATCHINFO);
		matchInfo = jsonmatchInfo != null ? new MatchInfo(jsonmatchInfo) : null;
	}

	public MatchData(Parcel in) {
		teamData = new ArrayList<TeamData>();
		// readList appends into the fresh list. writeList stored each element as a Parcelable, so
		// each comes back through TeamData's CREATOR.
		in.readList(teamData, TeamData.class.getClassLoader());
		attributes = (MatchDataAttributes)in.readParcelable(MatchDataAttributes.class.getClassLoader());
		matchInfo = (MatchInfo)in.readParcelable(MatchInfo.class.getClassLoader());
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(teamData);
		dest.writeParcelable(attributes, 0);
		dest.writeParcelable(matchInfo, 0);
	}

	public final ArrayList<TeamData> teamData;
	public final MatchDataAttributes attributes;
	public final MatchInfo matchInfo;
	
	private final static String TEAMDATA = "TeamData";
	private final static String ATTRIBUTES = "@attributes";
	private final static String MATCHINFO = "MatchInfo";
	
}
