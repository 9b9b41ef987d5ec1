/*
 * Fetches one Smile content item by id and parses the JSON reply into an Article stored under
 * "RESULT".
 */
package com.galvimex.andbein.workers.smile;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.smile.Article;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSmileHighlightInfoWorker extends BaseSmileGetWorker {

    public static final String PATH_CONTENTS = "contents/%s?site=%s";

    public GetSmileHighlightInfoWorker(Context context) {
        super(context);
    }

    @Override
    protected String getPath(Bundle bundle) {
        // With "ID" set to "123" the path is "contents/123?site=4", which is appended to the base
        // URL.
        String contentId = bundle.getString("ID");
        String out = String.format(Locale.ENGLISH, PATH_CONTENTS, contentId, 4);
        return out;
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        // On malformed JSON the stack trace is printed and the bundle comes back without "RESULT",
        // which the list aggregator skips.
        try {
            JSONObject object = new JSONObject(json);
            bundle.putParcelable("RESULT", new Article(mContext, object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }
}
