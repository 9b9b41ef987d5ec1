/*
 * Assembles one document from a JSON object: an optional qualification, attribute block and
 * competition, plus a list of teams. Each child key is parsed by its own class, and a missing
 * child leaves its field null or the team list empty. writeToParcel and the Parcel constructor
 * handle the four parts in the same order. The nullable parts go through writeParcelable and
 * readParcelable, and the teams go through writeList and readList.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoccerDocument implements Parcelable {

	private static final String		QUALIFICATION	= "Qualification";
	public final Qualification		qualification;

	private static final String		ATTRIBUTES		= "@attributes";
	public final SoccerDocumentAttributes	attributes;

	private static final String		TEAM			= "Team";
	public final ArrayList<Team>	team			= new ArrayList<Team>();

	private static final String		COMPETITION		= "Competition";
	public final Competition		competition;

	public SoccerDocument(final Context context, final JSONObject json) {
		JSONObject jsonQualification = json.optJSONObject(QUALIFICATION);
		// The field is null, not an empty object, when the key is absent, so code that reads
		// qualification, attributes or competition must check for null.
		this.qualification = (jsonQualification != null) ? new Qualification(context, jsonQualification) : null;

		JSONObject jsonAttributes = json.optJSONObject(ATTRIBUTES);
		this.attributes = (jsonAttributes != null) ? new SoccerDocumentAttributes(jsonAttributes) : null;

		JSONObject jsonteam = null;
		// Teams are read only from an array, so a single Team object is not picked up, unlike the
		// way Competition handles TeamStandings.
		JSONArray jsonTeams = json.optJSONArray(TEAM);
		if (jsonTeams != null) {
			for (int indexteam = 0; indexteam < jsonTeams.length(); indexteam++) {
				jsonteam = jsonTeams.optJSONObject(indexteam);
				this.team.add(new Team(context, jsonteam));
			}
		}
		JSONObject jsonCompetition = json.optJSONObject(COMPETITION);
		this.competition = (jsonCompetition != null) ? new Competition(jsonCompetition) : null;

	}

	// /////////////////
	// Parcelling part
	// /////////////////

	public SoccerDocument(final Parcel in) {
		this.qualification = in.readParcelable(Qualification.class.getClassLoader());
		this.attributes = in.readParcelable(SoccerDocumentAttributes.class.getClassLoader());
		in.readList(this.team, Team.class.getClassLoader());
		this.competition = in.readParcelable(Competition.class.getClassLoader());
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(final Parcel dest, final int flags) {
		// writeParcelable accepts null and records it, so readParcelable gives back null for a
		// part that was missing.
		dest.writeParcelable(this.qualification, 0);
		dest.writeParcelable(this.attributes, 0);
		dest.writeList(this.team);
		dest.writeParcelable(this.competition, 0);
	}

	public static final Parcelable.Creator<SoccerDocument>	CREATOR	= new Parcelable.Creator<SoccerDocument>() {
																			public SoccerDocument createFromParcel(final Parcel in) {
																				return new SoccerDocument(in);
																			}

																			public SoccerDocument[] newArray(final int size) {
																				return new SoccerDocument[size];
																			}
																		};
}
