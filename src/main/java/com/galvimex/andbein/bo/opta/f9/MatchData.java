/*
 * Gathers the parsed parts of a match: team data entries, match-level stats, the officials and
 * general match info. The JSON constructor hands each part to that class's own JSON constructor,
 * and the Parcel path restores lists and nested parcelables using each class's loader. Both lists
 * are always non-null, while matchOfficial and matchInfo are null when their JSON objects are
 * absent. Write and read order is teamData, stat, matchOfficial, matchInfo.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchData implements Parcelable {

	private static final String TEAMDATA = "TeamData";
	private static final String STAT = "Stat";
	private static final String MATCHOFFICIAL = "MatchOfficial";
	private static final String MATCHINFO = "MatchInfo";

	public final ArrayList<TeamData> teamData;
	public final ArrayList<MatchDataStat> stat;
	public final MatchOfficial matchOfficial;
	public final MatchInfo matchInfo;

	public MatchData(final JSONObject json) {

		teamData = new ArrayList<TeamData>();
		// Only an array is read here; a missing or non-array TeamData leaves the list empty.
		JSONArray teamDataArray = json.optJSONArray(TEAMDATA);
		if (teamDataArray != null) {
			for (int indexteamData = 0; indexteamData < teamDataArray.length(); indexteamData++) {
				teamData.add(new TeamData(teamDataArray
						.optJSONObject(indexteamData)));
			}
		}
		
		// "Stat" is either an array or a single object
		stat = new ArrayList<MatchDataStat>();
		// The array is tried first: optJSONArray returns null for a single object, so the else
		// branch wraps that object as a one-element list, and with no Stat at all the list stays
		// empty.
		JSONArray statArray = json.optJSONArray(STAT);
		if (statArray != null) {
			for (int indexstat = 0; indexstat < statArray.length(); indexstat++) {
				stat.add(new MatchDataStat(statArray.optJSONObject(indexstat)));
			}
		} else {
			JSONObject jsonStat = json.optJSONObject(STAT);
			if (jsonStat != null) {
				stat.add(new MatchDataStat(jsonStat));
			}
		}

		JSONObject jsonmatchOfficial = json.optJSONObject(MATCHOFFICIAL);
		matchOfficial = jsonmatchOfficial != null ? new MatchOfficial(
				jsonmatchOfficial) : null;

		JSONObject jsonmatchInfo = json.optJSONObject(MATCHINFO);
		matchInfo = jsonmatchInfo != null ? new MatchInfo(jsonmatchInfo) : null;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	public MatchData(Parcel in) {
		teamData = new ArrayList<TeamData>();
		// readList fills the list created just above, so the list must exist before this call.
		in.readList(teamData, TeamData.class.getClassLoader());

		stat = new ArrayList<MatchDataStat>();
		in.readList(stat, MatchDataStat.class.getClassLoader());

		matchOfficial = in.readParcelable(MatchOfficial.class.getClassLoader());

		matchInfo = in.readParcelable(MatchInfo.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(this.teamData);
		dest.writeList(this.stat);
		dest.writeParcelable(this.matchOfficial, 0);
		dest.writeParcelable(this.matchInfo, 0);
	}

	public static final Parcelable.Creator<MatchData> CREATOR = new Parcelable.Creator<MatchData>() {
		public MatchData createFromParcel(Parcel in) {
			return new MatchData(in);
		}

		public MatchData[] newArray(int size) {
			return new MatchData[size];
		}
	};
}
