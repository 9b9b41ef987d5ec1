/*
 * Sends signed PUT requests. The URL is the bare base URL, and when no body is given, the
 * parameters become the request entity instead of a query string.
 */
package com.galvimex.signing.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.helpers.CommunicationHelper;
import com.foxykeep.datadroid.helpers.URLConnectionResponse;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

public abstract class SigningBasePutWorker extends SigningBaseWorker {

    public SigningBasePutWorker(Context context) {
        super(context);
    }

    @Override
    protected CommunicationHelper.REQUEST_TYPE getRequestType() {
        return CommunicationHelper.REQUEST_TYPE.PUT;
    }

    @Override
    protected URLConnectionResponse request(String urlToRequest, CommunicationHelper.REQUEST_TYPE requestType,
            List<Header> headers, List<NameValuePair> params,
            HttpEntity body, boolean acceptAll) throws CommunicationHelper.ApiException {
        // Only a null body is replaced, so an entity supplied by the caller is sent as is; the
        // params are still passed on unchanged to the parent request.
        if(body == null) {
            body = CommunicationHelper.getEntity(params);
        }

        return super.request(urlToRequest, requestType, headers, params, body, acceptAll);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return getBaseUrl(bundle);
    }
}
