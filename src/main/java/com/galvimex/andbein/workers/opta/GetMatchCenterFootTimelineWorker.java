/*
 * Requests the F13 commentary feed for one game in a chosen language and stores a Commentary
 * object under "result". The URL combines the init base address, the long "ID" and a language
 * code.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.Locale;

import org.json.JSONObject;

public class GetMatchCenterFootTimelineWorker extends BaseJsonObjectWorker {

    public static final String URL = "%s/?game_id=%s&feed_type=F13&json&language=%s&user=YOUR_USER&psw=YOUR_PASSWORD";

    public static final String COMMENTARY = "Commentary";

    public static final String EN = "en";


    public GetMatchCenterFootTimelineWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bundle) {
        try {
            // A missing or non-object "Commentary" entry gives null, so nothing is stored and the
            // bundle returns unchanged.
            JSONObject object = json.optJSONObject(COMMENTARY);

            if (object != null) {
                bundle.putParcelable("result", new Commentary(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        long id = bundle.getLong("ID");
        Settings settings = NetcoApplication.getInit(mContext);
        // When ActivityHelper.isArabic is true the feed is asked for "en". Otherwise the
        // localeIdentifier string resource is used. The language fills the third slot, after
        // base_url and the game id.
        return String.format(Locale.US, URL, settings.base_url, id,
                ActivityHelper.isArabic(mContext) ? EN : mContext.getString(R.string.localeIdentifier));
    }
}
