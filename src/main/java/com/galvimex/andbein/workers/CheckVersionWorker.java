/*
 * Fetches a version configuration as JSON, wraps its "feeds" object in a Versions value and
 * returns it in the bundle under "result".
 */
package com.galvimex.andbein.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.bo.Versions;

import java.util.Locale;

import org.json.JSONObject;

public class CheckVersionWorker extends BaseJsonObjectWorker {
	
	public static final String FEEDS = "feeds";
	public static final String URL = "http://www.thefanclub.com/Applications/Config/%s/%s.ijson";

	public CheckVersionWorker(final Context context) {
        super(context);
    }

	@Override
	public Bundle parseJson(JSONObject jsonObject, Bundle bundle) {
		// optJSONObject returns null instead of throwing when "feeds" is absent or not an object,
		// so Versions receives null in that case.
		Versions result = new Versions(jsonObject.optJSONObject(FEEDS));

		bundle.putParcelable("result", result);

		return bundle;
	}
	
	@Override
	public String getUrl(Bundle params) {
		// The path takes the app package name and then the device language code; for example,
		// package a.b with language "fr" ends in /Config/a.b/fr.ijson.
		return String.format(URL, mContext.getPackageName(), Locale.getDefault().getLanguage());
	}

}
