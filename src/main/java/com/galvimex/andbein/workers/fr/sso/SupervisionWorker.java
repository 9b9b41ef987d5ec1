/*
 * Reports a client-side failure to a supervision endpoint as a JSON POST. start reads the failure
 * details from the request bundle, builds a JSON body with error, network and device fields, sends
 * it through DataUtil.request with a JSON content-type header, and hands the raw response to
 * parseJson. parseJson returns the request bundle unchanged, so the caller gets its own bundle
 * back with the response text under "json". Any exception along the way is printed and turns into
 * a null result. The integer under "ERROR_CODE" selects an ERROR_CAUSE by its position in the
 * enum.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.helpers.DataUtil;
import com.foxykeep.datadroid.interfaces.BasePostWorker;
import com.galvimex.andbein.helpers.PrefsHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

public class SupervisionWorker extends BasePostWorker {

    public static final String CONTENT_TYPE = "Content-type";
    public static final String APPLICATION_JSON = "application/json";

    public static final String BEARER = "bearer";
    public static final String WEBSERVICECONTEXT = "webserviceContext";
    public static final String WEBSERVICEERRORSTRING = "webserviceErrorString";
    public static final String WEBSERVICEDOWN = "webserviceDown";
    public static final String WEBSERVICEERRORCODE = "webserviceErrorCode";
    public static final String DEVICETYPE = "deviceType";
    public static final String ERRORCODE = "errorCode";
    public static final String ERRORSTRING = "errorString";
    public static final String IPADDRESS = "ipAddress";
    public static final String DEVICEIDENTIFIER = "deviceIdentifier";
    public static final String SERVICEIDENTIFIER = "serviceIdentifier";

    public static final String UTF_8 = "UTF-8";

    public SupervisionWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle bundle) {

        try {
            final String url = getUrl(bundle);

            // parse request parameters
            final int errorCause = bundle.getInt("ERROR_CODE");
            // Optional fields: a missing string stays null and a missing "webserviceError" int
            // reads as 0, and each is left out of the body below when empty or 0.
            final String webserviceDown = bundle.getString(WEBSERVICEDOWN);
            final int webserviceErrorCode = bundle.getInt("webserviceError", 0);
            final String webserviceContext = bundle.getString(WEBSERVICECONTEXT);
            final String webserviceErrorString = bundle.getString(WEBSERVICEERRORSTRING);

            // generate request body
            final JSONObject jsonObject = new JSONObject();
            // deviceType and serviceIdentifier are fixed at 2 and 1. The next two puts index
            // ERROR_CAUSE.values() by the bundle's ERROR_CODE, which reads as 0 when absent. For
            // example, 0 yields code 1 with "ALPHA_NETWORKS_UNREACHABLE", 4 yields code 3 with
            // "WEBSERVICE_UNDEFINED_ERROR", and an index outside 0..8 throws, which ends in a null
            // result.
            jsonObject.put(DEVICETYPE, 2);

            // add error code
            jsonObject.put(ERRORCODE, ERROR_CAUSE.values()[errorCause].code);

            // add error string
            jsonObject.put(ERRORSTRING, ERROR_CAUSE.values()[errorCause].errorString);

            // if webservice down
            if (!TextUtils.isEmpty(webserviceDown)) {
                jsonObject.put(WEBSERVICEDOWN, webserviceDown);
            }

            // if webserviceErrorCode
            if (webserviceErrorCode != 0) {
                jsonObject.put(WEBSERVICEERRORCODE, webserviceErrorCode);
            }

            // if webservice error string
            if (!TextUtils.isEmpty(webserviceErrorString)) {
                jsonObject.put(WEBSERVICEERRORSTRING, webserviceErrorString);
            }

            // if webservice context
            if (!TextUtils.isEmpty(webserviceContext)) {
                jsonObject.put(WEBSERVICECONTEXT, webserviceContext);
            }

            // add ip address
            jsonObject.put(IPADDRESS, Utils.getIPAddress(true));

            // get bearer network
            final ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active; otherwise it returns
            // the active network of any type, so the bearer can be any network type name, not only
            // Wi-Fi.
            final NetworkInfo mWifi = connManager.getActiveNetworkInfo();
            if (mWifi != null) {
                jsonObject.put(BEARER, mWifi.getTypeName());
            } else {
                // With org.json, putting a null value removes the key, so the body has no bearer
                // field when there is no active network.
                jsonObject.put(BEARER, null);
            }

            // deviceIdentifier
            jsonObject.put(DEVICEIDENTIFIER, PrefsHelper.getUUID(mContext));

            // serviceIdentifier
            jsonObject.put(SERVICEIDENTIFIER, 1);

            // The JSON text is encoded as UTF-8 in the request entity.
            final HttpEntity entity = new StringEntity(jsonObject.toString(), UTF_8);

            // getParams returns null here; getHeaders ignores that argument and supplies only the
            // JSON content type.
            String jsonString = DataUtil.request(mContext, url, getRequestType(), getHeaders(url, bundle, getParams(bundle)), entity);

            // parseJson returns the same request bundle, so the result is that bundle with the raw
            // response added under "json".
            Bundle resultBundle = parseJson(jsonString, bundle);
            if (resultBundle != null) {
                resultBundle.putString("json", jsonString);
                return resultBundle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after a caught exception, or if parseJson returns null.
        return null;
    }

    /**
     * Sends only a JSON Content-type header; the url, bundle and pairs are ignored.
     */
    @Override
    public List<Header> getHeaders(String url, Bundle bundle, List<NameValuePair> nameValuePairs) {
        List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader(CONTENT_TYPE, APPLICATION_JSON));
        return headers;
    }

    /**
     * Does no parsing: the response is neither read nor checked, and the input bundle is returned
     * as is.
     */
    @Override
    public Bundle parseJson(String jsonString, Bundle bundle) {
        return bundle;
    }

    /**
     * The endpoint comes from a string resource and does not depend on the bundle.
     */
    @Override
    public String getUrl(Bundle bundle) {
        return mContext.getString(R.string.alpha_networks_supervision_url);
    }

    @Override
    public List<NameValuePair> getParams(Bundle bundle) {
        return null;
    }

    /**
     * start picks a constant by its declaration position from the bundle's ERROR_CODE, so
     * reordering or inserting constants changes which cause an existing integer reports. code is
     * the value sent to the server and is not unique: WS_UNDEFINED_ERROR and
     * WEBSERVICE_UNDEFINED_ERROR both send 3 and differ only in errorString.
     */
    public enum ERROR_CAUSE {
        ALPHA_NETWORKS_UNREACHABLE(1, "ALPHA_NETWORKS_UNREACHABLE"),
        WS_UNDEFINED_ERROR(3, "WS_UNDEFINED_ERROR"),
        CONFIGURE_FILE(20, "CONFIGURE_FILE"),
        LOCALIZED_FILE(21, "LOCALIZED_FILE"),
        WEBSERVICE_UNDEFINED_ERROR(3, "WEBSERVICE_UNDEFINED_ERROR"),
        DRM_SERVER_ERROR(4, "DRM_SERVER_ERROR"),
        DRM_ERROR(5, "DRM_ERROR"),
        STREAMING_ERROR(6, "STREAMING_ERROR"),
        OTHER_ERROR(7, "OTHER_ERROR");


        public String errorString;

        public int code;

        private ERROR_CAUSE(int code, String errorString) {
            this.code = code;
            this.errorString = errorString;
        }

    }
}
