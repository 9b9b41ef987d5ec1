/*
 * Requests the F7 feed for one soccer game and stores the MatchData found under SoccerFeed, then
 * SoccerDocument, then MatchData as "result". The URL is built from the init base address and the
 * long "ID".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.f1.MatchData;

import java.util.Locale;

import org.json.JSONObject;

public class GetMatchDetailsSoccerWorker extends BaseJsonObjectWorker {

    public static final String URL = "%s/?game_id=%s&feed_type=F7&json&user=YOUR_USER&psw=YOUR_PASSWORD";

    public static final String SOCCER_FEED = "SoccerFeed";

    public static final String SOCCER_DOCUMENT = "SoccerDocument";

    public static final String MATCH_DATA = "MatchData";

    public static final String ATTRIBUTES = "@attributes";

    public static final String PERIOD = "Period";

    public static final String STAT = "Stat";

    public static final String TYPE = "Type";

    public static final String VALUE = "@value";

    public GetMatchDetailsSoccerWorker(Context mContext) {
        super(mContext);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bundle) {
        try {
            // Each step uses optJSONObject, so an absent SoccerFeed yields null and skips parsing.
            JSONObject object = json.optJSONObject(SOCCER_FEED);
            if (object != null) {
                object = object.optJSONObject(SOCCER_DOCUMENT);
                // If SoccerDocument is absent, object is null here and this lookup throws. The
                // catch then returns the bundle without "result", the same outcome as a missing
                // MatchData.
                object = object.optJSONObject(MATCH_DATA);

                if (object != null) {
                    bundle.putParcelable("result", new MatchData(object));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        // A missing "ID" reads as 0. The id fills the game_id slot after base_url.
        long id = bundle.getLong("ID");
        Settings settings = NetcoApplication.getInit(mContext);
        return String.format(Locale.US, URL, settings.base_url, id);
    }

}
