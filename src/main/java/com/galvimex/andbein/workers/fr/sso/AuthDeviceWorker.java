/*
 * Registers this device with the casAuth service by posting its stored UUID, its device name and
 * the fixed type Android.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AuthDeviceWorker extends BaseAlphaNetworksPostWorker {

	/** Constants used to call the service */
	public static final String CAS_AUTH = "casAuth";
	public static final String CAS_DEVICE_ID = "casDeviceId";
	public static final String NAME = "name";
	public static final String TYPE = "type";
	public static final String ANDROID = "Android";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public AuthDeviceWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject object, Bundle bundle) {
		// This worker reads nothing from the reply. Before this is called, the base parser has
		// already stored in the bundle any error message, error code and the RESULT flag, and
		// saved any new auth token.
		return bundle;
	}

	@Override
	public String getServiceName(Bundle bundle) {
		return CAS_AUTH;
	}

	@Override
	public List<NameValuePair> getParams(Bundle bundle) {
		// No auth token parameter is posted here, though the base headers still carry any stored
		// tokens.
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair(CAS_DEVICE_ID, PrefsHelper.getUUID(mContext)));
		postParameters.add(new BasicNameValuePair(NAME, ActivityHelper.getDeviceName()));
		postParameters.add(new BasicNameValuePair(TYPE, ANDROID));
		return postParameters;
	}
}
