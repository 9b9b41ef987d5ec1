/*
 * Parses one side's match data from JSON (score, substitutions, bookings, goals, stats, line-up
 * and missed penalty) and carries it as a Parcelable. Each repeating child is read the same way:
 * an array becomes many entries and a single object becomes one. While reading the stat array, the
 * constructor also picks out the formation. The Parcel constructor must read fields in the same
 * order writeToParcel writes them, formation included.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamData implements Parcelable {

	private final static String ATTRIBUTES = "@attributes";
	private final static String BOOKING = "Booking";
	private final static String GOAL = "Goal";
	private final static String SCORE = "Score";
	private final static String SHOOT_OUT_SCORE = "ShootOutScore";
	private final static String SIDE = "Side";
	private final static String STAT = "Stat";
	private final static String SUBSTITUTION = "Substitution";
	private final static String MISSEDPENALTY = "MissedPenalty";
	private final static String TEAMREF = "TeamRef";
	private final static String PLAYERLINEUP = "PlayerLineUp";
	private final static String FORMATION = "formation_used";

	public final ArrayList<Substitution> substitution;
	public final PlayerLineUp playerLineUp;
	public final MissedPenalty missedPenalty;
	public final int score;
	public final int shootOutScore;
	public final String side;
	public final String teamRef;
	public final ArrayList<Booking> booking;
	public final ArrayList<Goal> goal;
	public final ArrayList<TeamDataStat> stat;
	/**
	 * Not final because it is assigned only inside the stat loop; it stays null when no entry in a
	 * stat array matches.
	 */
	public String formation;

	public TeamData(JSONObject json) {
		substitution = new ArrayList<Substitution>();
		// optJSONArray returns null when the key holds a single object, so the else branch wraps
		// that object in a one-entry list; with neither, the list stays empty.
		JSONArray substitutionArray = json.optJSONArray(SUBSTITUTION);
		if (substitutionArray != null) {
			for (int indexsubstitution=0; indexsubstitution<substitutionArray.length(); indexsubstitution++) {
				substitution.add(new Substitution(substitutionArray.optJSONObject(indexsubstitution)));
			}
		} else {
			JSONObject jsonsubs = json.optJSONObject(SUBSTITUTION);
			if (jsonsubs != null) {
				substitution.add(new Substitution(jsonsubs));
			}
		}
		JSONObject jsonplayerLineUp = json.optJSONObject(PLAYERLINEUP);
		playerLineUp = jsonplayerLineUp != null ? new PlayerLineUp(jsonplayerLineUp) : null;
		JSONObject jsonmissedPenalty = json.optJSONObject(MISSEDPENALTY);
		missedPenalty = jsonmissedPenalty != null ? new MissedPenalty(jsonmissedPenalty) : null;
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		// The explicit -1 default also covers a missing key, so -1 here means no score from either
		// cause; a score stored as the text "2" still reads as 2.
		score = jsonattributes != null ? jsonattributes.optInt(SCORE, -1) : -1;
		shootOutScore = jsonattributes != null ? jsonattributes.optInt(SHOOT_OUT_SCORE, -1) : -1;
		side = jsonattributes != null ? jsonattributes.optString(SIDE) : null;
		teamRef = jsonattributes != null ? jsonattributes.optString(TEAMREF) : null;
		booking = new ArrayList<Booking>();
		JSONArray bookingArray = json.optJSONArray(BOOKING);
		if (bookingArray != null) {
			for (int indexbooking=0; indexbooking<bookingArray.length(); indexbooking++) {
				booking.add(new Booking(bookingArray.optJSONObject(indexbooking)));
			}
		} else {
			JSONObject jsonbooking = json.optJSONObject(BOOKING);
			if (jsonbooking != null) {
				booking.add(new Booking(jsonbooking));
			}
		}
		goal = new ArrayList<Goal>();
		JSONArray goalArray = json.optJSONArray(GOAL);
		if (goalArray != null) {
			for (int index=0; index<goalArray.length(); index++) {
				goal.add(new Goal(goalArray.optJSONObject(index)));
			}
		} else {
			JSONObject jsongoal = json.optJSONObject(GOAL);
			if (jsongoal != null) {
				goal.add(new Goal(jsongoal));
			}
		}
		stat = new ArrayList<TeamDataStat>();
		JSONArray statArray = json.optJSONArray(STAT);
		if (statArray != null) {
			for (int indexstat=0; indexstat<statArray.length(); indexstat++) {
				TeamDataStat teamDataStat = new TeamDataStat(statArray.optJSONObject(indexstat));
				// A stat whose Type is formation_used supplies the formation; with several such
				// entries, the last one wins. It is still added to stat like every other entry.
				if (teamDataStat.attributes != null && teamDataStat.attributes.Type.equals(FORMATION)) {
					formation = teamDataStat.value;
				}
				stat.add(teamDataStat);
			}
		} else {
			// A single stat object is stored but not checked for the formation type, so formation
			// stays null in this case.
			JSONObject jsonstat = json.optJSONObject(STAT);
			if (jsonstat != null) {
				stat.add(new TeamDataStat(jsonstat));
			}
		}
	}

	/**
	 * teamRef fills the %s of the logo address; when attributes were absent, it is null and the
	 * path contains the text null.
	 */
	public String getTeamLogoUrl() {
		return String.format("http://logos.example/%s@2x.png", teamRef);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Lists go first, and formation sits between teamRef and booking; the Parcel constructor
		// below depends on this exact order.
		dest.writeList(substitution);
		dest.writeParcelable(playerLineUp, 0);
		dest.writeParcelable(missedPenalty, 0);
		dest.writeInt(score);
		dest.writeInt(shootOutScore);
		dest.writeString(side);
		dest.writeString(teamRef);
		dest.writeString(formation);
		dest.writeList(booking);
		dest.writeList(goal);
		dest.writeList(stat);
	}

	public TeamData(Parcel in) {
		substitution = new ArrayList<Substitution>();
		// Each list is created empty before readList fills it, because readList appends into an
		// existing list; the class loader lets the Parcel find the element classes.
		in.readList(substitution, Substitution.class.getClassLoader());
		playerLineUp = in.readParcelable(PlayerLineUp.class.getClassLoader());
		missedPenalty = in.readParcelable(MissedPenalty.class.getClassLoader());
		score = in.readInt();
		shootOutScore = in.readInt();
		side = in.readString();
		teamRef = in.readString();
		formation = in.readString();
		booking = new ArrayList<Booking>();
		in.readList(booking, Booking.class.getClassLoader());
		goal = new ArrayList<Goal>();
		in.readList(goal, Goal.class.getClassLoader());
		stat = new ArrayList<TeamDataStat>();
		in.readList(stat, TeamDataStat.class.getClassLoader());
	}

	public static final Parcelable.Creator<TeamData> CREATOR = new Parcelable.Creator<TeamData>() {
		public TeamData createFromParcel(Parcel in) {
			return new TeamData(in);
		}

		public TeamData[] newArray(int size) {
			return new TeamData[size];
		}
	};
}
