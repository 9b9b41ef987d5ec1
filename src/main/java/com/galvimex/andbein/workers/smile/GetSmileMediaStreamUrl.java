/*
 * Asks the Smile API for a media item's stream source and parses the JSON reply into a VideoStream
 * stored under "result".
 */
package com.galvimex.andbein.workers.smile;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.smile.VideoStream;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSmileMediaStreamUrl extends BaseSmileGetWorker {

    public static final String PATH = "media/%s/stream-source-url";

    public GetSmileMediaStreamUrl(Context context) {
        super(context);
    }

    @Override
    protected String getPath(Bundle bundle) {
        // With "ID" set to "55" the path becomes "media/55/stream-source-url".
        String compId = bundle.getString("ID");
        String path = String.format(Locale.ENGLISH, PATH, compId);
        return path;
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        // On a JSONException the stack trace is printed and "result" is left unset, so callers
        // that read it get null.
        try {
            JSONObject object = new JSONObject(json);
            VideoStream result = new VideoStream(object);
            bundle.putParcelable("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bundle;
    }
}
