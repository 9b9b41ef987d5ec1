/*
 * Requests stream details for one channel from channelStream. It posts the stored auth token and
 * the channel id, taken from the caller's bundle under "channelId", and puts the resulting
 * ChannelStream under RESULT.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.ssofr.ChannelStream;
import com.galvimex.andbein.helpers.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ChannelStreamWorker extends BaseAlphaNetworksPostWorker {

	/** Constants used to call the service */
	public static final String CHANNELSTREAM = "channelStream";
	public static final String AUTH_TOKEN = "authToken";
	public static final String ID_CHANNEL = "idChannel";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public ChannelStreamWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject object, Bundle bundle) {
		// Unlike the list workers, this method has no null check: the result object goes straight
		// to ChannelStream, even when the reply had none.
		ChannelStream channel = new ChannelStream(object);
		bundle.putParcelable(RESULT, channel);
		return bundle;
	}

	@Override
	public String getServiceName(Bundle bundle) {
		return CHANNELSTREAM;
	}

	@Override
	public List<NameValuePair> getParams(Bundle bundle) {
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		String channelId = bundle.getString("channelId");
		postParameters.add(new BasicNameValuePair(AUTH_TOKEN, PrefsHelper.getAuthToken(mContext)));
		postParameters.add(new BasicNameValuePair(ID_CHANNEL, channelId));
		return postParameters;
	}
}
