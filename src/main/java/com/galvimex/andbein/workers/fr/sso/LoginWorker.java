package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Worker for the login service; on success it stores the returned auth token (and device token,
 * when one is sent) with the e-mail used. The outcome is read from the RESULT and ERROR_MESSAGE
 * entries set by the base parseJson.
 */
public class LoginWorker extends BaseAlphaNetworksPostWorker {

    /** Constants used to call the service */
    public static final String LOGIN = "login";
    public static final String PASSWORD = "password";
    public static final String AUTH_TOKEN = "authToken";
    public static final String DEVICE_TOKEN = "deviceAuthToken";

    /**
     * Base constructor.
     *
     * @param context The context.
     */
    public LoginWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject object, Bundle bundle) {
        // A null object means the response had no "result" entry; nothing is stored then.
        if (object != null) {
            // optString gives "" for a missing key, so the isEmpty check also covers an absent
            // token.
            String authToken = object.optString(AUTH_TOKEN);
            if (!TextUtils.isEmpty(authToken)) {
                PrefsHelper.setAuthToken(mContext, authToken);
                // The e-mail is stored only together with a new auth token, and comes from the
                // request bundle, not the response.
                PrefsHelper.setEmail(mContext, bundle.getString(RequestManagerHelper.EMAIL));
            }
            String deviceToken = object.optString(DEVICE_TOKEN);
            // Stored on its own, whether or not an auth token came back.
            if (!TextUtils.isEmpty(deviceToken)) {
                PrefsHelper.setDeviceToken(mContext, deviceToken);
            }
        }
        // The bundle is returned whether or not anything was stored.
        return bundle;
    }

    @Override
    public String getServiceName(Bundle bundle) {
        return LOGIN;
    }

    @Override
    public List<NameValuePair> getParams(Bundle bundle) {
        // Sent as form fields named login and password.
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        // The credentials come from the bundle built by getSSOFRLoginBundle.
        postParameters.add(new BasicNameValuePair(LOGIN, bundle.getString(RequestManagerHelper.EMAIL)));
        postParameters.add(new BasicNameValuePair(PASSWORD, bundle.getString(RequestManagerHelper.PASSWORD)));
        return postParameters;
    }
}
