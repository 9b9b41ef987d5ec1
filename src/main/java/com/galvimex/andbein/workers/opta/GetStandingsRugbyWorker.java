/*
 * Requests the RU2 rugby standings for a league and reshapes the JSON "table" object into either a
 * flat team list or a list of groups. getUrl maps the ribbon "ID" in params to a league, then to
 * that league's provider id and standing season, and places them after the base URL from the
 * settings.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.ru2.Table;
import com.galvimex.andbein.helpers.ActivityHelper;

import java.util.Locale;

import org.json.JSONObject;

public class GetStandingsRugbyWorker extends BaseJsonObjectWorker {

    public final static String URL = "%s/competition.php?competition=%s&season_id=%s&feed_type=RU2&json&user=sample_user&psw=YOUR_PASSWORD";
    public final static String TABLE = "table";

    public GetStandingsRugbyWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject data, Bundle params) {
        // optJSONObject yields null when "table" is missing, and that null is handed to the Table
        // constructor as is.
        Table result = new Table(data.optJSONObject(TABLE));
        // With exactly one group the caller receives that group's teams directly; with zero or
        // several groups it receives the group list, so the element type under "result" depends on
        // the group count.
        if (result.comp.groups.size() == 1) {
            params.putParcelableArrayList("result", result.comp.groups.get(0).team);
        } else {
            params.putParcelableArrayList("result", result.comp.groups);
        }
        return params;
    }

    @Override
    public String getUrl(Bundle params) {
        int competitionId = params.getInt("ID");
        AppSettings.LEAGUES league = ActivityHelper.getLeagueFromRibbonId(competitionId);
        // The ribbon id is replaced with the league's provider id before formatting, so the URL
        // never carries the ribbon id.
        competitionId = league.getOptaId(mContext);
        Settings init = NetcoApplication.getInit(mContext);
        return String.format(Locale.US, URL, init.base_url, competitionId, league.getStandingSeason(mContext));
    }
}
