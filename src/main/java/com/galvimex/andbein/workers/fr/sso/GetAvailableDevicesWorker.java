/*
 * Lists the devices available to the account through casAvailableDevice and returns them as a
 * Device list under RESULT.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.ssofr.Device;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetAvailableDevicesWorker extends BaseAlphaNetworksPostWorker {

	/** Constants used to call the service */
	public static final String SERVICE = "casAvailableDevice";
	public static final String DEVICE = "device";
	public static final String DEVICE_TOKEN = "deviceAuthToken";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public GetAvailableDevicesWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject object, Bundle bundle) {
		ArrayList<Device> devices = new ArrayList<Device>();
		// A null result or a missing device array gives an empty list. Each array entry, read with
		// optJSONObject, becomes one Device, so an array of three entries yields three devices.
		JSONArray array = object != null ? object.optJSONArray(DEVICE) : null;
		if(array!=null){
			for (int i = 0; i < array.length(); i++) {
				Device device = new Device(array.optJSONObject(i));
				devices.add(device);
			}
		}
		bundle.putParcelableArrayList(RESULT, devices);
		return bundle;
	}

	@Override
	public String getServiceName(Bundle bundle) {
		return SERVICE;
	}

	@Override
	public List<NameValuePair> getParams(Bundle bundle) {
		// No form parameters are posted; the request relies on the headers added by the base
		// class.
		return new ArrayList<NameValuePair>();
	}
}
