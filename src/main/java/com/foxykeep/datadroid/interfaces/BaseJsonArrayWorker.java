/*
 * Adapts BaseWorker's string parsing step for replies that are JSON arrays. The reply text becomes
 * a JSONArray and is handed to the abstract array overload that subclasses implement.
 */
package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("unused")
public abstract class BaseJsonArrayWorker extends BaseWorker {

	public static final String TAG = "BaseJsonArrayWorker";

	/**
	 * Default constructor
	 * @param context The {@link Context}
	 */
	public BaseJsonArrayWorker(final Context context) {
		super(context);
	}
	
	@Override
	public abstract String getUrl(Bundle params);
	
	public abstract Bundle parseJson(JSONArray json, Bundle params);
	
	@Override
	public Bundle parseJson(final String jsonString, Bundle params) {
        try {
            Bundle extras = parseJson(new JSONArray(jsonString), params);
            return extras;
        } catch (JSONException e) {
            // Malformed text or a reply that is not an array gives null, which BaseWorker.start
            // treats as a failed run.
            return null;
        }
	}

}
