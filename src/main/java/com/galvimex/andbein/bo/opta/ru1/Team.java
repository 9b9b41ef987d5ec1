package com.galvimex.andbein.bo.opta.ru1;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

/**
 * One entry of teams.team: the id fixtures refer to through FixtureTeam.team_id, and its name.
 */
public class Team implements Parcelable {
    public final long id;
    public final String name;

    /**
     * Android finds this public static field by its name to rebuild a Team from a Parcel.
     */
    public final static Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    /**
     * Both fields are read from inside this object; nothing is read from the top level of the team
     * entry.
     */
    private static final String ATTRIBUTES = "@attributes";

    private static final String ID = "id";

    private static final String NAME = "name";

    public Team(JSONObject json) {
        // Both come from "@attributes"; a null or incomplete object gives -1 and null.
        id = DataUtil.manageLong(json, ATTRIBUTES, ID);
        name = DataUtil.manageString(json, ATTRIBUTES, NAME);
    }

    /**
     * Reads id then name, matching writeToParcel.
     */
    public Team(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name from an incomplete "@attributes" goes through the parcel as null, not as "".
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
