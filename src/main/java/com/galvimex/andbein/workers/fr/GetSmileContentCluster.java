/*
 * Fetches content clusters for the handball taxonomy from the Smile API and returns the "context"
 * strings of the first cluster in the reply. getPath builds the query from the application
 * settings. parseJson reads the hydra:member array and stores the collected strings under
 * "RESULT".
 */
package com.galvimex.andbein.workers.fr;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.workers.smile.BaseSmileGetWorker;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSmileContentCluster extends BaseSmileGetWorker {

    /**
     * parseJson appends to this instance list and never clears it, so a second call on the same
     * worker keeps the entries from the first call as well.
     */
    public final ArrayList<String> contexts = new ArrayList<>();

    public static final String HYDRA_MEMBER = "hydra:member";

    public static final String CONTEXT = "context";

    public static final String PATH_CONTENT_CLUSTER_WITH_CATEGORY = "contentclusters?site=4&type=2&status=1&taxonomy=%s&category[children]=1&order[publishedAt]=desc";

    public GetSmileContentCluster(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String response, Bundle old) {
        try {
            JSONObject json = new JSONObject(response);
            JSONArray articlesArray = json.optJSONArray(HYDRA_MEMBER);
            if (articlesArray != null) {
                // Only the first member is read. An empty member array leaves the list empty, and
                // "RESULT" is written only when hydra:member exists in the reply.
                JSONObject firstMember = articlesArray.optJSONObject(0);
                JSONArray contextArray = firstMember != null ? firstMember.optJSONArray(CONTEXT) : null;
                if (contextArray != null) {
                    for (int i = 0; i < contextArray.length(); i++) {
                        final String context = contextArray.optString(i);
                        if (context != null) {
                            contexts.add(context);
                        }
                    }
                }
                old.putStringArrayList("RESULT", contexts);
            }
        } catch (JSONException e) {
            Log.e(GetSmileContentCluster.class.getSimpleName(), "Error parse json", e);
        }
        return old;
    }

    @Override
    protected String getPath(final Bundle parameters) {
        final Settings setting = NetcoApplication.getInit(mContext);
        // The taxonomy id from the settings fills the single %s. Locale.ENGLISH keeps the
        // formatting the same whatever the device locale is.
        return String.format(Locale.ENGLISH, PATH_CONTENT_CLUSTER_WITH_CATEGORY, setting.getHandBallTaxonomy());
    }
}
