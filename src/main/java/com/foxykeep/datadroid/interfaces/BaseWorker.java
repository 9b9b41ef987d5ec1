/*
 * Runs one HTTP call and turns its JSON reply into a result Bundle, acting as a template for
 * concrete workers. start asks the subclass hooks in a fixed order: getUrl, getBaseUrl,
 * getRequestType, getParams, getHeaders (which sees the params), getEntity and
 * acceptAllCertificates. It then calls request, then parseJson, then addResultAfterParsing. Every
 * hook except getUrl and parseJson has a default, so a subclass overrides only what its request
 * needs. Any exception ends the run with a null result.
 */
package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.foxykeep.datadroid.R;
import com.foxykeep.datadroid.helpers.CommunicationHelper;
import com.foxykeep.datadroid.helpers.DataUtil;
import com.foxykeep.datadroid.helpers.URLConnectionResponse;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

@SuppressWarnings("unused")
public abstract class BaseWorker implements Worker {

    public static final String RESPONSE_CODE = "WORKER_RESPONSE_CODE";
    public static final String TAG = "BaseWorker";
    protected Context mContext;

    public BaseWorker(final Context context) {
        mContext = context;
    }

    @Override
    public Bundle start(final Bundle bundle) {
        Bundle bundleToReturn = null;
        // A boolean resource switches logging on or off, and it is read once per call; all log
        // lines use error level.
        boolean enableLogs = mContext.getResources().getBoolean(R.bool.datadroid_enable_logs);
        if (enableLogs) {
            Log.e(TAG, "start " + this.getClass().getSimpleName());
        }
        try {
            String url = getUrl(bundle);
            if (enableLogs) Log.e(TAG, "url " + url);
            String baseUrl = getBaseUrl(bundle);
            // Headers are built against the base URL, which falls back to the full request URL
            // when getBaseUrl returns null or an empty string.
            if (TextUtils.isEmpty(baseUrl)) baseUrl = url;

            CommunicationHelper.REQUEST_TYPE requestType = getRequestType();
            List<NameValuePair> params = getParams(bundle);
            List<Header> headers = getHeaders(baseUrl, bundle, params);
            HttpEntity entity = getEntity(bundle, params);
            boolean acceptAllCertificates = acceptAllCertificates(bundle);

            if (enableLogs && headers != null && headers.size() != 0) {
                for (Header header: headers) {
                    Log.e(TAG, "Header " + header.getName() + " : " + header.getValue());
                }
            }


            URLConnectionResponse response = request(url, requestType, headers, params, entity, acceptAllCertificates);

            // The incoming Bundle is reused as the result, so the caller's values stay in it
            // beside the response code; a null input gets a fresh Bundle instead.
            if (bundle == null) {
                bundleToReturn = new Bundle();
            } else {
                bundleToReturn = bundle;
            }
            bundleToReturn.putInt(RESPONSE_CODE, response.responseCode);
            // parseJson may return a different Bundle or null; null marks a parse failure, and
            // start then returns null.
            bundleToReturn = parseJson(response.responseMessage, bundleToReturn);

            if (enableLogs) {
                Log.e(TAG, "response " + response.responseCode + " " + response.responseMessage);
            }

            if (bundleToReturn != null) {
                // The raw reply text is kept under the key json so that callers can still read it
                // after parsing. The return value of addResultAfterParsing is ignored, so an
                // override must change the Bundle in place.
                bundleToReturn.putString("json", response.responseMessage);
                addResultAfterParsing(bundleToReturn, response.responseMessage);
                return bundleToReturn;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Network and parsing errors, including ApiException from request, all end here and
            // give null, so the result alone does not say which step failed.
            Log.e(TAG, "finishing " + e.getMessage());
            return null;
        } finally {
            if (enableLogs) {
                Log.e(TAG, "finishing " + this.getClass().getSimpleName());
            }
        }
    }

    protected URLConnectionResponse request(String urlToBeCalled, CommunicationHelper.REQUEST_TYPE requestType, List<Header> headers, List<NameValuePair> params, HttpEntity entity, boolean acceptAllCertificates) throws CommunicationHelper.ApiException {
        // Only the entity reaches the transport; params end up in the body only if a subclass
        // turns them into an entity, as BasePostWorker does.
        return DataUtil.requestMore(mContext, urlToBeCalled, requestType, headers, entity, null, null, acceptAllCertificates);
    }

    protected CommunicationHelper.REQUEST_TYPE getRequestType() {
        return CommunicationHelper.REQUEST_TYPE.GET;
    }

    /**
     * Method called at the very end of {@link #start(Bundle)} just
     * before to return the data in the {@link Bundle}.
     * <p>Implement this method to add some data in the result
     * before to return it.</p>
     *
     * @param resultData The {@link Bundle} that will be returned
     * @param responseMessage The response message of the request
     * @return The {@link Bundle} modified or not
     */
    protected Bundle addResultAfterParsing(final Bundle resultData, final String responseMessage) {
        return resultData;
    }

    public String getBaseUrl(Bundle bundle) {
        return null;
    }

    public List<NameValuePair> getParams(Bundle bundle) {
        return null;
    }

    public HttpEntity getEntity(Bundle bundle, List<NameValuePair> params) {
        return null;
    }

    public List<Header> getHeaders(String baseUrl, Bundle bundle, List<NameValuePair> params) {
        return null;
    }

    public boolean acceptAllCertificates(Bundle bundle) {
        return false;
    }

    @Override
    public abstract Bundle parseJson(String json, Bundle bundle);
}
