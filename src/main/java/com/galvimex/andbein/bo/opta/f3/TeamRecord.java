/*
 * Represents one row of a standings table: a team reference, its Standing figures and, once
 * linked, the Team and qualification label that belong to it. The JSON constructor fills only
 * teamRef and standing; setTeamAndType then attaches the display Team, picks the view type and
 * copies the qualification label. Every stat getter and compareTo read mType, so the same row
 * reports and sorts differently per view: HOME and AWAY use their own Standing fields and the
 * other types fall back to the overall ones. Qualification type and color are resolved lazily and
 * cached in fields that are not parceled.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.foxykeep.datadroid.helpers.DataUtil;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class TeamRecord implements Parcelable, Comparable<TeamRecord> {

    /**
     * Maps each qualification label from the feed to a background color resource; NONE has a null
     * label and a transparent color.
     */
    public enum QUALIFICATION_TYPES {
        CHAMPIONS_LEAGUE_QUALIF(CHAMPIONS_LEAGUE_QUALIFYING, R.color.standings_champions_league_qualif_bg),
        CHAMPIONS_LEAGUE(CHAMPIONS_LEAGUE_STRING, R.color.standings_champions_league_bg),
        EUROPA_LEAGUE(EUROPA_CUP, R.color.standings_europa_league_bg),
        RELEGATION(TeamRecord.RELEGATION, R.color.standings_relegation_bg),
        NONE(null, android.R.color.transparent);

        public String qualify;
        public int color_2;

        QUALIFICATION_TYPES(final String qualify, final int color) {
            this.qualify = qualify;
            this.color_2 = color;
        }
    }

    /**
     * -1 means not yet resolved; a resolved color that happens to equal -1 is simply looked up
     * again on the next call.
     */
    private int mColorQualify = -1;

    /**
     * Cache for getQualification; it is not cleared when setTeamAndType later changes qualify, so
     * link the row before the first lookup.
     */
    private QUALIFICATION_TYPES mQualifType;

    /**
     * An empty or null qualify yields NONE. Otherwise the enum is scanned for a case-insensitive
     * label match; NONE never matches because equalsIgnoreCase(null) is false. If qualify matches
     * no label, null is returned and nothing is cached, so the scan reruns on the next call.
     */
    public QUALIFICATION_TYPES getQualification() {
        if (mQualifType == null) {
            if (!TextUtils.isEmpty(qualify)) {
                for (QUALIFICATION_TYPES type : QUALIFICATION_TYPES.values()) {
                    if (qualify.equalsIgnoreCase(type.qualify)) {
                        mQualifType = type;
                        break;
                    }
                }
            } else {
                mQualifType = QUALIFICATION_TYPES.NONE;
            }
        }
        return mQualifType;
    }

    private static final String ATTRIBUTES = "@attributes";

    private static final String TEAMREF = "TeamRef";

    private static final String STANDING = "Standing";

    public static final String CHAMPIONS_LEAGUE_STRING = "Champions_League";

    public static final String CHAMPIONS_LEAGUE_QUALIFYING = "Champions_League_Qualifying";

    public static final String EUROPA_CUP = "Europa_Cup";

    public static final String RELEGATION = "Relegation";

    public final String teamRef;

    /**
     * Null until setTeamAndType finds a Team whose attributes.uID equals teamRef.
     */
    public Team mTeam;

    public final Standing standing;

    /**
     * Set by setTeamAndType from the first matching qualification Type; stays null otherwise.
     */
    public String qualify;

    /**
     * Rows built from JSON start in the GENERAL view until setTeamAndType changes it.
     */
    private RequestManagerHelper.STANDINGS_TYPES mType = RequestManagerHelper.STANDINGS_TYPES.GENERAL;


    /**
     * Reads in writeToParcel's order; mType is rebuilt from its ordinal, so both sides rely on the
     * same STANDINGS_TYPES ordering.
     */
    public TeamRecord(final Parcel source) {
        teamRef = source.readString();
        standing = source.readParcelable(Standing.class.getClassLoader());
        mTeam = source.readParcelable(Team.class.getClassLoader());
        mType = RequestManagerHelper.STANDINGS_TYPES.values()[source.readInt()];
        qualify = source.readString();
    }

    /**
     * Leaves mTeam, qualify and the caches unset; standing is null when the JSON has no "Standing"
     * object.
     */
    public TeamRecord(final JSONObject datas) {
        teamRef = DataUtil.manageString(datas, ATTRIBUTES, TEAMREF);
        final JSONObject jsonstanding = datas.optJSONObject(STANDING);
        standing = jsonstanding != null ? new Standing(jsonstanding) : null;
    }

    /**
     * Resolves the color resource of getQualification once through the Context's resources and
     * returns the cached value afterwards.
     */
    public int getQualificationColor(final Context c) {
        if (mColorQualify == -1) {
            mColorQualify = c.getResources().getColor(getQualification().color_2);
        }
        return mColorQualify;
    }

    /**
     * Falls back to the raw reference when no Team has been linked.
     */
    public String getTeamName() {
        return mTeam != null ? mTeam.name : teamRef;
    }

    /**
     * Builds the logo address by inserting teamRef into a fixed pattern; it does not depend on the
     * linked Team.
     */
    public String getTeamLogo() {
        return String.format("http://team-logos.example/%s@2x.png", teamRef);
    }

    public RequestManagerHelper.STANDINGS_TYPES getType() {
        return mType;
    }

    /**
     * Sets the view type, then links the first Team whose attributes.uID equals teamRef ignoring
     * case, leaving mTeam as it was if none does. Qualification teams are matched differently, by
     * "t" plus their numeric team_id: team_id 27 gives "t27", which matches a teamRef of "t27" or
     * "T27".
     */
    public void setTeamAndType(ArrayList<Team> teams, RequestManagerHelper.STANDINGS_TYPES type, Qualification qualif) {
        mType = type;
        for (Team team : teams) {
            if (teamRef.equalsIgnoreCase(team.attributes.uID)) {
                mTeam = team;
                break;
            }
        }
        if (qualif != null) {
            for (Type qualificationType : qualif.type) {
                if (qualificationType.teams != null) {
                    for (Team team : qualificationType.teams) {
                        // Qualification teams are matched by "t" + numeric team id
                        final String id = "t" + team.attributes.team_id;
                        if (id.equalsIgnoreCase(teamRef)) {
                            qualify = qualificationType.qualify;
                            break;
                        }
                    }
                }
                // The break only leaves the team loop; this check stops the search at the first
                // Type that supplied a label.
                if (!TextUtils.isEmpty(qualify)) {
                    return;
                }
            }
        }
    }

    /**
     * Each stat getter reads the HOME or AWAY column of Standing for those views and the overall
     * column for GENERAL and for any other type.
     */
    public int getPoints() {
        return mType == RequestManagerHelper.STANDINGS_TYPES.GENERAL ? standing.Points :
                mType == RequestManagerHelper.STANDINGS_TYPES.HOME ? standing.HomePoints :
                        mType == RequestManagerHelper.STANDINGS_TYPES.AWAY ? standing.AwayPoints :
                                standing.Points;
    }

    public int getPlayed() {
        return mType == RequestManagerHelper.STANDINGS_TYPES.GENERAL ? standing.Played :
                mType == RequestManagerHelper.STANDINGS_TYPES.HOME ? standing.HomePlayed :
                        mType == RequestManagerHelper.STANDINGS_TYPES.AWAY ? standing.AwayPlayed :
                                standing.Played;
    }

    public int getDraw() {
        return mType == RequestManagerHelper.STANDINGS_TYPES.GENERAL ? standing.Drawn :
                mType == RequestManagerHelper.STANDINGS_TYPES.HOME ? standing.HomeDrawn :
                        mType == RequestManagerHelper.STANDINGS_TYPES.AWAY ? standing.AwayDrawn :
                                standing.Drawn;
    }

    public int getWon() {
        return mType == RequestManagerHelper.STANDINGS_TYPES.GENERAL ? standing.Won :
                mType == RequestManagerHelper.STANDINGS_TYPES.HOME ? standing.HomeWon :
                        mType == RequestManagerHelper.STANDINGS_TYPES.AWAY ? standing.AwayWon :
                                standing.Won;
    }

    public int getLost() {
        return mType == RequestManagerHelper.STANDINGS_TYPES.GENERAL ? standing.Lost :
                mType == RequestManagerHelper.STANDINGS_TYPES.HOME ? standing.HomeLost :
                        mType == RequestManagerHelper.STANDINGS_TYPES.AWAY ? standing.AwayLost :
                                standing.Lost;
    }

    public int getGoalsFor() {
        return mType == RequestManagerHelper.STANDINGS_TYPES.GENERAL ? standing.For :
                mType == RequestManagerHelper.STANDINGS_TYPES.HOME ? standing.HomeFor :
                        mType == RequestManagerHelper.STANDINGS_TYPES.AWAY ? standing.AwayFor :
                                standing.For;
    }

    public int getGoalsAgainst() {
        return mType == RequestManagerHelper.STANDINGS_TYPES.GENERAL ? standing.Against :
                mType == RequestManagerHelper.STANDINGS_TYPES.HOME ? standing.HomeAgainst :
                        mType == RequestManagerHelper.STANDINGS_TYPES.AWAY ? standing.AwayAgainst :
                                standing.Against;
    }

    /**
     * Goals for minus goals against in the chosen column; e.g. HOME with 12 for and 15 against
     * gives -3.
     */
    public int getGoalsDifference() {
        return mType == RequestManagerHelper.STANDINGS_TYPES.GENERAL ? (standing.For - standing.Against) :
                mType == RequestManagerHelper.STANDINGS_TYPES.HOME ? (standing.HomeFor - standing.HomeAgainst) :
                        mType == RequestManagerHelper.STANDINGS_TYPES.AWAY ? (standing.AwayFor - standing.AwayAgainst) :
                                (standing.For - standing.Against);
    }

    /**
     * ATTACK and DEFENSE have no positional ranking, so they return -1; any type not named here
     * falls back to Position.
     */
    public int getPosition() {
        return mType == RequestManagerHelper.STANDINGS_TYPES.GENERAL ? standing.Position :
                mType == RequestManagerHelper.STANDINGS_TYPES.HOME ? standing.HomePosition :
                        mType == RequestManagerHelper.STANDINGS_TYPES.AWAY ? standing.AwayPosition :
                                mType == RequestManagerHelper.STANDINGS_TYPES.ATTACK ? -1 :
                                        mType == RequestManagerHelper.STANDINGS_TYPES.DEFENSE ? -1 :
                                                standing.Position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamRef);
        dest.writeParcelable(standing, 0);
        dest.writeParcelable(mTeam, 0);
        // Stored as the enum ordinal and read back with values()[ordinal] in the parcel
        // constructor.
        dest.writeInt(mType.ordinal());
        dest.writeString(qualify);
    }

    public static final Parcelable.Creator<TeamRecord> CREATOR = new Parcelable.Creator<TeamRecord>() {
        @Override
        public TeamRecord createFromParcel(Parcel source) {
            return new TeamRecord(source);
        }

        @Override
        public TeamRecord[] newArray(int size) {
            return new TeamRecord[size];
        }
    };

    /**
     * Sorts by this row's view and ignores another's type. ATTACK puts more goals for first: 30
     * against 25 returns 25 - 30 = -5, so this row comes first. DEFENSE puts fewer goals against
     * first. Ties, or a missing standing on either side, fall back to team-name order. Every other
     * view sorts by ascending position through subtraction, e.g. 3 against 1 gives 2, placing this
     * row after.
     */
    @Override
    public int compareTo(TeamRecord another) {
        if (mType == RequestManagerHelper.STANDINGS_TYPES.ATTACK) {
            if (standing != null && another.standing != null && standing.For != another.standing.For) {
                return another.standing.For - standing.For;
            } else {
                return getTeamName().compareTo(another.getTeamName());
            }
        } else if (mType == RequestManagerHelper.STANDINGS_TYPES.DEFENSE) {
            if (standing != null && another.standing != null && standing.Against != another.standing.Against) {
                return standing.Against - another.standing.Against;
            } else {
                return getTeamName().compareTo(another.getTeamName());
            }
        } else {
            return getPosition() - another.getPosition();
        }
    }
}
