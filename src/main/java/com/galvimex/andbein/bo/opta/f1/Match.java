/*
 * Models one fixture for display: scores, penalty counts, teams, stadium, a start timestamp with a
 * preformatted hour string, and a state derived from a feed period or a rugby status. The two
 * JSON-free constructors differ in the team type they accept and in which state mapper they call,
 * setPeriod or setPeriodRugby. One static SimpleDateFormat is shared by every instance. A Parcel
 * round trip stores the state by enum ordinal, and compareTo orders matches by timestamp.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.andbein.master.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Match implements Parcelable, Comparable<Match> {
    /**
     * Each constant pairs a feed period label with a rugby status label. The mappers scan the
     * constants in declaration order and parcels store the ordinal, so reordering them changes
     * both matching and the meaning of parcels already written.
     */
    public static enum MATCH_STATES {
        PREMATCH("PreMatch", ""),
        FULLTIME("FullTime", "Result"),
        POSTPONED("Postponed", "Postponed"),
        LIVE("", "LIVE?"),
        ABANDONED("Abandoned", "Abandoned");

        MATCH_STATES(String period, String statusRugby) {
            this.period = period;
            this.statusRugby = statusRugby;
        }

        public String period;
        public String statusRugby;
    }

    public int penaltiesAway;
    public int penaltiesHome;
    public int scoreAway;
    public int scoreHome;
    public MATCH_STATES state;
    public final Team teamAway;
    public final Team teamHome;
    public final String stadium;
    public String timeString;
    public long timestamp;
    public int matchTime;
    public long matchId;

    public Match(final Context ctxt, int penaltiesAway, int penaltiesHome, int scoreAway, int scoreHome, Team teamAway,
                 Team teamHome, String stadium, String period, long date, long matchId, int matchTime) {
        state = MATCH_STATES.PREMATCH;
        this.penaltiesAway = penaltiesAway;
        this.penaltiesHome = penaltiesHome;
        this.scoreAway = scoreAway;
        this.scoreHome = scoreHome;
        this.teamAway = teamAway;
        this.teamHome = teamHome;
        this.stadium = stadium;
        this.timestamp = date;
        this.matchTime = matchTime;
        // Built once from the first context's hour pattern and language resource, then reused by
        // every later Match even if a different context is passed.
        if (mFormatHour == null) {
            mFormatHour = new SimpleDateFormat(ctxt.getString(R.string.results_hour_format), new Locale(ctxt
                    .getString(R.string.locale_lang)));
        }
        timeString = mFormatHour.format(date);
        this.matchId = matchId;
        setPeriod(period);
    }

    public Match(final Context ctxt, int penaltiesAway, int penaltiesHome, int scoreAway, int scoreHome,
                 com.galvimex.andbein.bo.opta.ru1.Team teamAway, com.galvimex.andbein.bo.opta.ru1.Team teamHome,
                 String stadium, String period, long date, long matchId, int matchTime) {
        state = MATCH_STATES.PREMATCH;
        this.penaltiesAway = penaltiesAway;
        this.penaltiesHome = penaltiesHome;
        this.scoreAway = scoreAway;
        this.scoreHome = scoreHome;
        // Converts each rugby team into this package's Team from its name and its id turned into a
        // string, so teamAway and teamHome have one type whatever the source.
        this.teamAway = new Team(teamAway.name, String.valueOf(teamAway.id));
        this.teamHome = new Team(teamHome.name, String.valueOf(teamHome.id));
        this.stadium = stadium;
        this.timestamp = date;
        this.matchTime = matchTime;
        if (mFormatHour == null) {
            mFormatHour = new SimpleDateFormat(ctxt.getString(R.string.results_hour_format), new Locale(ctxt
                    .getString(R.string.locale_lang)));
        }
        timeString = mFormatHour.format(date);
        this.matchId = matchId;
        setPeriodRugby(period);
    }

    /**
     * Must read in the exact order writeToParcel writes, including penaltiesHome before
     * penaltiesAway; the state comes back from the stored ordinal.
     */
    public Match(final Parcel in) {
        stadium = in.readString();
        teamAway = in.readParcelable(Team.class.getClassLoader());
        teamHome = in.readParcelable(Team.class.getClassLoader());
        scoreAway = in.readInt();
        scoreHome = in.readInt();
        penaltiesHome = in.readInt();
        penaltiesAway = in.readInt();
        state = MATCH_STATES.values()[in.readInt()];
        timeString = in.readString();
        timestamp = in.readLong();
        matchId = in.readLong();
        matchTime = in.readInt();
    }

    /**
     * Compares the period case-insensitively with each constant. For example, "fulltime" gives
     * FULLTIME, while an unknown, empty or null period ends in LIVE.
     */
    public void setPeriod(String period) {
        for (int i = 0; i < MATCH_STATES.values().length; i++) {
            MATCH_STATES e = MATCH_STATES.values()[i];
            if (e.period.equalsIgnoreCase(period)) {
                state = e;
                return;
            }
        }
        state = MATCH_STATES.LIVE;
    }

    /**
     * Runs the same scan on the rugby status: "Result" gives FULLTIME and "LIVE?" gives LIVE. An
     * empty status matches PREMATCH's empty label, and anything unmatched also ends in PREMATCH.
     */
    public void setPeriodRugby(String status) {
        for (int i = 0; i < MATCH_STATES.values().length; i++) {
            MATCH_STATES e = MATCH_STATES.values()[i];
            if (e.statusRugby.equalsIgnoreCase(status)) {
                state = e;
                return;
            }
        }
        state = MATCH_STATES.PREMATCH;
    }

    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stadium);
        dest.writeParcelable(teamAway, 0);
        dest.writeParcelable(teamHome, 0);
        dest.writeInt(scoreAway);
        dest.writeInt(scoreHome);
        dest.writeInt(penaltiesHome);
        dest.writeInt(penaltiesAway);
        dest.writeInt(state.ordinal());
        dest.writeString(timeString);
        dest.writeLong(timestamp);
        dest.writeLong(matchId);
        dest.writeInt(matchTime);
    }

    private static SimpleDateFormat mFormatHour;

    @Override
    public int compareTo(Match another) {
        // Returns only the sign of the difference, so the long gap is never cast to int;
        // timestamps 1000 and 2500 give -1.
        long diff = timestamp - another.timestamp;
        if (diff == 0) {
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

}
