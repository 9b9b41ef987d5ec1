/*
 * Builds the document's object tree from a parsed JSON object and lets it pass between Android
 * components as a Parcelable. The JSON constructor reads the "TimingTypes" and "@attributes"
 * objects and the "MatchData" and "Team" arrays, and hands each element to its own type's
 * constructor. The Context is passed only to Team, which uses it for localized names. The Parcel
 * constructor reads the same four values in the exact order writeToParcel writes them, so the two
 * must change together. getTeam looks up a team reference in the parsed team list.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoccerDocument implements Parcelable {

    private static final String TIMINGTYPES = "TimingTypes";

    private static final String ATTRIBUTES = "@attributes";

    private static final String MATCHDATA = "MatchData";

    private static final String TEAM = "Team";

    public final TimingTypes timingTypes;

    public final SoccerDocumentAttributes attributes;

    public final ArrayList<MatchData> matchData;

    public final ArrayList<Team> team;

    /**
     * Scans the list in order and returns the first team whose uID equals teamRef, ignoring case;
     * for example "t43" matches uID "T43". Returns null when no team matches or when teamRef is
     * null.
     */
    public Team getTeam(String teamRef) {
        for (Team team : this.team) {
            if (team.uID.equalsIgnoreCase(teamRef)) {
                return team;
            }
        }
        return null;
    }
    public SoccerDocument(Context context, JSONObject json) {
       final JSONObject jsontimingTypes = json.optJSONObject(TIMINGTYPES);
       // If "TimingTypes" is missing or is not an object, the field stays null, so callers must
       // check for null. The attributes field below behaves the same way.
       timingTypes = jsontimingTypes != null ? new TimingTypes(jsontimingTypes) : null;
       final JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
       attributes = jsonattributes != null ? new SoccerDocumentAttributes(jsonattributes) : null;
       // The lists are always created, so an absent array gives an empty list rather than null.
       matchData = new ArrayList<MatchData>();
       final JSONArray jsonmatchData = json.optJSONArray(MATCHDATA);
       if (jsonmatchData != null) {
            for (int indexmatchData = 0 ; indexmatchData < jsonmatchData.length() ; indexmatchData++)
            {
              matchData.add(new MatchData(jsonmatchData.optJSONObject(indexmatchData)));
            }
       }
       team = new ArrayList<Team>();
       final JSONArray jsonteam = json.optJSONArray(TEAM);
       if (jsonteam != null) {
            for (int indexteam = 0 ; indexteam < jsonteam.length() ; indexteam++)
            {
              team.add(new Team(context, jsonteam.optJSONObject(indexteam)));
            }
       }
    }

    public SoccerDocument(Parcel in) {
       timingTypes = in.readParcelable(TimingTypes.class.getClassLoader());
       attributes = in.readParcelable(SoccerDocumentAttributes.class.getClassLoader());
       matchData = new ArrayList<MatchData>();
       in.readList(matchData, MatchData.class.getClassLoader());
       team = new ArrayList<Team>();
       in.readList(team, Team.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeParcelable(timingTypes, 0);
       dest.writeParcelable(attributes, 0);
       dest.writeList(matchData);
       dest.writeList(team);
    }
    
    public static final Creator<SoccerDocument> CREATOR = new Creator<SoccerDocument>() {

        @Override
        public SoccerDocument[] newArray(int size) {
            return new SoccerDocument[size];
        }

        @Override
        public SoccerDocument createFromParcel(Parcel source) {
            return new SoccerDocument(source);
        }
    };

}
