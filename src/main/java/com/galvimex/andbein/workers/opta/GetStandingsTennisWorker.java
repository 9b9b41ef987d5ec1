/*
 * Fetches the TAB15 tennis ranking for men or women and returns it as a list of Ranking objects
 * under "result". getUrl picks competition 1 or 2 from the "isMen" flag and takes the season from
 * the all-tennis league settings. parseJson reads the ranking array nested two objects deep.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.tab15.Ranking;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetStandingsTennisWorker extends BaseJsonObjectWorker {

    /**
     * In this URL season_id comes before competition, which is why getUrl passes the season
     * argument ahead of the competition number.
     */
    public final static String URL = "%s/competition.php?season_id=%s&competition=%s&feed_type=TAB15&json&user=sample_user&psw=YOUR_PASSWORD";
    public final static String ABELSONINFO_FEED = "abelsoninfo_feed";
    public final static String RANKINGS = "rankings";
    public final static String RANKING = "ranking";

    public GetStandingsTennisWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject data, Bundle params) {
        ArrayList<Ranking> rankings = new ArrayList<>();
        // Only the ranking array may be absent. A missing feed or rankings object makes this
        // chained call throw NullPointerException, which this method does not catch.
        JSONObject rankingsJson = data.optJSONObject(ABELSONINFO_FEED).
                optJSONObject(RANKINGS);
        JSONArray rankingArray = rankingsJson.optJSONArray(RANKING);
        // A missing array leaves the list empty, so "result" is always set, possibly to an empty
        // list.
        if(rankingArray != null) {
            for (int i = 0; i < rankingArray.length(); i++) {
                // optJSONObject(i) yields null for an element that is not an object, and that null
                // is passed to the Ranking constructor as is.
                rankings.add(new Ranking(rankingArray.optJSONObject(i)));
            }
        }
        params.putParcelableArrayList("result", rankings);
        return params;
    }

    @Override
    public String getUrl(Bundle params) {
        // The flag defaults to true, so a bundle without "isMen" requests the men's ranking.
        boolean isMen = params.getBoolean("isMen", true);
        Settings init = NetcoApplication.getInit(mContext);
        // competition 1 is the men's ranking, 2 the women's
        return String.format(Locale.US, URL, init.base_url,
                AppSettings.LEAGUES.ALL_TENNIS.getStandingSeason(mContext), isMen ? 1 : 2);
    }
}
