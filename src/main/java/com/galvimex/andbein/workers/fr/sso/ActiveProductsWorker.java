/*
 * Asks the activeProducts service, with the stored auth token, which product ids the account
 * holds, and puts them in the bundle as a string list under RESULT.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.helpers.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActiveProductsWorker extends BaseAlphaNetworksPostWorker {

	/** Constants used to call the service */
	public static final String ACTIVEPRODUCTS = "activeProducts";
	public static final String AUTH_TOKEN = "authToken";
	public static final String PRODUCT_IDS = "productIds";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public ActiveProductsWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject object, Bundle bundle) {
		// A missing result object or a missing productIds array yields an empty list rather than
		// no entry, so this method always sets RESULT to a list. For example,
		// {"productIds":["a","b"]} gives [a, b].
		JSONArray array = object != null ? object.optJSONArray(PRODUCT_IDS) : null;
		ArrayList<String> productIds = new ArrayList<String>();
		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				productIds.add(array.optString(i));
			}
		}
		bundle.putStringArrayList(RESULT, productIds);

		return bundle;
	}

	@Override
	public String getServiceName(Bundle bundle) {
		return ACTIVEPRODUCTS;
	}

	@Override
	public List<NameValuePair> getParams(Bundle bundle) {
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair(AUTH_TOKEN, PrefsHelper.getAuthToken(mContext)));
		return postParameters;
	}
}
