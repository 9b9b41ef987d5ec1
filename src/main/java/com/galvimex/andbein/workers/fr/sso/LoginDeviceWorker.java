/*
 * Logs in by posting the device token saved in preferences to loginDevice. Nothing is read from
 * the reply beyond what the base parser stores.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.helpers.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LoginDeviceWorker extends BaseAlphaNetworksPostWorker {

	/** Constants used to call the service */
	public static final String LOGIN_DEVICE = "loginDevice";
	public static final String DEVICE_TOKEN = "deviceAuthToken";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public LoginDeviceWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject object, Bundle bundle) {
		// Success or failure is read from the base parser's RESULT boolean and error entries, plus
		// any new auth token it saved.
		return bundle;
	}

	@Override
	public String getServiceName(Bundle bundle) {
		return LOGIN_DEVICE;
	}

	@Override
	public List<NameValuePair> getParams(Bundle bundle) {
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair(DEVICE_TOKEN, PrefsHelper.getDeviceToken(mContext)));
		return postParameters;
	}
}
