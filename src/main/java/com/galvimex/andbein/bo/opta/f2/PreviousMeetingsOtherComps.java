/*
 * Holds a list of MatchData entries and carries it through a Parcel, parsing exactly as
 * PreviousMeetings does. Match holds one of these and one PreviousMeetings as separate sections,
 * read from different keys. The list is created first, so it is empty rather than null when
 * nothing matches.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreviousMeetingsOtherComps implements Parcelable{
	
	public static final Parcelable.Creator<PreviousMeetingsOtherComps> CREATOR = new Parcelable.Creator<PreviousMeetingsOtherComps>() {
		
		public PreviousMeetingsOtherComps createFromParcel(Parcel in) {
			return new PreviousMeetingsOtherComps(in);
		}
		
		public PreviousMeetingsOtherComps[] newArray(int size) {
			return new PreviousMeetingsOtherComps[size];
		}
	};
	
	public PreviousMeetingsOtherComps(final JSONObject json) {
		matchData = new ArrayList<MatchData>();
		// Both the array form of "MatchData" and a single bare object are read here,
		// as in PreviousMeetings.
		JSONArray jsonmatchData = json.optJSONArray(MATCHDATA);
		if (jsonmatchData != null) {
			for (int indexmatchData = 0; indexmatchData < jsonmatchData.length(); indexmatchData++) {
				// Each array element becomes its own MatchData, in array order.
				matchData.add(new MatchData(jsonmatchData.optJSONObject(indexmatchData)));
			}
		} else {
			// This branch runs only when the key does not hold an array. Here optJSONObject
			// returns null for a missing key or a non-object value, which leaves the list empty.
			JSONObject jsonmatchDataObject = json.optJSONObject(MATCHDATA);
			if (jsonmatchDataObject != null) {
				matchData.add(new MatchData(jsonmatchDataObject));
			}
		}
	}

	public PreviousMeetingsOtherComps(Parcel in) {
		matchData = new ArrayList<MatchData>();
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
