/*
 * Logs the user out by posting the stored auth token to logout, then clears the local session
 * through PrefsHelper.logout.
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

public class LogoutWorker extends BaseAlphaNetworksPostWorker {

	/** Constants used to call the service */
	public static final String LOGOUT = "logout";
	public static final String AUTH_TOKEN = "authToken";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public LogoutWorker(Context context) {		
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject object, Bundle bundle) {
		// The base parser calls this whenever the reply parses as JSON, so the local logout runs
		// even when status is false or an error object is present. An ApiException or an
		// unparsable reply skips it.
		PrefsHelper.logout(mContext);
		return bundle;
	}

	@Override
	public String getServiceName(Bundle bundle) {
		return LOGOUT;
	}

	@Override
	public List<NameValuePair> getParams(Bundle bundle) {
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair(AUTH_TOKEN, PrefsHelper.getAuthToken(mContext)));
		return postParameters;
	}
}
