/*
 * Fetches the channel list for one product from listChannels in French. Each entry of the channels
 * array becomes a Channel, and the list is put under RESULT.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.ssofr.Channel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ListChannelsWorker extends BaseAlphaNetworksPostWorker {

	/** Constants used to call the service */
	public static final String LISTCHANNELS = "listChannels";
	public static final String CHANNELS = "channels";
	public static final String PRODUCT_ID = "productId";
	public static final String LANGUAGE_ID = "languageId";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public ListChannelsWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject object, Bundle bundle) {
		ArrayList<Channel> channels = new ArrayList<Channel>();
		JSONArray array = object != null ? object.optJSONArray(CHANNELS) : null;
		// A missing result, a missing array or an empty array all produce an empty list, so RESULT
		// is always set.
		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				Channel channel = new Channel(array.optJSONObject(i));
				channels.add(channel);
			}
		}
		bundle.putParcelableArrayList(RESULT, channels);
		return bundle;
	}

	@Override
	public String getServiceName(Bundle bundle) {
		return LISTCHANNELS;
	}

	@Override
	public List<NameValuePair> getParams(Bundle bundle) {
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		// The caller supplies the product under the bundle key "PRODUCT_ID", while the service
		// receives it as "productId". The language is fixed to "fr", and no auth token parameter
		// is posted.
		String productId = bundle.getString("PRODUCT_ID");
		postParameters.add(new BasicNameValuePair(LANGUAGE_ID, "fr"));
		postParameters.add(new BasicNameValuePair(PRODUCT_ID, productId));
		return postParameters;
	}
}
