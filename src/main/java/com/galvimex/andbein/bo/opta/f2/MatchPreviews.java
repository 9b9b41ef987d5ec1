/*
 * Top-level wrapper that pairs an Entities section with one Match, each built only when its key
 * holds a JSON object and null otherwise. Parsing a MatchPreviews therefore drives construction of
 * the whole Match tree below it. The Parcel form writes entities, then match, and the Parcel
 * constructor reads them in that order.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchPreviews implements Parcelable{
	
	public static final Parcelable.Creator<MatchPreviews> CREATOR = new Parcelable.Creator<MatchPreviews>() {
		
		public MatchPreviews createFromParcel(Parcel in) {
			return new MatchPreviews(in);
		}
		
		public MatchPreviews[] newArray(int size) {
			return new MatchPreviews[size];
		}
	};
	
	public MatchPreviews(final JSONObject json) {
		JSONObject jsonentities = json.optJSONObject(ENTITIES);
		entities = jsonentities != null ? new Entities(jsonentities) : null;
		JSONObject jsonmatch = json.optJSONObject(MATCH);
		match = jsonmatch != null ? new Match(jsonmatch) : null;
	}

	public MatchPreviews(Parcel in) {
		entities = (Entities)in.readParcelable(Entities.class.getClassLoader());
		match = (Match)in.readParcelable(Match.class.getClassLoader());
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(entities, 0);
		dest.writeParcelable(match, 0);
	}

	public final Entities entities;
	public final Match match;
	
	private final static String ENTITIES = "Entities";
	private final static String MATCH = "Match";
	
}
