/*
 * Holds the root of one parsed match document. Venue, match data and competition are read as
 * nested objects, each null when its key is not an object. Type and uID come from "@attributes",
 * and one Team is created per element of the "Team" array. writeToParcel uses the order venue,
 * matchData, team, competition, type, uid, and the Parcel constructor reads in that same order.
 * That order differs from the field declarations, so both methods must be edited together.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoccerDocument implements Parcelable {


    public final Venue venue;
    public final String type;
    public final String uid;
    public final MatchData matchData;
    public final ArrayList<Team> team;
    public final Competition competition;

    //{
    // "@attributes": {
    // "Type": "MatchResult",
    // "uID": "2611"
    // },

    private static final String ATTRIBUTES = "@attributes";
    private static final String VENUE = "Venue";
    private static final String TYPE = "Type";
    private static final String UID = "uID";
    private static final String MATCHDATA = "MatchData";
    private static final String TEAM = "Team";
    private static final String COMPETITION = "Competition";

    public static final Parcelable.Creator<SoccerDocument> CREATOR = new Parcelable.Creator<SoccerDocument>() {
        public SoccerDocument createFromParcel(Parcel in) {
            return new SoccerDocument(in);
        }

        public SoccerDocument[] newArray(int size) {
            return new SoccerDocument[size];
        }
    };

    public SoccerDocument(Parcel in) {
        this.venue = in.<Venue>readParcelable(Venue.class.getClassLoader());
        this.matchData = in.<MatchData>readParcelable(MatchData.class.getClassLoader());
        team = new ArrayList<Team>();
        in.readList(team, Team.class.getClassLoader());
        // The element type of readParcelable is inferred from the assignment target Competition,
        // and Competition's class loader is used to find its CREATOR.
        competition = in.readParcelable(Competition.class.getClassLoader());
        this.type = in.readString();
        this.uid = in.readString();

    }

    public SoccerDocument(JSONObject json) {
        final JSONObject jsonvenue = json.optJSONObject(VENUE);
        this.venue = jsonvenue != null ? new Venue(jsonvenue) : null;

        final JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
        this.type = jsonattributes != null ? jsonattributes.optString(TYPE) : null;
        this.uid = jsonattributes != null ? jsonattributes.optString(UID) : null;
        final JSONObject jsonmatchData = json.optJSONObject(MATCHDATA);
        this.matchData = jsonmatchData != null ? new MatchData(jsonmatchData) : null;
        // Created before the array is read, so team is empty rather than null when "Team" is
        // missing or not an array.
        team = new ArrayList<Team>();

        final JSONArray teamArray = json.optJSONArray(TEAM);
        if (teamArray != null) {
            for (int indexteam = 0; indexteam < teamArray.length(); ++indexteam) {
                // Teams are kept in array order. An element that is not an object is passed to
                // Team's constructor as null.
                this.team.add(new Team(teamArray.optJSONObject(indexteam)));
            }
        }


        final JSONObject jsoncompetition = json.optJSONObject(COMPETITION);
        this.competition = jsoncompetition != null ? new Competition(jsoncompetition) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(venue, 0);
        dest.writeParcelable(matchData, 0);
        // Written as a list, with each Team carried by its own Parcelable support, and read back
        // by readList with Team's class loader.
        dest.writeList(team);
        dest.writeParcelable(competition, 0);
        dest.writeString(type);
        dest.writeString(uid);

    }

}
