package com.galvimex.andbein.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonArrayWorker;
import com.galvimex.andbein.bo.Channel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the channel list, a JSON array of channel objects, and returns it under "result" as a
 * list of Channel, possibly empty.
 */
public class GetChannelsWorker extends BaseJsonArrayWorker {

    /** The tree gives no address for this feed; it is kept next to the init file. */
    public static final String URL = "https://storage.googleapis.com/static-production.galvimex.com/bein_content/channels/handball/android.json";

    public GetChannelsWorker(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONArray array, Bundle bundle) {
        // An empty array gives an empty list under "result", not a missing entry.
        ArrayList<Channel> channels = new ArrayList<Channel>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // Entries that are not objects are skipped, since Channel reads from the object.
            if (object != null) {
                channels.add(new Channel(object));
            }
        }
        // Always set, so readers of "result" get a list even when no entry parsed.
        bundle.putParcelableArrayList("result", channels);
        return bundle;
    }

    @Override
    public String getUrl(Bundle params) {
        // The same address whatever the params.
        return URL;
    }

}
