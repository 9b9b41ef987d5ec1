/*
 * Holds one team's entry in a match: the side, the team reference, and the half-time, full and
 * penalty scores. These are read from the nested "@attributes" object through DataUtil helpers,
 * while "@value" is read from the entry itself. The team reference is the kind of key that
 * SoccerDocument.getTeam resolves. Parcelling writes three strings and then three ints, and the
 * Parcel constructor must read them in that order.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class TeamData implements Parcelable {

    private static final String SCORE = "Score";

    private static final String HALFSCORE = "HalfScore";

    private static final String VALUE = "@value";

    private static final String TEAMREF = "TeamRef";

    private static final String SIDE = "Side";

    private static final String PENALTYSCORE = "PenaltyScore";

    private static final String ATTRIBUTES = "@attributes";

    public final String value;

    public final String side;

    public final String teamRef;

    public final int halfScore;

    public final int score;

    public final int penaltyScore;

    public TeamData(JSONObject json) {
       value = json.optString(VALUE);
       side = DataUtil.manageString(json, ATTRIBUTES, SIDE);
       teamRef = DataUtil.manageString(json, ATTRIBUTES, TEAMREF);
       // Each score is looked up by the path "@attributes" then its key. What happens when the
       // attribute is missing or not numeric is up to DataUtil.manageInt.
       halfScore = DataUtil.manageInt(json, new String[]{ATTRIBUTES, HALFSCORE});
       score = DataUtil.manageInt(json, new String[]{ATTRIBUTES, SCORE});
       penaltyScore = DataUtil.manageInt(json, new String[]{ATTRIBUTES, PENALTYSCORE});
    }

    public TeamData(Parcel in) {
       value = in.readString();
       side = in.readString();
       teamRef = in.readString();
       halfScore = in.readInt();
       score = in.readInt();
       penaltyScore = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(value);
       dest.writeString(side);
       dest.writeString(teamRef);
       dest.writeInt(halfScore);
       dest.writeInt(score);
       dest.writeInt(penaltyScore);
    }
    
    public static final Creator<TeamData> CREATOR = new Creator<TeamData>() {

        @Override
        public TeamData[] newArray(int size) {
            return new TeamData[size];
        }

        @Override
        public TeamData createFromParcel(Parcel source) {
            return new TeamData(source);
        }
    };

}
