/*
 * Builds one lineup entry from a JSON object. It copies the player's stat entries and pulls the
 * formation_place stat into formationPosition. Reference, position, shirt number and status come
 * from "@attributes". Name and highlights are set later through setName, addHighLight and
 * addGoalHighLight, where goals after the first are merged into the first goal's description
 * rather than added. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. x, y, mGoalPosition and mGoalHighLight are not parceled, so a restored copy starts with
 * them at their defaults.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchPlayer implements Parcelable {

    private static final String FORWARD = "Forward";
    private static final String STRIKER = "Striker";
    private static final String MIDFIELDER = "Midfielder";
    private static final String DEFENDER = "Defender";
    private static final String GOALKEEPER = "Goalkeeper";


    /**
     * Public and non-final: the Parcel constructor replaces it, and addHighLight recreates it if
     * it has been set to null.
     */
    public ArrayList<HighLight> mHighlightList = new ArrayList<HighLight>();
    public float x = 0;
    public float y = 0;

    /**
     * Keeps every stat entry in input order, including the formation_place entry that is also
     * copied into formationPosition.
     */
    public final ArrayList<MatchPlayerStat> stat;
    public final String PlayerRef;
    /**
     * Stays -1 until the first goal highlight arrives; addGoalHighLight uses it to choose between
     * adding and merging.
     */
    private int mGoalPosition = -1;
    /**
     * The merged goal highlight itself, kept because sorting moves it within mHighlightList.
     */
    private HighLight mGoalHighLight;
    public final String Position;
    public final String ShirtNumber;
    public final String Status;
    public String name;
    public String firstname;
    private static final String ATTRIBUTES = "@attributes";
    private static final String PLAYERREF = "PlayerRef";
    private static final String POSITION = "Position";
    private static final String STAT = "Stat";
    private static final String SHIRTNUMBER = "ShirtNumber";
    private static final String STATUS = "Status";
    private static final String FORMATION = "formation_place";
    private static final String SUB = "Sub";
    /**
     * Stays 0 when no formation_place stat is present. If several are present, the last one wins.
     */
    public int formationPosition;
    public float fieldPositionX;
    public float fieldPositionY;

    public static final Parcelable.Creator<MatchPlayer> CREATOR = new Parcelable.Creator<MatchPlayer>() {
        public MatchPlayer createFromParcel(Parcel in) {
            return new MatchPlayer(in);
        }

        public MatchPlayer[] newArray(int size) {
            return new MatchPlayer[size];
        }
    };

    /**
     * Must mirror writeToParcel: stats, highlights, the four attribute strings, the two names, the
     * formation slot, then the two field coordinates. Inserting a field on one side only shifts
     * every later read.
     */
    public MatchPlayer(Parcel in) {
        stat = new ArrayList<MatchPlayerStat>();
        in.readList(stat, MatchPlayerStat.class.getClassLoader());
        mHighlightList = new ArrayList<HighLight>();
        in.readList(mHighlightList, HighLight.class.getClassLoader());
        PlayerRef = in.readString();
        Position = in.readString();
        ShirtNumber = in.readString();
        Status = in.readString();
        name = in.readString();
        firstname = in.readString();
        formationPosition = in.readInt();
        fieldPositionX = in.readFloat();
        fieldPositionY = in.readFloat();

    }

    public MatchPlayer(JSONObject json) {
        stat = new ArrayList<MatchPlayerStat>();
        final JSONArray statArray = json.optJSONArray(STAT);
        if (statArray != null) {
            for (int indexstat = 0; indexstat < statArray.length(); ++indexstat) {
                final MatchPlayerStat stat1 = new MatchPlayerStat(statArray.optJSONObject(indexstat));
                stat.add(stat1);
                if (stat1.attributes != null
                        && stat1.attributes.type != null) {
                    if (stat1.attributes.type.equals(FORMATION)) {
                        // Integer.valueOf throws NumberFormatException when the value is not a
                        // whole number. For example, a missing "@value" gives an empty string, and
                        // then the whole constructor fails.
                        formationPosition = Integer.valueOf(stat1.value);
                    }
                }
            }
        }
        final JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
        // Without "@attributes" all four fields are null. With it, each missing key gives an empty
        // string, so isSubstitute and the position checks simply return false.
        this.PlayerRef = jsonattributes != null ? jsonattributes.optString(PLAYERREF) : null;
        this.Position = jsonattributes != null ? jsonattributes.optString(POSITION) : null;
        this.ShirtNumber = jsonattributes != null ? jsonattributes.optString(SHIRTNUMBER) : null;
        this.Status = jsonattributes != null ? jsonattributes.optString(STATUS) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(stat);
        dest.writeList(mHighlightList);
        dest.writeString(PlayerRef);
        dest.writeString(Position);
        dest.writeString(ShirtNumber);
        dest.writeString(Status);
        dest.writeString(name);
        dest.writeString(firstname);
        dest.writeInt(formationPosition);
        dest.writeFloat(fieldPositionX);
        dest.writeFloat(fieldPositionY);


    }

    public void setName(String name, String firstname) {
        this.firstname = firstname;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSubstitute() {
        // True only for the exact, case-sensitive status "Sub".
        return Status != null && Status.equals(SUB);
    }

    /**
     * For example, goals described "Goal 12'" then "Goal 40'" leave a single highlight reading
     * "Goal 12', Goal 40'". The merged entry keeps the list position it got when it was first
     * sorted in.
     */
    public void addGoalHighLight(HighLight highLight) {
        if (mGoalPosition == -1) {
            // The size is taken before the add, yet addHighLight sorts the list, so this index is
            // the goal's slot only if it sorts last; later goals use the kept reference instead.
            mGoalPosition = mHighlightList != null ? mHighlightList.size() : 0;
            mGoalHighLight = highLight;
            addHighLight(highLight);
        } else {
            mGoalHighLight.description += ", " + highLight.description;
        }
    }

    public void addHighLight(HighLight highLight) {
        if (mHighlightList == null) {
            mHighlightList = new ArrayList<HighLight>();
        }
        mHighlightList.add(highLight);
        // Re-sorts the whole list on each add using HighLight's natural ordering, so HighLight
        // must be Comparable.
        Collections.sort(mHighlightList);
    }


    public boolean isDefender() {
        return Position != null && Position.equals(DEFENDER);
    }


    public boolean isMidfielder() {
        return Position != null && Position.equals(MIDFIELDER);
    }


    public boolean isForward() {
        // Both "Forward" and "Striker" count as forwards.
        return Position != null && (Position.equals(FORWARD) || Position.equals(STRIKER));
    }

    public boolean isGoalkeeper() {
        return Position != null && Position.equals(GOALKEEPER);
    }

}
