/*
 * Requests one page of published contents from the Smile API, filtered by the handball taxonomy
 * and ordered newest first, and turns each hydra:member entry into an Article. getUrl reads the
 * base address and the taxonomy from the application settings and the paging values from the
 * Bundle. parseJson stores the articles under "result".
 */
package com.galvimex.andbein.workers.fr;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.workers.BaseRefererWorker;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetVideosWorker extends BaseRefererWorker {
    private static final String ARTICLES = "hydra:member";

    public static final String URL = "%s/contents?site=4&channels=2&status=5&type=3&itemsPerPage=%d&page=%d&category[id][]=%s&category[children]=1&order[publishedAt]=desc";

    public GetVideosWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final JSONObject json, final Bundle parameters) {
        final ArrayList<Article> articles = new ArrayList<>();

        final JSONArray articlesArray = json.optJSONArray(ARTICLES);
        if (articlesArray != null) {
            // Articles keep the order of the reply. A missing array still writes "result", as an
            // empty list.
            for (int indexarticles = 0; indexarticles < articlesArray.length(); indexarticles++) {
                final Article article = new Article(mContext, articlesArray.optJSONObject(indexarticles));
                articles.add(article);
            }
        }

        parameters.putParcelableArrayList("result", articles);

        return parameters;
    }

    @Override
    public String getUrl(final Bundle params) {
        final Settings settings = NetcoApplication.getInit(mContext);
        // Defaults apply when the Bundle lacks the keys: with neither "limit" nor "page" set, the
        // query gets itemsPerPage=5&page=1. Locale.US keeps the numbers in ASCII digits.
        return String.format(Locale.US, URL, settings.smile_url, params.getInt("limit", 5),
                params.getInt("page", 1), settings.getHandBallTaxonomy());
    }

}
