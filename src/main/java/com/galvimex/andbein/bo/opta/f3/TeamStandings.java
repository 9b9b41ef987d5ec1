/*
 * Parses one standings table: a list of TeamRecord rows, the table's attributes and a round
 * descriptor, and carries them through a parcel. Rows are added in array order and stay unsorted
 * and unlinked; their Team, view type and qualification come later through
 * TeamRecord.setTeamAndType.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamStandings implements Parcelable {

    private static final String ATTRIBUTES = "@attributes";

    public static final String NAME = "Name";

    private static final String ROUND = "Round";

    private static final String TEAMRECORD = "TeamRecord";

    /**
     * Created at declaration so both constructors fill the same list; it stays empty when the
     * "TeamRecord" key is missing or is not an array.
     */
    public final ArrayList<TeamRecord> teamRecord = new ArrayList<TeamRecord>();

    public final TeamStandingsAttributes attributes;

    public final Round round;

    public TeamStandings(final JSONObject datas) {
        final JSONArray teamRecordArray = datas.optJSONArray(TEAMRECORD);
        if (teamRecordArray != null) {
            for (int indexteamRecord = 0; indexteamRecord < teamRecordArray.length(); indexteamRecord++) {
                teamRecord.add(new TeamRecord(teamRecordArray.optJSONObject(indexteamRecord)));
            }
        }

        JSONObject jsonAttributes = null;
        JSONObject jsonRound = null;
        JSONObject jsonName = null;

        jsonAttributes = datas.optJSONObject(ATTRIBUTES);
        attributes = jsonAttributes != null ? new TeamStandingsAttributes(jsonAttributes) : null;
        // The Round is built from the "Name" object nested inside "Round", not from "Round"
        // itself; it is null when either object is missing.
        jsonRound = datas.optJSONObject(ROUND);
        if (jsonRound != null) {
            jsonName = jsonRound.optJSONObject(NAME);
            round = jsonName != null ? new Round(jsonName) : null;
        } else {
            round = null;
        }
    }

    /**
     * Reads list, attributes and round in writeToParcel's order; readList appends into the
     * pre-created list and rebuilds each TeamRecord through its CREATOR.
     */
    public TeamStandings(final Parcel source) {
        source.readList(teamRecord, TeamRecord.class.getClassLoader());
        attributes = source.readParcelable(TeamStandingsAttributes.class.getClassLoader());
        round = source.readParcelable(Round.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(teamRecord);
        dest.writeParcelable(attributes, 0);
        dest.writeParcelable(round, 0);
    }

    public static final Parcelable.Creator<TeamStandings> CREATOR = new Parcelable.Creator<TeamStandings>() {
        @Override
        public TeamStandings createFromParcel(Parcel source) {
            return new TeamStandings(source);
        }

        @Override
        public TeamStandings[] newArray(int size) {
            return new TeamStandings[size];
        }
    };
}
