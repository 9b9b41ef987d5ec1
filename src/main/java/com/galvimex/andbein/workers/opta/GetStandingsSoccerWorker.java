/*
 * Requests the F3 soccer standings for a league and turns the JSON "SoccerFeed" into sorted team
 * records in the bundle. getUrl resolves the ribbon "ID" to a league, its provider competition id
 * and its standing season. parseJson reads the standings type from params and links each record to
 * the document's team list and qualification data for that type. It then sorts each table by
 * TeamRecord's natural order.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.f3.Round;
import com.galvimex.andbein.bo.opta.f3.SoccerFeed;
import com.galvimex.andbein.bo.opta.f3.Team;
import com.galvimex.andbein.bo.opta.f3.TeamRecord;
import com.galvimex.andbein.bo.opta.f3.TeamStandings;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONObject;

public class GetStandingsSoccerWorker extends BaseJsonObjectWorker {

    public final static String URL = "%s/competition.php?competition=%s&season_id=%s&feed_type=F3&json&user=sample_user&psw=YOUR_PASSWORD";

    public final static String SOCCER_FEED = "SoccerFeed";

    public GetStandingsSoccerWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject data, Bundle params) {
        // The stored int is used as an index into STANDINGS_TYPES.values(). An absent key gives 0,
        // which selects the first constant, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        RequestManagerHelper.STANDINGS_TYPES standingType = RequestManagerHelper.STANDINGS_TYPES.values()[params.getInt("STANDINGS_TYPE")];
        SoccerFeed soccerFeed = new SoccerFeed(mContext, data.optJSONObject(SOCCER_FEED));
        // One shared team list serves every table, so records from any round resolve against the
        // same teams.
        ArrayList<Team> teamList = soccerFeed.soccerDocument.team;
        // A single standings table goes under "result", sorted; multiple tables go under one key
        // per round id plus a "rounds" list, and those per-round lists are sorted as well.
        if (soccerFeed.soccerDocument.competition.teamStandings.size() == 1) {
            ArrayList<TeamRecord> recordList = soccerFeed.soccerDocument.competition.teamStandings.get(0).teamRecord;
            for (TeamRecord record : recordList) {
                // Linking happens before Collections.sort, so the sort runs on records that
                // already carry their team and type data.
                record.setTeamAndType(teamList, standingType, soccerFeed.soccerDocument.qualification);
            }
            // Collections.sort reorders the feed's own record list in place rather than a copy.
            Collections.sort(recordList);
            params.putParcelableArrayList("result", recordList);
        } else {
            ArrayList<Round> rounds = new ArrayList<>();
            for (TeamStandings stand : soccerFeed.soccerDocument.competition.teamStandings) {
                // Rounds are collected in the order the standings appear in the feed, and that
                // order is kept in the "rounds" list.
                rounds.add(stand.round);
                ArrayList<TeamRecord> recordList = stand.teamRecord;
                for (TeamRecord record : recordList) {
                    record.setTeamAndType(teamList, standingType, soccerFeed.soccerDocument.qualification);
                }
                Collections.sort(recordList);
                // Each round id becomes a bundle key. Two tables with the same round id therefore
                // leave only the later table's records under that key, while "rounds" still lists
                // both rounds.
                params.putParcelableArrayList(stand.round.id, recordList);
            }
            params.putParcelableArrayList("rounds", rounds);
        }
        return params;
    }

    @Override
    public String getUrl(Bundle params) {
        int competitionId = params.getInt("ID");
        AppSettings.LEAGUES league = ActivityHelper.getLeagueFromRibbonId(competitionId);
        // The ribbon id is swapped for the league's provider id, which is the value the URL needs.
        competitionId = league.getOptaId(mContext);
        Settings init = NetcoApplication.getInit(mContext);
        return String.format(Locale.US, URL, init.base_url, competitionId, league.getStandingSeason(mContext));
    }
}
