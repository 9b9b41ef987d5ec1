/*
 * Models one fixture as an attribute block read from "@attributes" and a list of FixtureTeam
 * entries read from "team", each entry tagged home or away. getHomeTeamData and getAwayTeamData
 * pick a side from that list by its home_or_away tag. getMatchDayName turns the attribute group
 * name into a label built from app string resources and the round number. The Parcel form writes
 * the attributes first, then the team list.
 */
package com.galvimex.andbein.bo.opta.ru1;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.andbein.master.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fixture implements Parcelable {
    /**
     * Group and competition names that getMatchDayName compares ignoring case.
     */
    public static final String SF = "SF";
    public static final String T_14 = "T14";
    public static final String PO = "PO";
    public static final String PRO_D2 = "Pro D2";
    public static final String FINAL = "Final";
    public static final String EUROPEAN_CHALLENGE_CUP = "European Challenge Cup";

    public final FixtureAttributes attributes;
    public final ArrayList<FixtureTeam> team;

    /**
     * Tag values matched against FixtureTeam.home_or_away.
     */
    public static final String HOME = "home";
    public static final String AWAY = "away";

    private static final String ATTRIBUTES = "@attributes";
    private static final String TEAM = "team";

    /**
     * Returns the first team whose tag equals "home" ignoring case, or null if none does. For
     * entries tagged "away" then "HOME", the second entry is returned.
     */
    public FixtureTeam getHomeTeamData(){
        FixtureTeam homeTeamData;
        for (Iterator<FixtureTeam> iterator = team.iterator(); iterator.hasNext();) {
            homeTeamData = iterator.next();
            if (homeTeamData.home_or_away.equalsIgnoreCase(HOME))
                return homeTeamData;
        }
        return null;
    }

    /**
     * Same scan as getHomeTeamData, but for the "away" tag; if the tag repeats, only the first
     * match is returned.
     */
    public FixtureTeam getAwayTeamData(){
        FixtureTeam awayTeamData;
        for (Iterator<FixtureTeam> iterator = team.iterator(); iterator.hasNext();) {
            awayTeamData = iterator.next();
            if (awayTeamData.home_or_away.equalsIgnoreCase(AWAY))
                return awayTeamData;
        }
        return null;
    }

    /**
     * Checks group_name in a fixed order. "T14" gives the day label plus the round, "PO" gives
     * play-offs, "SF" gives semi-finals, and "Final" or "European Challenge Cup" gives the final
     * label. Any other group gives the day label plus the round. Example: group_name "t14" with
     * round 5 gives the results_day text, a space, then "5". attributes must be non-null.
     */
    public String getMatchDayName(Context mContext){
        String nameOfMatchDay;
        if (attributes.group_name.equalsIgnoreCase(Fixture.T_14))
            nameOfMatchDay = mContext.getString(R.string.results_day) + " " + attributes.round;
        else if (attributes.group_name.equalsIgnoreCase(Fixture.PO))
            nameOfMatchDay = mContext.getString(R.string.results_play_offs);
        else if (attributes.group_name.equalsIgnoreCase(Fixture.SF))
            nameOfMatchDay = mContext.getString(R.string.results_semi_finals);
        else if (attributes.group_name.equalsIgnoreCase(Fixture.FINAL) || attributes.group_name.equalsIgnoreCase(Fixture.EUROPEAN_CHALLENGE_CUP))
            nameOfMatchDay = mContext.getString(R.string.results_final);
        else
            if (attributes.comp_name.equalsIgnoreCase(Fixture.PRO_D2))
                nameOfMatchDay = mContext.getString(R.string.results_day) + " " + attributes.round ;
            else
                nameOfMatchDay = mContext.getString(R.string.results_day) + " " + attributes.round ;

        return nameOfMatchDay;
    }

    public final static Creator<Fixture> CREATOR = new Creator<Fixture>() {
        @Override
        public Fixture createFromParcel(Parcel in) {
            return new Fixture(in);
        }

        @Override
        public Fixture[] newArray(int size) {
            return new Fixture[size];
        }
    };

    public Fixture(JSONObject json) {
        JSONObject attributesJson = json.optJSONObject(ATTRIBUTES);
        attributes = attributesJson != null ? new FixtureAttributes(attributesJson) : null;

        team = new ArrayList<>();
        JSONArray teamArray = json.optJSONArray(TEAM);

        if (teamArray != null) {
            for (int iteamArray = 0; iteamArray < teamArray.length(); iteamArray++){
                team.add(new FixtureTeam(teamArray.optJSONObject(iteamArray)));
            }
        }
    }

    public Fixture(Parcel in) {
        attributes = in.readParcelable(FixtureAttributes.class.getClassLoader());
        team = new ArrayList<>();
        in.readList(team, FixtureTeam.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(attributes, 0);
        dest.writeList(team);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
