/*
 * Builds one standings group from JSON, with its name and the Team rows inside it, and supports
 * Parcel round trips. Each Team is built from the "@attributes" object nested in a team entry, not
 * from the entry itself. getName needs a Context to prefix the localized group label.
 */
package com.galvimex.andbein.bo.opta.ru2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Group implements Parcelable {

    public final String name;
    public final ArrayList<Team> team;

    private static final String ATTRIBUTES = "@attributes";
    private static final String TEAM = "team";
    private static final String NAME = "name";

    public Group(final JSONObject json) {
        // The name is read through DataUtil.manageString with the "@attributes" key first and the
        // "name" key second.
        this.name = DataUtil.manageString(json, ATTRIBUTES, NAME);

        this.team = new ArrayList<Team>();
        // Only an array under "team" is read. Unlike the group handling in Comp, a single team
        // object is not accepted and leaves the list empty, and non-object array entries are
        // skipped.
        final JSONArray teamArray = json.optJSONArray(TEAM);
        if (teamArray != null) {
            for (int indexteam = 0; indexteam < teamArray.length(); indexteam++) {
                final JSONObject teamObject = teamArray.optJSONObject(indexteam);
                if (teamObject != null) {
                    final JSONObject attributesObject = teamObject.optJSONObject(ATTRIBUTES);
                    // Team is built from the nested "@attributes" object. When that object is
                    // missing, the entry is skipped.
                    if (attributesObject != null) {
                        this.team.add(new Team(attributesObject));
                    }
                }
            }
        }
    }

    /**
     * For a group named "A", the result is the standings_group string, then a space, then "A".
     */
    public String getName(final Context context) {
        return context.getString(R.string.standings_group) + " " + name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.name);
        // Must match the read order in the Parcel constructor: name first, then the team list.
        dest.writeList(this.team);
    }

    public Group(final Parcel in) {
        this.name = in.readString();

        this.team = new ArrayList<Team>();
        in.readList(this.team, Team.class.getClassLoader());
    }

    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(final Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(final int size) {
            return new Group[size];
        }
    };
}
