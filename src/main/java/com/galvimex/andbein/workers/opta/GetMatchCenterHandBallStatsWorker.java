/*
 * Fetches the detail and statistics of one handball match and stores a MatchDetail under "result".
 * The match id comes from the long "ID" and fills the single slot in URL.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats.MatchDetail;

import java.util.Locale;

import org.json.JSONObject;

public class GetMatchCenterHandBallStatsWorker extends BaseJsonObjectWorker {

    public static final String URL = "http://203.0.113.10:6668/HB2015/GetMatchDetails?MatchID=%s&IncludeStats=true";

    public static final String SOCCER_FEED = "SoccerFeed";


    public GetMatchCenterHandBallStatsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bundle) {
        try {
            // MatchDetail is built from the whole response object. If its constructor throws, the
            // catch leaves the bundle without "result".
            MatchDetail details = new MatchDetail(json);

            if (details != null) {
                bundle.putParcelable("result", details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        // A missing "ID" reads as 0, giving MatchID=0.
        long id = bundle.getLong("ID");
        return String.format(Locale.US, URL, id);
    }
}
