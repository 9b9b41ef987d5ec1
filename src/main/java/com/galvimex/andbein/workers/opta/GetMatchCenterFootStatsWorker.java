/*
 * Requests the F9 statistics feed for one game and stores a SoccerFeed object under "result". The
 * base address comes from the app's init Settings, and the game id comes from the long "ID".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;

import java.util.Locale;

import org.json.JSONObject;

public class GetMatchCenterFootStatsWorker extends BaseJsonObjectWorker {

    public static final String URL = "%s/?game_id=%s&feed_type=F9&json&user=YOUR_USER&psw=YOUR_PASSWORD";

    public static final String SOCCER_FEED = "SoccerFeed";


    public GetMatchCenterFootStatsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bundle) {
        try {
            JSONObject object = json.optJSONObject(SOCCER_FEED);

            if (object != null) {
                // SoccerFeed receives the context as well as the object, unlike the other feed
                // objects here. An exception in its constructor is caught, leaving no "result".
                bundle.putParcelable("result", new SoccerFeed(mContext, object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        // A missing "ID" reads as 0. base_url fills the first slot, followed by the game id.
        long id = bundle.getLong("ID");
        Settings settings = NetcoApplication.getInit(mContext);
        return String.format(Locale.US, URL, settings.base_url, id);
    }
}
