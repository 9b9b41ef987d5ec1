/*
 * Parses one team node from JSON into its name, country, id, players and official, and passes it
 * between components as a Parcelable. Players and the official are built by their own JSON
 * constructors, and writeToParcel and the Parcel constructor must agree on field order.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Team implements Parcelable {

	private final static String ATTRIBUTES = "@attributes";
	private final static String COUNTRY = "Country";
	private final static String NAME = "Name";
	private final static String PLAYER = "Player";
	private final static String TEAMOFFICIAL = "TeamOfficial";
	private final static String UID = "uID";

	public final String Name;
	public final ArrayList<Player> player;
	public final String uID;
	public final TeamOfficial teamOfficial;
	public final String Country;

    /**
     * The team id fills the %s of a fixed logo address; a null id, which results from a missing
     * attributes object, puts the text null into the path.
     */
    public String getTeamLogoUrl() {
        return String.format("http://logos.example/%s@2x.png", uID);
    }

	public Team(JSONObject json) {
		Name = json.optString(NAME);
		player = new ArrayList<Player>();
		// Only an array under Player is read; a single object or a missing key leaves the list
		// empty, never null.
		JSONArray playerArray = json.optJSONArray(PLAYER);
		if (playerArray != null) {
			for (int indexplayer=0; indexplayer<playerArray.length(); indexplayer++) {
				player.add(new Player(playerArray.optJSONObject(indexplayer)));
			}
		}
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		uID = jsonattributes != null ? jsonattributes.optString(UID) : null;
		JSONObject jsonteamOfficial = json.optJSONObject(TEAMOFFICIAL);
		teamOfficial = jsonteamOfficial != null ? new TeamOfficial(jsonteamOfficial) : null;
		Country = json.optString(COUNTRY);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Name);
		dest.writeList(player);
		dest.writeString(uID);
		// A null official is written as a null marker and read back as null, so teams without an
		// official survive the round trip.
		dest.writeParcelable(teamOfficial, 0);
		dest.writeString(Country);
	}

	public Team(Parcel in) {
		Name = in.readString();
		player = new ArrayList<Player>();
		in.readList(player, Player.class.getClassLoader());
		uID = in.readString();
		teamOfficial = in.readParcelable(TeamOfficial.class.getClassLoader());
		Country = in.readString();
	}

	public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
		public Team createFromParcel(Parcel in) {
			return new Team(in);
		}

		public Team[] newArray(int size) {
			return new Team[size];
		}
	};
}
