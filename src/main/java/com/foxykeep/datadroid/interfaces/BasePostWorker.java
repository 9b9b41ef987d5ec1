/*
 * Sends worker requests as POST. Unless a subclass supplies its own HTTP entity, it also appends
 * device and app identification fields to the form parameters before building the body. Because
 * request overrides BaseWorker.request, the extra fields are added on every run through start,
 * after getParams and getEntity have been called.
 */
package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.foxykeep.datadroid.helpers.CommunicationHelper;
import com.foxykeep.datadroid.helpers.URLConnectionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressWarnings("unused")
public abstract class BasePostWorker extends BaseWorker {
    protected static final String APPS_LANG = "Apps_lang[apps_lng_iso2]";
    protected static final String DATA_DEVICE_VERSION = "data[Devices][version]";
    protected static final String DATA_DEVICE_MODEL = "data[Devices][model]";
    protected static final String DATA_DEVICE_U_KEY = "data[Devices][u_key]";
    protected static final String DATA_APPLIS_KEY = "data[Applis][u_key]";

    /**
     * Returns the platform's per-device Android ID from secure settings, which is sent as the
     * device key field.
     */
    public static String getUUID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public BasePostWorker(Context mContext) {
        super(mContext);
    }

    @Override
    protected CommunicationHelper.REQUEST_TYPE getRequestType() {
        return CommunicationHelper.REQUEST_TYPE.POST;
    }

    @Override
    protected URLConnectionResponse request(String urlToBeCalled, CommunicationHelper.REQUEST_TYPE requestType,
                                            List<Header> headers, List<NameValuePair> params, HttpEntity entity, boolean acceptAllCertificates) throws CommunicationHelper.ApiException {
        // A caller-supplied entity is sent unchanged; the fixed fields are added only when the
        // body is built here from params.
        if (entity == null) {
            if (params == null) {
                // getParams may return null, so an empty list is created to hold the fixed fields.
                params = new ArrayList<NameValuePair>();
            }
            params.add(new BasicNameValuePair(APPS_LANG, Locale.getDefault().getLanguage()));
            params.add(new BasicNameValuePair(DATA_DEVICE_VERSION, String.valueOf(Build.VERSION.SDK_INT)));
            params.add(new BasicNameValuePair(DATA_DEVICE_MODEL, Build.MODEL));
            params.add(new BasicNameValuePair(DATA_DEVICE_U_KEY, getUUID(mContext)));
            params.add(new BasicNameValuePair(DATA_APPLIS_KEY, mContext.getPackageName()));
            // The body is rebuilt from the extended list, so two subclass params become seven form
            // fields.
            entity = CommunicationHelper.getEntity(params);
        }
        return super.request(urlToBeCalled, requestType, headers, params, entity, acceptAllCertificates);
    }

    /**
     * Re-declared abstract so that every POST worker must supply its own form fields.
     */
    @Override
    public abstract List<NameValuePair> getParams(Bundle params);
}
