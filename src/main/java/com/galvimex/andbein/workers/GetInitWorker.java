/*
 * Downloads the app's init JSON and builds a Settings value from its "settings" object. That value
 * is then published three ways: in the result bundle under "result", as the application's
 * in-memory init through NetcoApplication, and saved through PrefsHelper as the settings JSON
 * text.
 */
package com.galvimex.andbein.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.helpers.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInitWorker extends BaseWorker {
	
	public static final String URL_TEST = "https://dl.dropboxusercontent.com/s/xl76sh8mz476tki/android.json";
	public static final String URL = "https://storage.googleapis.com/static-production.galvimex.com/bein_content/init/handball/android.json";
	
	public static final String SETTINGS = "settings";

	public GetInitWorker(final Context context) {
        super(context);
    }

	@Override
	public Bundle parseJson(String json, Bundle bundle) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If the text is not valid JSON, the exception is printed and jsonObject stays null. In
		// that case nothing is stored anywhere and the bundle is returned without "result".
		if(jsonObject != null){
			JSONObject settingsJson = jsonObject.optJSONObject(SETTINGS);
			Settings result = new Settings(settingsJson);
			bundle.putParcelable("result", result);
			NetcoApplication.setInit(result);
			// Only the "settings" object is saved as text, not the whole response.
			PrefsHelper.saveInit(mContext, settingsJson.toString());
		}
		
		return bundle;
	}
	
	@Override
	public String getUrl(Bundle params) {
		return URL;
	}

}
