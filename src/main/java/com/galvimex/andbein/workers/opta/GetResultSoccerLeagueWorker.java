/*
 * Requests the f26 results feed for the competition season linked to a ribbon id and stores a
 * ContentBody under "result". getUrl maps the int "ID" to an AppSettings.LEAGUES entry to get the
 * season and competition ids. parseJson descends through feed, then "content.item", then
 * "content.body".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.f26.ContentBody;

import java.util.Locale;

import org.json.JSONObject;

public class GetResultSoccerLeagueWorker extends BaseJsonObjectWorker {

    public static final String URL = "%s/competition.php?season_id=%s&competition=%s&feed_type=f26&json&user=YOUR_USER&psw=YOUR_PASSWORD";

    public static final String FEED = "feed";

    /**
     * The dot is part of the key name. optJSONObject looks it up as one literal key, not as a
     * path.
     */
    public static final String CONTENT_ITEM = "content.item";

    public static final String CONTENT_BODY = "content.body";

    public static final String RESULTS = "results";


    public GetResultSoccerLeagueWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bundle) {
        try {
            // Each level uses optJSONObject, so a missing level skips the rest and the bundle
            // returns unchanged.
            JSONObject feed = json.optJSONObject(FEED);

            if (feed != null) {
                JSONObject items = feed.optJSONObject(CONTENT_ITEM);
                if (items != null) {
                    JSONObject body = items.optJSONObject(CONTENT_BODY);
                    if (body != null) {
                        bundle.putParcelable("result", new ContentBody(body));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        int ribbonId = bundle.getInt("ID");
        AppSettings.LEAGUES league = null;
        // This is a linear scan of every league, and the first one whose ribbon id equals ribbonId
        // wins. A missing "ID" reads as 0 and only matches a league with ribbon id 0.
        for (AppSettings.LEAGUES pLeague: AppSettings.LEAGUES.values()) {
            if (ribbonId == pLeague.getRibbonId()) {
                league = pLeague;
                break;
            }
        }
        // With no matching league, both slots stay empty, giving season_id= and competition= with
        // no values.
        String scheduleSeason = "";
        String competitionId = "";
        if (league != null) {
            scheduleSeason = String.valueOf(league.getScheduleSeason(mContext));
            competitionId = String.valueOf(league.getOptaId(mContext));
        }
        Settings settings = NetcoApplication.getInit(mContext);
        return String.format(Locale.US, URL, settings.base_url, scheduleSeason, competitionId);
    }
}
