/*
 * Holds a list of earlier MatchData entries under the MatchData key and carries the list through a
 * Parcel as one list.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreviousMeetings implements Parcelable{
	
	public static final Parcelable.Creator<PreviousMeetings> CREATOR = new Parcelable.Creator<PreviousMeetings>() {
		
		public PreviousMeetings createFromParcel(Parcel in) {
			return new PreviousMeetings(in);
		}
		
		public PreviousMeetings[] newArray(int size) {
			return new PreviousMeetings[size];
		}
	};
	
	public PreviousMeetings(final JSONObject json) {
		matchData = new ArrayList<MatchData>();
		// The MatchData key may hold either an array or a single object, and both shapes end up in
		// the same list. For example, an array of two objects gives two entries, one bare object
		// gives one entry, and a missing key gives an empty list.
		JSONArray jsonmatch = json.optJSONArray(MATCHDATA);
		if (jsonmatch != null) {
			for (int indexmatch = 0; indexmatch < jsonmatch.length(); indexmatch++) {
				matchData.add(new MatchData(jsonmatch.optJSONObject(indexmatch)));
			}
		} else {
			JSONObject jsonmatchObject = json.optJSONObject(MATCHDATA);
			if (jsonmatchObject != null) {
				matchData.add(new MatchData(jsonmatchObject));
			}
		}
	}

	public PreviousMeetings(Parcel in) {
		matchData = new ArrayList<MatchData>();
		// readList appends the restored MatchData elements to the fresh list.
		in.readList(matchData, MatchData.class.getClassLoader());
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(matchData);
	}

	public final ArrayList<MatchData> matchData;
	
	private final static String MATCHDATA = "MatchData";
	
}
