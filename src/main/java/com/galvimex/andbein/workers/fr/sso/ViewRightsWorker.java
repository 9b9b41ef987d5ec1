/*
 * Requests viewing rights for a channel from the service named "viewRights" through
 * BaseAlphaNetworksPostWorker. getParams turns the bundle's channel and stream state, plus the
 * stored auth token, into form pairs. parseJson wraps the response's "rights" object in a Rights
 * parcelable stored under "result".
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.ssofr.Rights;
import com.galvimex.andbein.helpers.PrefsHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ViewRightsWorker extends BaseAlphaNetworksPostWorker {

    public static final String VIEWRIGHTS = "viewRights";
    public static final String AUTH_TOKEN = "authToken";
    public static final String DEVICE_TOKEN = "deviceAuthToken";
    public static final String STREAM_ACTION = "streamAction";
    public static final String STREAM_RATE = "streamRate";
    public static final String IS_TIMESHIFT_USED = "isTimeshiftUsed";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String ID_CHANNEL = "idChannel";
    public static final String RIGHTS = "rights";

    public ViewRightsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject jsonObject, Bundle bundle) {
        // A null response object leaves the bundle without a "result" entry. optJSONObject yields
        // null when "rights" is missing or not an object, and that null is passed on to the Rights
        // constructor.
        if (jsonObject != null) {
            Rights result = new Rights(jsonObject.optJSONObject(RIGHTS));
            bundle.putParcelable("result", result);
        }

        return bundle;
    }

    @Override
    public String getServiceName(Bundle bundle) {
        return VIEWRIGHTS;
    }

    @Override
    public List<NameValuePair> getParams(Bundle bundle) {
        String channelId = bundle.getString("channelId");

        String streamRate = bundle.getString("streamRate");
        // Missing booleans read as false, so an empty bundle sends streamAction "pause" and
        // isTimeshiftUsed "false"; missing channelId and streamRate stay null.
        boolean isTimeShiftUsed = bundle.getBoolean("isTimeshiftUsed");
        boolean streamAction = bundle.getBoolean("streamAction");
        boolean isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new BasicNameValuePair(AUTH_TOKEN, PrefsHelper.getAuthToken(mContext)));

        nameValuePairs.add(new BasicNameValuePair(ID_CHANNEL, channelId));
        nameValuePairs.add(new BasicNameValuePair(STREAM_RATE, streamRate));
        // Gives "AndroidTablet" or "AndroidPhone" depending on the is_tablet resource.
        nameValuePairs.add(new BasicNameValuePair(DEVICE_TYPE, "Android" + (isTablet? "Tablet":"Phone")));
        nameValuePairs.add(new BasicNameValuePair(STREAM_ACTION, streamAction ? "play" : "pause"));
        nameValuePairs.add(new BasicNameValuePair(IS_TIMESHIFT_USED, String.valueOf(isTimeShiftUsed)));

        return nameValuePairs;
    }
}
