package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract implementation of Worker class that parses the API response as a JSON object
 *
 */
@SuppressWarnings("unused")
public abstract class BaseJsonObjectWorker extends BaseWorker {

	public static final String TAG = "BaseJsonObjectWorker";

	/**
	 * Default constructor
	 *
	 * @param context The {@link Context}
	 */
	public BaseJsonObjectWorker(final Context context) {
		super(context);
	}
	
	@Override
	public abstract String getUrl(Bundle params);
	
	/**
	 * Receives the parsed object and the bundle that already holds the response code; returning
	 * null makes the whole request yield null.
	 */
	public abstract Bundle parseJson(JSONObject json, Bundle params);
	
	@Override
	public Bundle parseJson(final String Json, Bundle params) {
        // A body that is not a JSON object yields null, which start() then returns as its own
        // result.
        try {
            return parseJson(new JSONObject(Json), params);
        } catch (JSONException e) {
            return null;
        }
	}

}
