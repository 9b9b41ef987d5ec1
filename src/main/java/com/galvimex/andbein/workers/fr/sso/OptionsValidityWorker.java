/*
 * Checks through optionsValidity whether any option returned for a product has status id 10 or 40.
 * The product id comes from the caller's bundle under "PRODUCT_ID", and the answer is a boolean
 * under RESULT.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.ssofr.Option;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class OptionsValidityWorker extends BaseAlphaNetworksPostWorker {

	/** Constants used to call the service */
	public static final String METHOD = "optionsValidity";
	public static final String PRODUCTID = "productId";
	public static final String OPTIONS = "options";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public OptionsValidityWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject object, Bundle bundle) {
		// RESULT becomes true as soon as one option has statusId 10 or 40, and false for an empty
		// or missing array; with no result object it is not set at all. For example, status ids
		// [30, 40, 10] stop at the second entry with true.
		boolean result = false;
		if (object != null) {
			JSONArray array = object.optJSONArray(OPTIONS);

			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					Option option = new Option(array.optJSONObject(i));
					if (option.statusId == 10
							|| option.statusId == 40) {
						result = true;
						break;
					}
				}
			}

			bundle.putBoolean(RESULT, result);
		}
		return bundle;
	}

	@Override
	public String getServiceName(Bundle bundle) {
		return METHOD;
	}

	@Override
	public List<NameValuePair> getParams(Bundle bundle) {
		String productId = bundle.getString("PRODUCT_ID");
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair(PRODUCTID, productId));
		return postParameters;
	}
}
