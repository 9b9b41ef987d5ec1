/*
 * Requests a page of content items filtered by a category taxonomy id taken from the init
 * settings. Each element of the "hydra:member" array becomes an Article, and the list is returned
 * under "result".
 */
package com.galvimex.andbein.workers.fr;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.workers.BaseRefererWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetArticlesWorker extends BaseRefererWorker {
	
	public static final String URL = "%s/contents?site=4&siteView=2&type=1&status=5&channels=2&itemsPerPage=%d&page=%d&order[publishedAt]=desc&category[id][]=%s&category[children]=1";
	private static final String ARTICLES = "hydra:member";

	public GetArticlesWorker(final Context context) {
        super(context);
    }
	
	@Override
	public Bundle parseJson(JSONObject jsonObject, Bundle bundle) {
		
		ArrayList<Article> listArticles = new ArrayList<Article>(); 
		
		JSONArray articles = jsonObject.optJSONArray(ARTICLES);
		// When the array is absent, an empty list is still stored, so "result" is always present.
		if (articles != null){
			
			for (int indexarticles = 0; indexarticles < articles.length(); indexarticles++) {
				// optJSONObject yields null for an element that is not an object, and that null is
				// passed on to Article.
				listArticles.add(new Article(mContext, articles.optJSONObject(indexarticles)));
			}
		}
		
		bundle.putParcelableArrayList("result", listArticles);
		
		return bundle;
	}
	
	@Override
	public String getUrl(Bundle params) {
		
		Settings init = NetcoApplication.getInit(mContext);
		// limit defaults to 5 and page to 1 when absent, so empty params give
		// itemsPerPage=5&page=1. The settings object from NetcoApplication.getInit supplies both
		// the base URL and the category id.
		String url = String.format(Locale.US, URL, init.smile_url, params.getInt("limit", 5), params.getInt("page", 1), init.getHandBallTaxonomy());

		Log.d("tttzzz", "url : " + url);
		
		return url;
	}
	
	/**
	 * Each call returns a new formatter, so callers never share one SimpleDateFormat, which is not
	 * thread-safe.
	 */
	public static SimpleDateFormat getSmileDateFormat(){
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
    }

}
